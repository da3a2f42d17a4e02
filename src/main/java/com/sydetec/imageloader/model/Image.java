package com.sydetec.imageloader.model;

/**
 * An image on a server; QINIU images get their format picked through URL parameters.
 */
public class Image {

    public enum Type {
        DEFAULT,
        QINIU
    }

    public Type type = Type.DEFAULT;
    public String url;
    public boolean isUseWebp;
}
