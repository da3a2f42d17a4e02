/*
 * Keeps one process-wide record, keyed by each ad's unique id, of whether a DcNativeAd request is
 * LOADING, LOADED or NULL, and holds a reference to the ad itself only while it is marked LOADING.
 * The library reports changes through updateState and remove, while callers query isLoading and
 * getAd or drop entries with removeByKey and clearAll. Every method that writes changes both maps
 * together, and an ad is only stored after its state is recorded, so an id in adMap always has an
 * entry in stateMap.
 */
package com.sydetec.ad.requestmgr;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import com.sydetec.ad.DcNativeAd;
import com.sydetec.common.util.LazyInstance;

import java.util.LinkedHashMap;

/**
 * Tracks the request state of each created {@link DcNativeAd} by its unique id.
 * @see DcNativeAd
 */
public class RequestManager {

    public enum RequestState {
        LOADING,
        LOADED,
        NULL
    }

    private final LinkedHashMap<String, RequestState> stateMap = new LinkedHashMap<>();
    private final LinkedHashMap<String, DcNativeAd> adMap = new LinkedHashMap<>();

    /**
     * Holds the single instance; createInstance is the only place the private constructor is
     * called.
     */
    private static LazyInstance<RequestManager> instanceHolder = new LazyInstance<RequestManager>() {
        @Override
        protected RequestManager createInstance() {
            return new RequestManager();
        }
    };

    private RequestManager() {}

    public static RequestManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * Both a LOADING state and a live ad are required: an id whose ad has since reported loaded or
     * destroyed, or whose ad entry was dropped, answers false even if stateMap still says LOADING.
     */
    public boolean isLoading(@NonNull String id) {
        if (!stateMap.containsKey(id) || stateMap.get(id) != RequestState.LOADING) {
            return false;
        }

        DcNativeAd ad = getAd(id);
        if (ad == null || ad.isLoaded() || ad.isDestroyed()) {
            return false;
        }
        return true;
    }

    /**
     * @param id ad unique id
     * @return the ad while it is loading, else null.
     */
    @Nullable
    public DcNativeAd getAd(@NonNull String id) {
        return adMap.get(id);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void updateState(@NonNull DcNativeAd ad, @NonNull RequestState state) {
        // The state is recorded for every value, but any state other than LOADING drops the ad
        // reference, so a LOADED id gives false from isLoading and null from getAd.
        stateMap.put(ad.getUniqueId(), state);
        if (state == RequestState.LOADING) {
            adMap.put(ad.getUniqueId(), ad);
        } else {
            adMap.remove(ad.getUniqueId());
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void remove(@NonNull DcNativeAd ad) {
        String id = ad.getUniqueId();
        stateMap.remove(id);
        adMap.remove(id);
    }

    /**
     * Same effect as remove, for callers that hold only the id; an unknown id changes nothing.
     */
    public void removeByKey(@NonNull String id) {
        stateMap.remove(id);
        adMap.remove(id);
    }

    public void clearAll() {
        stateMap.clear();
        adMap.clear();
    }
}
