/*
 * Glide model loader for UrlSource models. Factory asks the registry for the
 * GlideUrl-to-InputStream loader and wraps it. Glide calls handles to decide whether this loader
 * applies, then getUrl to obtain the string that the wrapped loader downloads.
 */
package com.sydetec.imageloader.glide.a;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * Turns a UrlSource into a URL string and hands fetching to the loader that the factory obtains
 * for GlideUrl and InputStream.
 */
public class UrlModelLoader extends BaseGlideUrlLoader<UrlSource> {

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    protected String getUrl(UrlSource model, int width, int height, Options options) {
        // The requested target width and height are passed through, so a UrlSource can build a
        // size-specific URL.
        return model.buildUrl(width, height, options);
    }

    @Override
    public boolean handles(UrlSource model) {
        return model.isEnabled();
    }


    public static final class Factory implements ModelLoaderFactory<UrlSource, InputStream> {

        @Override
        public ModelLoader<UrlSource, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * The factory holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
