/*
 * A FrameLayout placeholder that turns a layout attribute into an ad placement and hosts its view.
 * The constructor reads a placement number and two flags from XML, checks the name, and hides
 * itself when AdManager declines. Otherwise createPlacement picks a placement class by name, and
 * attachPlacement adds its view once and binds it at most once.
 */
package com.sydetec.burst.cleaner.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;
import com.sydetec.ad.view.AdPlaceView;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.adapter.AdPlacementAdapter;
import com.sydetec.burst.cleaner.ad.impl.AfterCallAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.AppLockAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.AutoOptimizerAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.ContactDetailAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.ExitAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.FloatAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.HomeAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.ResultAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.ToolsAdPlacement;
import com.sydetec.burst.cleaner.ad.impl.placement.BaseAdPlacement;

public class AdViewStub extends FrameLayout {
    /**
     * Set after the first bind, so later show requests do not bind again.
     */
    private boolean adBound;
    private String adPlaceName;
    /**
     * Placement and view are set together on the first attach and are not replaced afterwards.
     */
    private AdPlacement placement;
    private View adView;

    public AdViewStub(@NonNull Context context) {
        this(context, null);
    }

    public AdViewStub(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdViewStub(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdViewStub);
        // Index 0 is the placement number. -1 means the attribute is absent, so the stub stays
        // empty and visible with no name set.
        int value = a.getInt(0, -1);
        if (value == -1) {
            a.recycle();
            return;
        }
        // Maps the number to an enum name; for example, 7 becomes "AD_HOME". A number with no
        // matching constant throws.
        String adPlace = AdPlacementValue.valueOf(value).name();
        // Both flags default to true, so a stub with only the placement attribute builds and binds
        // its ad during inflation.
        boolean shouldCreatePlacement = a.getBoolean(1, true);
        boolean shouldShowImmediate = a.getBoolean(2, true);
        a.recycle();

        if (!TextUtils.isEmpty(adPlace)) {
            if (!AdUnitIds.isSupportedPlacement(adPlace)) {
                throw new IllegalArgumentException("UnSupport Ad Name");
            }
            adPlaceName = adPlace;
        }

        // When AdManager refuses, the stub collapses with GONE and no view is created. The name
        // stays set, so a later loadAd still builds the ad inside the hidden stub.
        if (!AdManager.shouldShowAd(adPlace)) {
            setVisibility(GONE);
            return;
        }

        if (shouldCreatePlacement) {
            createPlacement(shouldShowImmediate);
        }
    }

    /**
     * Returns quietly when no name is set. Each call builds a fresh placement object, but
     * attachPlacement keeps it only if no view exists yet.
     */
    public void createPlacement(boolean shouldShowImmediate) {
        if (TextUtils.isEmpty(adPlaceName)) {
            return;
        }

        BaseAdPlacement adPlacement = null;

        switch (adPlaceName) {
            case "AD_RESULT":
                adPlacement = new ResultAdPlacement(adPlaceName);
                break;
            case "AD_ADVANCED":
                adPlacement = new ToolsAdPlacement(adPlaceName);
                break;
            case "AD_AUTO_OPTIMIZER":
                adPlacement = new AutoOptimizerAdPlacement(adPlaceName);
                break;
            case "AD_EXIT":
                adPlacement = new ExitAdPlacement(adPlaceName);
                break;
            case "AD_UNINSTALL_DIALOG":
            case "AD_SHORTCUT_DIALOG":
                adPlacement = new FloatAdPlacement(adPlaceName);
                break;
            case "AD_APP_LOCK":
                adPlacement = new AppLockAdPlacement(adPlaceName);
                break;
            case "AD_AFTER_CALL":
                adPlacement = new AfterCallAdPlacement(adPlaceName);
                break;
            case "AD_HOME":
                adPlacement = new HomeAdPlacement(adPlaceName);
                break;
            case "AD_CONTACT_DETAIL":
                adPlacement = new ContactDetailAdPlacement(adPlaceName);
                break;
        }

        // A name with no case above leaves adPlacement null, so Guava's check throws a
        // NullPointerException here.
        Preconditions.checkNotNull(adPlacement, "adPlacement can not be null");

        attachPlacement(shouldShowImmediate, adPlacement);

        if (adView != null && adView instanceof AdPlaceView) {
            ((AdPlaceView) adView).setAdPlace(adPlaceName);
        }
    }

    /**
     * Builds the view if needed and binds it. Repeat calls add nothing, because the view and the
     * bound flag persist.
     */
    public void loadAd() {
        createPlacement(true);
    }

    // Creates the ad view once; binds the ad only on the first request to show it.
    private void attachPlacement(boolean shouldShowImmediate, AdPlacement adPlacement) {
        // The first call wins: its placement creates the view, any existing children are removed,
        // and the view is added at full width and wrapped height.
        if (adView == null) {
            placement = adPlacement;
            adView = placement.getAdView(this);
            removeAllViews();
            addView(adView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (shouldShowImmediate) {
            // Binding happens only once, so a stub built with shouldShowImmediate false binds on
            // the first later call that passes true.
            if (adBound) return;
            adBound = true;
            placement.bindAdView(AdPlacementAdapter.createAdHolder(adView), 0);
        }
    }

    /**
     * Sets the name without the name check or the AdManager check that the constructor applies.
     * The new name takes effect on the next createPlacement.
     */
    public void setAdPlaceName(String adPlaceName) {
        this.adPlaceName = adPlaceName;
    }

    public enum AdPlacementValue {
        AD_UNINSTALL_DIALOG(0),
        AD_SHORTCUT_DIALOG(1),
        AD_RESULT(2),
        AD_ADVANCED(3),
        AD_EXIT(4),
        AD_AUTO_OPTIMIZER(5),
        AD_APP_LOCK(6),
        AD_HOME(7),
        AD_AFTER_CALL(8),
        AD_CONTACT_DETAIL(9);

        private int value;

        AdPlacementValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans every constant and returns the first one whose number matches. For example, 10
         * matches none and throws. This overloads the built-in valueOf(String).
         */
        public static AdPlacementValue valueOf(int value) {
            for (AdPlacementValue adPlacementValue : AdPlacementValue.values()) {
                if (adPlacementValue.getValue() == value) return adPlacementValue;
            }
            throw new IllegalArgumentException("Unsupported value for AdPlacementValue, Are you create the enum AdPlacementValue of value = " + value);
        }
    }
}
