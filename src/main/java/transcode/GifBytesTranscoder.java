/*
 * Takes a GIF drawable's encoded bytes from its underlying buffer and returns them as a byte-array
 * resource.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import util.ByteBufferUtil;

import load.Options;

import engine.Resource;

public final class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull Options options) {
        ByteBuffer buffer = resource.get().a.a.a.e().asReadOnlyBuffer();
        ByteBufferUtil.ArraySlice slice;
        // A slice is built only for a writable buffer with an accessible array, and it records the
        // array's offset and the buffer's limit.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            slice = new ByteBufferUtil.ArraySlice(array, arrayOffset, limit);
        } else {
            slice = null;
        }
        byte[] data;
        // Reuse the backing array only when it spans the whole buffer; otherwise copy.
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            data = buffer.array();
        } else {
            // The copy reads on a fresh view from position 0 up to the limit, so a buffer with
            // limit 1024 yields a 1024-byte array and the source's position is not moved.
            ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
            data = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(data);
        }
        return new bytes.SimpleResource(data);
    }
}
