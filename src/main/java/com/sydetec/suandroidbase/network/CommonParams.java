/*
 * Supplies an OkHttp interceptor that appends a set of query parameters to each outgoing request
 * URL. The parameters describe the app version, device, locale, network and package. buildParams
 * builds them into a new map on each call. If the static extraParams provider is non-null, its map
 * is used instead of these values rather than merged with them. The interceptor calls buildParams
 * for every request, so the values reflect the state when the request is sent.
 */
package com.sydetec.suandroidbase.network;

import android.content.Context;

import com.sydetec.common.android.NetworkUtils;
import com.sydetec.common.android.SystemUtils;
import com.sydetec.suandroidbase.utils.UDIDUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This class is used to add common parameters to our request.
 */
public abstract class CommonParams {
    private static MapProvider<String, String> extraParams;

    protected static Interceptor createInterceptor(final Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request origin = chain.request();
                final HttpUrl originUrl = origin.url();

                final HttpUrl.Builder builder = originUrl.newBuilder();
                // addQueryParameter appends rather than replaces, so a key already in the URL
                // appears twice, e.g. ?vc=1 becomes ?vc=1&vc=42.
                for (final Map.Entry<String, String> entry : buildParams(context).entrySet()) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }

                final Request request = origin.newBuilder().url(builder.build()).build();

                // The rewritten request replaces the original for the rest of the interceptor
                // chain.
                return chain.proceed(request);
            }
        };
    }

    public static Map<String, String> buildParams(final Context context) {
        if (extraParams != null) {
            return extraParams.getValues();
        }

        final Map<String, String> params = new HashMap<>();

        params.put("vc", Integer.toString(SystemUtils.getVersionCode(context)));
        params.put("vn", SystemUtils.getVersionName(context));
        params.put("udid", UDIDUtils.getUdid(context));
        params.put("tz", TimeZone.getDefault().getID());
        // getDisplayName yields a readable name such as "English (United States)", not a tag like
        // en_US.
        params.put("locale", Locale.getDefault().getDisplayName());
        params.put("sdk", Integer.toString(SystemUtils.getSdkInt()));
        params.put("from", context.getPackageName());
        params.put("nw", NetworkUtils.getNetworkType(context));
        params.put("dm", SystemUtils.getDeviceModel());
        params.put("idfa", SystemUtils.getAdvertisingId(context));
        params.put("op", SystemUtils.getNetworkOperator(context));

        return params;
    }
}
