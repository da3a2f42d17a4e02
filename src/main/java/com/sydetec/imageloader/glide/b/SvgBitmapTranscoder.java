package com.sydetec.imageloader.glide.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;
import com.sydetec.imageloader.glide.a.Size;
import com.caverock.androidsvg.SVG;

/**
 * 用于向 {@link android.graphics.Bitmap} 转码
 */
public class SvgBitmapTranscoder implements ResourceTranscoder<SVG, Bitmap> {

    private final BitmapPool pool;

    public SvgBitmapTranscoder(@NonNull BitmapPool pool) {
        this.pool = Preconditions.checkNotNull(pool);
    }

    /**
     * Integer.MIN_VALUE marks an unset dimension. If both are unset, the document's own size is
     * used, falling back to its bounds. If only one is set, the other is scaled by svg.getDocumentAspectRatio().
     */
    @Override
    public Resource<Bitmap> transcode(Resource<SVG> toTranscode, Options options) {
        Size size = options.get(SvgOptions.BITMAP_SIZE);
        SVG svg = toTranscode.get();

        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
        }

        if (width == Integer.MIN_VALUE && height == Integer.MIN_VALUE) {
            width = (int) svg.getDocumentWidth();
            height = (int) svg.getDocumentHeight();

            if (width <= 0 || height <= 0) {
                RectF bounds = svg.getDocumentViewBox();

                width = (int) bounds.width();
                height = (int) bounds.height();
            }
        } else {
            if (width == Integer.MIN_VALUE) { // height != Integer.MIN_VALUE
                // For example, height 200 with svg.getDocumentAspectRatio() of 1.5 gives width 300; the cast truncates
                // any fraction.
                width = (int) (height * svg.getDocumentAspectRatio());
            }

            if (height == Integer.MIN_VALUE) { // width != Integer.MIN_VALUE
                height = (int) (width / svg.getDocumentAspectRatio());
            }
        }

        // Any non-positive result, whether from the size option or the document, fails the load
        // here.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Either the Target or the SVG document must declare a size.");
        }

        // Takes a bitmap from the pool and allocates a new ARGB_8888 one only when the pool
        // returns null.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        svg.renderToCanvas(new Canvas(bitmap));
        return BitmapResource.obtain(bitmap, pool);
    }
}
