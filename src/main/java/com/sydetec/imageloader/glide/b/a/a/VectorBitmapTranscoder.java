package com.sydetec.imageloader.glide.b.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.g.h;
import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.resource.e.e;
import com.sydetec.imageloader.glide.a.Size;
import com.sydetec.imageloader.glide.b.SvgOptions;

public class VectorBitmapTranscoder implements e<VectorDrawableCompat, Bitmap> {

    private final com.bumptech.glide.load.engine.bitmap_recycle.e pool;

    public VectorBitmapTranscoder(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.e pool) {
        this.pool = h.a(pool);
    }

    @Override
    public s<Bitmap> a(s<VectorDrawableCompat> toTranscode, f options) {
        Size size = options.a(SvgOptions.BITMAP_SIZE);
        VectorDrawableCompat drawable = toTranscode.d();

        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
        }

        if (width == Integer.MIN_VALUE && height == Integer.MIN_VALUE) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        } else {
            float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            if (width == Integer.MIN_VALUE) {
                width = (int) (height * ratio);
            }

            if (height == Integer.MIN_VALUE) {
                height = (int) (width / ratio);
            }
        }

        // A non-positive size, whether from the option or the drawable, fails the load.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Either the Target or the SVG document must declare a size.");
        }

        // Falls back to a fresh allocation only when the pool returns null.
        Bitmap bitmap = pool.a(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        // Detaches the bitmap so the canvas keeps no reference to it.
        canvas.setBitmap(null);

        return com.bumptech.glide.load.resource.bitmap.d.a(bitmap, pool);
    }
}
