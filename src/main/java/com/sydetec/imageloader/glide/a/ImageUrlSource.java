/*
 * Builds the request URL for an Image that UrlModelLoader hands to Glide. Width, height and
 * options do not affect the result, and isEnabled returns true.
 */
package com.sydetec.imageloader.glide.a;

import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.sydetec.imageloader.model.Image;

public class ImageUrlSource implements UrlSource {
    private Image image;

    public ImageUrlSource(Image image) {
        this.image = image;
    }

    @Override
    public String buildUrl(int width, int height, Options options) {
        if (image == null) {
            return "";
        }
        switch (image.type) {
            // A QINIU URL ending in .gif passes through unchanged. Any other gains a query: for
            // example, a.jpg becomes a.jpg?imageView2/1/format/png, or
            // a.jpg?imageView2/1/q/75/format/webp when isUseWebp is set.
            case QINIU:
                if (!TextUtils.isEmpty(image.url) && image.url.endsWith(".gif")) {
                    return image.url;
                } else if (!image.isUseWebp) {
                    return String.format("%s?%s", image.url, String.format("imageView2/%d/format/png", 1));
                } else {
                    return String.format("%s?%s", image.url, String.format("imageView2/%d/q/75/format/webp", 1));
                }
            default:
                return image.url;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
