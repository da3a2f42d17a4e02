package com.sydetec.imageloader.glide.a;

import com.bumptech.glide.load.b.g;
import com.bumptech.glide.load.b.n;
import com.bumptech.glide.load.b.o;
import com.bumptech.glide.load.b.r;
import com.bumptech.glide.load.f;

import java.io.InputStream;

/**
 * Turns a UrlSource into a URL string and hands fetching to the loader that the factory obtains
 * for g and InputStream.
 */
public class UrlModelLoader extends com.bumptech.glide.load.b.a.a_2<UrlSource> {

    public UrlModelLoader(n<g, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    protected String b(UrlSource model, int width, int height, f options) {
        return model.buildUrl(width, height, options);
    }

    @Override
    public boolean a(UrlSource model) {
        return model.isEnabled();
    }


    public static final class Factory implements o<UrlSource, InputStream> {

        @Override
        public n<UrlSource, InputStream> a(r multiFactory) {
            return new UrlModelLoader(multiFactory.b(g.class, InputStream.class));
        }

        @Override
        public void a() {
        }
    }
}
