/*
 * Draws a VectorDrawableCompat into an ARGB_8888 Bitmap, taken from Glide's pool or newly
 * allocated. The size comes from SvgOptions.BITMAP_SIZE when present and from the drawable's
 * intrinsic size otherwise.
 */
package com.sydetec.imageloader.glide.b.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;
import com.sydetec.imageloader.glide.a.Size;
import com.sydetec.imageloader.glide.b.SvgOptions;

public class VectorBitmapTranscoder implements ResourceTranscoder<VectorDrawableCompat, Bitmap> {

    private final BitmapPool pool;

    public VectorBitmapTranscoder(@NonNull BitmapPool pool) {
        this.pool = Preconditions.checkNotNull(pool);
    }

    @Override
    public Resource<Bitmap> transcode(Resource<VectorDrawableCompat> toTranscode, Options options) {
        Size size = options.get(SvgOptions.BITMAP_SIZE);
        VectorDrawableCompat drawable = toTranscode.get();

        // Integer.MIN_VALUE marks a dimension as unset; with no BITMAP_SIZE, both stay unset.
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
            // A missing side follows the intrinsic aspect ratio, and the float cast avoids integer
            // division. For example, intrinsic 24x48 gives ratio 0.5, so a height of 100 yields a
            // width of 50.
            float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            if (width == Integer.MIN_VALUE) {
                width = (int) (height * ratio);
            }

            if (height == Integer.MIN_VALUE) {
                height = (int) (width / ratio);
            }
        }

        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Either the Target or the SVG document must declare a size.");
        }

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // The drawable paints within its bounds, so the bounds are set to the full bitmap before
        // drawing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);

        // The returned resource gives the bitmap back to the pool when Glide recycles it.
        return BitmapResource.obtain(bitmap, pool);
    }
}
