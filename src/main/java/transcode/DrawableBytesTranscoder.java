/*
 * Converts a drawable resource to bytes by picking a delegate from the drawable's runtime type. A
 * BitmapDrawable's bitmap goes to the bitmap transcoder, a GifDrawable resource goes to the GIF
 * transcoder, and any other drawable type yields null.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import bitmap.BitmapWrapper;

import bitmappool.BitmapPool;

import load.Options;

import engine.Resource;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull BitmapCompressTranscoder bitmapCompressTranscoder, @NonNull GifBytesTranscoder gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapCompressTranscoder;
        this.gifTranscoder = gifBytesTranscoder;
    }

    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<Drawable> resource, @NonNull Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a new resource tied to bitmapPool. The compress transcoder
            // recycles that wrapper, not the drawable resource passed in here.
            return this.bitmapTranscoder.transcode(BitmapWrapper.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            // The double cast only changes the generic type; the instanceof check above is what
            // makes treating it as a GifDrawable resource valid.
            return this.gifTranscoder.transcode((Resource<GifDrawable>) (Resource) resource, options);
        }
        return null;
    }
}
