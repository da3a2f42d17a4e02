/*
 * Glide Resource wrapper for a VectorDrawableCompat, created through of, that reports an estimated
 * byte size for cache accounting.
 */
package com.sydetec.imageloader.glide.b.a.a;

import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * 包装 VectorDrawableCompat 的 Resource
 */
final class VectorDrawableResource extends DrawableResource<VectorDrawableCompat> {

    public static Resource<VectorDrawableCompat> of(@NonNull VectorDrawableCompat drawable) {
        return new VectorDrawableResource(drawable);
    }

    private VectorDrawableResource(VectorDrawableCompat drawable) {
        super(drawable);
    }

    @Override
    public Class<VectorDrawableCompat> getResourceClass() {
        return VectorDrawableCompat.class;
    }

    @Override
    public int getSize() {
        // Estimates four bytes per pixel of the intrinsic size; for example, 24x24 gives 2304. max
        // keeps the result at least 1 when the intrinsic dimensions are zero or negative.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // nothing to clean up
    }
}
