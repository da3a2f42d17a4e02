package com.sydetec.imageloader.glide.customsrc;

import java.io.InputStream;

/**
 * An image model whose bytes come from code; the id is its cache key.
 */
public abstract class CustomStreamSource {

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    protected abstract void cancel();

    protected abstract void cleanup();

    public abstract InputStream getSource();
}
