package com.sydetec.imageloader.glide.b;

import com.bumptech.glide.load.Option;
import com.sydetec.imageloader.glide.a.Size;

/**
 * Option keys read by the transcoders. SvgDecoder overwrites BITMAP_SIZE with the requested size
 * on every decode, and a missing value reads as null.
 */
public class SvgOptions {
    /**
     * 是否用 VectorDrawableCompat 加载 android.resource 形式的矢量资源
     */
    public static final Option<Boolean> RESOURCE_TO_VECTOR_COMPAT = Option.memory("SVGOptions.resource_to_vector_compat", false);

    public static final Option<Boolean> RESOURCE_TO_STANDARD_VECTOR = Option.memory("SVGOptions.resource_to_standard_vector", false);

    /**
     * 自定义 bitmap 的大小
     * 如果不设置该值，则 Bitmap 的尺寸由 SVG 文件本身决定
     * 且该参数针对 {@link android.graphics.Bitmap}
     */
    public static final Option<Size> BITMAP_SIZE = Option.memory("SVGOptions.bitmap.size");

}
