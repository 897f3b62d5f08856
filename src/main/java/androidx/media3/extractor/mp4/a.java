/*
 * Implements ExtractorsFactory three ways, returning FragmentedMp4, Ogg or Ac4 extractors
 * according to the constructor's int.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac4Extractor;

public final class a implements ExtractorsFactory {
    public final int a;

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        switch (this.a) {
            case 0:
                return FragmentedMp4Extractor.a();
            case 1:
                return OggExtractor.a();
            // Every value except 0 and 1 reaches this branch, so a mistyped case number still
            // yields Ac4 extractors without any error.
            default:
                return Ac4Extractor.a();
        }
    }

    public a(int i) {
        this.a = i;
    }
}
