package com.sydetec.suandroidbase.network;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converters for the services made by RetrofitFactory.
 */
class ConverterFactories {

    /**
     * Bodies are plain JSON whether or not the service is authorized.
     */
    static Converter.Factory create(boolean authorize) {
        return GsonConverterFactory.create();
    }
}
