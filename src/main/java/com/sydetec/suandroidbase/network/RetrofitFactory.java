/*
 * Builds Retrofit service proxies over an OkHttp client that has fixed timeouts and the
 * common-parameter interceptor inherited from CommonParams. The four-argument overload delegates
 * with rxVersion 2. The five-argument overload picks the RxJava 2 call adapter for that value and
 * RxJava 1 for any other. The authorize flag is passed on to ConverterFactories.create. Every call
 * builds a new client and Retrofit instance.
 */
package com.sydetec.suandroidbase.network;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * This class uses for creating network service which is configured basic parameters.
 */
public class RetrofitFactory extends CommonParams {
    public static <T> T createService(@NonNull final Context context,
                                      @NonNull final String baseUrl,
                                      final boolean authorize,
                                      @NonNull final Class<T> cls) {
        return createService(context, baseUrl, authorize, 2, cls);
    }

    public static <T> T createService(final Context context,
                                      final String baseUrl,
                                      final boolean authorize,
                                      final int rxVersion,
                                      final Class<T> cls) {
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connect and read waits are 10 s each; writes get 50 s.
        clientBuilder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(10000, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(50000, TimeUnit.MILLISECONDS);
        clientBuilder.addInterceptor(createInterceptor(context));

        final CallAdapter.Factory rxFactory;

        // Any value other than 2, such as 1 or 3, selects the RxJava 1 adapter.
        if (rxVersion != 2) {
            rxFactory = RxJavaCallAdapterFactory.create();
        } else {
            rxFactory = RxJava2CallAdapterFactory.create();
        }

        // Retrofit rejects a baseUrl that has a path but does not end in '/', so callers must pass
        // such URLs with a trailing slash.
        final Retrofit r = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(
                        ConverterFactories.create(authorize)
                )
                .addCallAdapterFactory(rxFactory)
                .client(clientBuilder.build())
                .build();
        return r.create(cls);
    }
}
