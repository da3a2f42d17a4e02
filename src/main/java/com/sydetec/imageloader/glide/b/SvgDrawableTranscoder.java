package com.sydetec.imageloader.glide.b;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.f;
import com.caverock.androidsvg.SVG;

/**
 * SVG 对象转码器，转为 Android 平台的 Drawable 对象
 */
public class SvgDrawableTranscoder implements com.bumptech.glide.load.resource.e.e<SVG, PictureDrawable> {

    @Override
    public s<PictureDrawable> a(s<SVG> toTranscode, f options) {
        Picture picture = toTranscode.d().a();
        PictureDrawable drawable = new PictureDrawable(picture);

        return new com.bumptech.glide.load.resource.a_2<>(drawable);
    }

}
