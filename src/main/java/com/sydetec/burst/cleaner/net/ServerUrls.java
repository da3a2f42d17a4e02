/*
 * Static URL helpers. The API base URL comes from a system property with a built-in default, any
 * URL can be extended with the shared common query parameters, and share models map to a store
 * listing URL.
 */
package com.sydetec.burst.cleaner.net;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.model.CleanerShareModel;
import com.sydetec.burst.cleaner.model.IModel;
import com.sydetec.suandroidbase.network.CommonParams;

import java.util.Map;

/**
 * Server API urls
 */

public class ServerUrls {

    //====================获取服务器URL==========================//
    public static String getServerUrl() {

        // The "burst.server.url" system property points the app at a local upgrade server.
        String serverUrl = System.getProperty("burst.server.url", "https://rock.app-host.example/");

        return serverUrl;
    }

    public static String appendCommonParams(@NonNull String url) {
        Map<String, String> commonParams = CommonParams.buildParams(OptimizeApplication.getAppContext());
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Each entry is appended, not replaced, so a key already present in url ends up twice;
        // Uri.Builder encodes both keys and values.
        for (Map.Entry<String, String> entry: commonParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        return builder.build().toString();
    }


    //Play Store url for the share model
    public static String getStoreUrl(IModel model) {
        String dataUrl = null;
        // Only a CleanerShareModel yields a store URL built from this app's package name; any
        // other model, including null, returns null.
        if (model instanceof CleanerShareModel) {
            dataUrl = "http://play.google.com/store/apps/details?id=" + OptimizeApplication.getAppContext().getPackageName();
        }
        return dataUrl;
    }

}
