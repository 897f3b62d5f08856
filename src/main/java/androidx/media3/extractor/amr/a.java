/*
 * Serves as an ExtractorsFactory for one of six container formats, picked by the constructor's
 * int. Each call to createExtractors reads that int again and delegates to the chosen extractor
 * class's static a().
 */
package androidx.media3.extractor.amr;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class a implements ExtractorsFactory {
    /**
     * The field is final, so an instance never switches format.
     */
    public final int a;

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        switch (this.a) {
            case 0:
                return AmrExtractor.a();
            case 1:
                return FlvExtractor.a();
            case 2:
                return MatroskaExtractor.a();
            case 3:
                return Ac3Extractor.a();
            case 4:
                return PsExtractor.a();
            // Every value outside 0 to 4, including negatives, yields the WAV extractors.
            default:
                return WavExtractor.a();
        }
    }

    public a(int i) {
        this.a = i;
    }
}
