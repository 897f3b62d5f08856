/*
 * Returns the resource unchanged, for when the source and target types are the same. Because it
 * keeps no state, one shared instance can serve every type.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import load.Options;

import engine.Resource;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    @Override
    @Nullable
    public final Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options options) {
        return resource;
    }
}
