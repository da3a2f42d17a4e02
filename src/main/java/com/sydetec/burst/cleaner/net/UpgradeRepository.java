/*
 * Wraps the upgrade API call so that it runs on the IO scheduler and delivers its result on the
 * Android main thread.
 */
package com.sydetec.burst.cleaner.net;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.net.model.Upgrade;

import io.reactivex.Observable;

import java.util.Locale;

public class UpgradeRepository {

    private static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<Upgrade> fetchUpgrade() {
        // The language is Locale.toString of the default locale, for example en_US, and encrypt is
        // always false here.
        return applySchedulers(OptimizeApplication.getInstance()
                .getApi().fetchUpgrade(Locale.getDefault().toString(), false));
    }
}
