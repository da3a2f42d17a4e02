package com.sydetec.imageloader.glide.b.a.a;

import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.load.engine.s;

/**
 * 包装 VectorDrawableCompat 的 Resource
 */
final class VectorDrawableResource extends com.bumptech.glide.load.resource.b.b<VectorDrawableCompat> {

    public static s<VectorDrawableCompat> of(@NonNull VectorDrawableCompat drawable) {
        return new VectorDrawableResource(drawable);
    }

    private VectorDrawableResource(VectorDrawableCompat drawable) {
        super(drawable);
    }

    @Override
    public Class<VectorDrawableCompat> c() {
        return VectorDrawableCompat.class;
    }

    @Override
    public int e() {
        return Math.max(1, a.getIntrinsicWidth() * a.getIntrinsicHeight() * 4);
    }

    @Override
    public void f() {
        // nothing to clean up
    }
}
