/*
 * Encodes a bitmap resource as JPEG at quality 100, both fixed by the constructor, and returns the
 * bytes in a new resource. The input resource is recycled straight after compressing, so callers
 * must not use it afterwards.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import load.Options;

import engine.Resource;

public final class BitmapCompressTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapCompressTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, stream);
        resource.recycle();
        return new bytes.SimpleResource(stream.toByteArray());
    }
}
