package com.sydetec.imageloader.glide.b;

import android.graphics.drawable.PictureDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Changes the layer only for targets of type ImageViewTarget, casting their getView() to
 * ImageView; any other view there throws ClassCastException. Both callbacks return false.
 */
public class PictureDrawableListener implements RequestListener<PictureDrawable> {

    /**
     * 加载失败时取消 ImageView 的 layer，加载成功时改用软件 layer 绘制 PictureDrawable
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        if (target instanceof ImageViewTarget) {
            ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        if (target instanceof ImageViewTarget) {
            ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }
}
