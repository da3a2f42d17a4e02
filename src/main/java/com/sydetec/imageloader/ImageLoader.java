/*
 * Each entry point calls prepare before it builds a Glide request, so the module's components are
 * in Glide's shared registry before the first load. preload binds its request to the application
 * context that prepare returns, while display and loadImage bind theirs to the given view. display
 * turns a string into a model and sets a priority; loadImage passes any model through with
 * placeholder and error drawables.
 */
package com.sydetec.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.sydetec.imageloader.glide.a.UrlModelLoader;
import com.sydetec.imageloader.glide.a.UrlSource;
import com.sydetec.imageloader.glide.b.SvgGlideModule;
import com.sydetec.imageloader.glide.customsrc.CustomStreamLoader;
import com.sydetec.imageloader.glide.customsrc.CustomStreamSource;

import java.io.InputStream;

/**
 * Loads images through Glide with this module's loaders and decoders registered: SVG streams,
 * android.resource URIs (also of other packages, by package name), UrlSource and CustomStreamSource
 * models. A url string with a scheme is loaded as a Uri.
 */
public class ImageLoader {

    /**
     * Set under the class lock in prepare, so the components are registered once per process
     * however many threads load images.
     */
    private static boolean registered;

    public static void preload(Context context, String url, RequestListener<Drawable> listener) {
        Glide.with(prepare(context)).load(toModel(url)).listener(listener).preload();
    }

    public static void display(ImageView view, String url, Priority priority) {
        prepare(view.getContext());
        Glide.with(view).load(toModel(url))
                .apply(new RequestOptions().priority(priority.glidePriority))
                .into(view);
    }

    public static void loadImage(ImageView view, Object model, @DrawableRes int placeholder, @DrawableRes int error) {
        prepare(view.getContext());
        Glide.with(view).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(view);
    }

    private static Object toModel(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        return uri != null && uri.getScheme() != null ? uri : url;
    }

    private static synchronized Context prepare(Context context) {
        Context appContext = context.getApplicationContext();
        if (!registered) {
            Glide glide = Glide.get(appContext);
            Registry registry = glide.getRegistry();
            new SvgGlideModule().registerComponents(appContext, glide, registry);
            // append adds these loaders after any Glide already has for the same model and data
            // types.
            registry.append(UrlSource.class, InputStream.class, new UrlModelLoader.Factory())
                    .append(CustomStreamSource.class, InputStream.class, new CustomStreamLoader.Factory());
            registered = true;
        }
        return appContext;
    }
}
