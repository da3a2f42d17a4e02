/*
 * Decodes android.resource URIs into VectorDrawableCompat when a request enables
 * SvgOptions.RESOURCE_TO_VECTOR_COMPAT. decode picks a Context for the URI's package, resolves the
 * resource id from the path, inflates the drawable and wraps it in VectorDrawableResource. Unknown
 * packages, malformed paths and unresolved names throw IllegalArgumentException.
 */
package com.sydetec.imageloader.glide.b.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.sydetec.imageloader.glide.b.SvgOptions;

import java.util.List;

/**
 * 将 android.resource 形式的 Uri 解码为 {@link VectorDrawableCompat}
 */
public class ResourceUriLoader implements ResourceDecoder<Uri, VectorDrawableCompat> {

    private final Context context;

    public ResourceUriLoader(Context context) {
        // Keeps the application context so that the decoder, held by the registry, does not pin a
        // shorter-lived Context.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri source, Options options) {
        // The option defaults to false, so the decoder stays off unless a request sets it to true.
        return "android.resource".equals(source.getScheme()) && options.get(SvgOptions.RESOURCE_TO_VECTOR_COMPAT);
    }

    @Nullable
    @Override
    public Resource<VectorDrawableCompat> decode(Uri source, int width, int height, Options options) {
        String packageName = source.getAuthority();
        // The URI authority is the package name; resources of another package must be read through
        // that package's own Context.
        Context targetContext = packageName.equals(context.getPackageName()) // 处理第三方包资源
                ? context : getPackageContext(source, packageName);
        @DrawableRes int resId = getResourceId(targetContext, source);

        VectorDrawableCompat drawable = VectorDrawableCompat.create(targetContext.getResources(), resId, null);
        // Returning null tells Glide this decoder produced no resource.
        if (drawable == null) {
            return null;
        }

        return VectorDrawableResource.of(drawable);
    }

    @NonNull
    private Context getPackageContext(Uri uri, String authority) {
        try {
            return context.createPackageContext(authority,
                Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException("Failed to obtain context or unrecognized Uri format for: " + uri, e);
        }
    }

    @DrawableRes
    private int getResourceId(Context targetContext, Uri uri) {
        Integer resId = null;

        List<String> segments = uri.getPathSegments();
        // Two path segments are a type and a name, for example drawable and icon, and are looked
        // up with getIdentifier. A single segment must be a numeric id, such as 2131165312, which
        // is used as is.
        if (segments.size() == 2) {
            String packageName = uri.getAuthority();
            String type = segments.get(0);
            String name = segments.get(1);
            resId = targetContext.getResources().getIdentifier(name, type, packageName);
        } else if (segments.size() == 1) {
            try {
                resId = Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                // resId stays null and is rejected below
            }
        }

        if (resId == null) {
            throw new IllegalArgumentException("Unrecognized Uri format: " + uri);
        } else if (resId == 0) {
            throw new IllegalArgumentException("Failed to obtain resource id for: " + uri);
        }
        return resId;
    }
}
