package com.sydetec.imageloader.glide.a;

import com.bumptech.glide.load.Options;

/**
 * Supplies the request URL for a model; width, height and options come from the load request.
 */
public interface UrlSource {
    /**
     * 构造真实的网络请求url
     *
     * @param options 可以通过 options 传入额外的参数信息
     */
    String buildUrl(int width, int height, Options options);

    boolean isEnabled();
}
