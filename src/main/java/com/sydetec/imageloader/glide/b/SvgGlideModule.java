package com.sydetec.imageloader.glide.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Registry;
import com.bumptech.glide.e_2;
import com.caverock.androidsvg.SVG;
import com.sydetec.imageloader.glide.b.a.a.ResourceUriLoader;
import com.sydetec.imageloader.glide.b.a.a.VectorBitmapTranscoder;

import java.io.InputStream;

/**
 * 用于支持Glide中加载SVG格式图片
 */
public class SvgGlideModule extends com.bumptech.glide.d.d {

    @Override
    public void a(Context context, e_2 glide, Registry registry) {
        registry
                .a(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .a(SVG.class, Bitmap.class, new SvgBitmapTranscoder(glide.a()))

                .a(VectorDrawableCompat.class, Bitmap.class, new VectorBitmapTranscoder(glide.a()))
                .b(InputStream.class, SVG.class, new SvgDecoder())/* Map InputStream -> SVG */

                // 加载 android.resource 形式的矢量资源
                .a(Uri.class, VectorDrawableCompat.class, new ResourceUriLoader(context));
    }

}
