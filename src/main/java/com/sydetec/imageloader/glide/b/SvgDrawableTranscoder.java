/*
 * Renders a decoded SVG into a Picture and wraps it as a PictureDrawable. The options, including
 * BITMAP_SIZE, are ignored, so the drawable keeps the document's own size.
 */
package com.sydetec.imageloader.glide.b;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * SVG 对象转码器，转为 Android 平台的 Drawable 对象
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        // A Picture records drawing commands rather than pixels.
        Picture picture = toTranscode.get().renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);

        return new SimpleResource<>(drawable);
    }

}
