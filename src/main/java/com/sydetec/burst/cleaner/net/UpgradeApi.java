/*
 * Retrofit contract for GET upgrade, sending language and encrypt as query parameters and emitting
 * the parsed Upgrade.
 */
package com.sydetec.burst.cleaner.net;

import com.sydetec.burst.cleaner.net.model.Upgrade;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Rest Api for {@link Upgrade}
 */

public interface UpgradeApi {
    @GET("upgrade")
    Observable<Upgrade> fetchUpgrade(@Query("language") String language, @Query("encrypt") boolean encrypt);
}
