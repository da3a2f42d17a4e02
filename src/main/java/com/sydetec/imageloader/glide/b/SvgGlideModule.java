/*
 * Library module that plugs SVG and vector support into Glide's registry. Decoded SVGs become
 * PictureDrawables or pooled Bitmaps, and android.resource URIs can decode to
 * VectorDrawableCompat, which is then drawn into a pooled Bitmap.
 */
package com.sydetec.imageloader.glide.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.sydetec.imageloader.glide.b.a.a.ResourceUriLoader;
import com.sydetec.imageloader.glide.b.a.a.VectorBitmapTranscoder;

import java.io.InputStream;

/**
 * 用于支持Glide中加载SVG格式图片
 */
public class SvgGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append places the InputStream-to-SVG decoder after decoders already registered for that
        // pair. prepend puts the Uri decoder first, and its handles check passes other URIs on to
        // later decoders.
        registry
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .register(SVG.class, Bitmap.class, new SvgBitmapTranscoder(glide.getBitmapPool()))

                .register(VectorDrawableCompat.class, Bitmap.class, new VectorBitmapTranscoder(glide.getBitmapPool()))
                .append(InputStream.class, SVG.class, new SvgDecoder())/* Map InputStream -> SVG */

                // 加载 android.resource 形式的矢量资源
                .prepend(Uri.class, VectorDrawableCompat.class, new ResourceUriLoader(context));
    }

}
