/*
 * b ignores context and target size and returns the incoming resource, while a writes no bytes
 * into the MessageDigest.
 */
package identity;

import androidx.annotation.NonNull;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import s1.l;

import u1.v_2;

/**
 * 简单的标识变换，原样返回资源，不做裁剪或缩放。
 */
public final class PassThroughTransform<T> implements l<T> {

    /**
     * Holds no state, so one shared raw-typed instance can serve any resource type.
     */
    public final static PassThroughTransform INSTANCE = new PassThroughTransform();

    @NonNull
    @Override
    public v_2 b(@NonNull h_2 context, @NonNull v_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        //NOOP
    }

}
