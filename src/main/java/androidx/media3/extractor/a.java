/*
 * Lets one ExtractorsFactory class stand for six extractor sets. The int given at construction
 * picks the set, and createExtractors reads it again on each call.
 */
package androidx.media3.extractor;

import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.TsExtractor;

public final class a implements ExtractorsFactory {
    public final int a;

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Cases 0 to 4 are explicit; 5, anything larger and any negative value all fall through to
        // TsExtractor.b().
        switch (this.a) {
            case 0:
                return ExtractorsFactory.a();
            case 1:
                return FlacExtractor.a();
            case 2:
                return Mp3Extractor.a();
            case 3:
                return Mp4Extractor.a();
            case 4:
                return AdtsExtractor.a();
            default:
                return TsExtractor.b();
        }
    }

    public a(int i) {
        this.a = i;
    }
}
