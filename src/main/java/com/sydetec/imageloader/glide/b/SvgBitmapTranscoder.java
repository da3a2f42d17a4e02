package com.sydetec.imageloader.glide.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.g.h;
import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.f;
import com.sydetec.imageloader.glide.a.Size;
import com.caverock.androidsvg.SVG;

/**
 * 用于向 {@link android.graphics.Bitmap} 转码
 */
public class SvgBitmapTranscoder implements com.bumptech.glide.load.resource.e.e<SVG, Bitmap> {

    private final com.bumptech.glide.load.engine.bitmap_recycle.e pool;

    public SvgBitmapTranscoder(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.e pool) {
        this.pool = h.a(pool);
    }

    /**
     * Integer.MIN_VALUE marks an unset dimension. If both are unset, the document's own size is
     * used, falling back to its bounds. If only one is set, the other is scaled by svg.e().
     */
    @Override
    public s<Bitmap> a(s<SVG> toTranscode, f options) {
        Size size = options.a(SvgOptions.BITMAP_SIZE);
        SVG svg = toTranscode.d();

        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
        }

        if (width == Integer.MIN_VALUE && height == Integer.MIN_VALUE) {
            width = (int) svg.b();
            height = (int) svg.c();

            if (width <= 0 || height <= 0) {
                RectF bounds = svg.d();

                width = (int) bounds.width();
                height = (int) bounds.height();
            }
        } else {
            if (width == Integer.MIN_VALUE) { // height != Integer.MIN_VALUE
                // For example, height 200 with svg.e() of 1.5 gives width 300; the cast truncates
                // any fraction.
                width = (int) (height * svg.e());
            }

            if (height == Integer.MIN_VALUE) { // width != Integer.MIN_VALUE
                height = (int) (width / svg.e());
            }
        }

        // Any non-positive result, whether from the size option or the document, fails the load
        // here.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Either the Target or the SVG document must declare a size.");
        }

        // Takes a bitmap from the pool and allocates a new ARGB_8888 one only when the pool
        // returns null.
        Bitmap bitmap = pool.a(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        svg.a(new Canvas(bitmap));
        return com.bumptech.glide.load.resource.bitmap.d.a(bitmap, pool);
    }
}
