package com.sydetec.imageloader.glide.b;

import android.graphics.drawable.PictureDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.a.j;

/**
 * Changes the layer only for targets of type com.bumptech.glide.request.a.d, casting their f() to
 * ImageView; any other view there throws ClassCastException. Both callbacks return false.
 */
public class PictureDrawableListener implements com.bumptech.glide.request.d<PictureDrawable> {

    /**
     * 加载失败时取消 ImageView 的 layer，加载成功时改用软件 layer 绘制 PictureDrawable
     */
    @Override
    public boolean a(@Nullable GlideException e, Object model, j<PictureDrawable> target, boolean isFirstResource) {
        if (target instanceof com.bumptech.glide.request.a.d) {
            ((ImageView) ((com.bumptech.glide.request.a.d) target).f()).setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean a(PictureDrawable resource, Object model, j<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        if (target instanceof com.bumptech.glide.request.a.d) {
            ((ImageView) ((com.bumptech.glide.request.a.d) target).f()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }
}
