/*
 * Abstract AdView base whose only change is that ad images are loaded through ImageLoader;
 * subclasses supply everything else.
 */
package com.sydetec.burst.cleaner.ad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sydetec.imageloader.ImageLoader;
import com.sydetec.imageloader.Priority;

/**
 * 自定义的{@link com.sydetec.ad.view.AdView}实现，
 * 使用imageloader加载广告图片
 */
public abstract class ImageAdView extends com.sydetec.ad.view.AdView {

    public ImageAdView(@NonNull Context context) {
        super(context);
    }

    public ImageAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void loadImage(ImageView imageView, @NonNull String url, boolean isInStream) {
        ImageLoader.display(imageView, url, Priority.IMMEDIATE);
    }
}
