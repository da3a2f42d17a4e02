/*
 * Result-screen ad view that splits binding between two views: ads whose getAdType is 2 go to a
 * ResultFbAdView inflated from a ViewStub on first use, and all others go through BaseAdView
 * itself. The stub is found in onFinishInflate, so the view must come from its XML layout before a
 * type 2 ad is bound. hide clears the base view and, once inflated, the child.
 */
package com.sydetec.burst.cleaner.ad.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.sydetec.ad.DcNativeAd;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.BaseAdView;
import com.sydetec.burst.cleaner.view.util.ViewUtils;

public class ResultAdView extends BaseAdView {

    private ViewStub fbAdStub;
    /**
     * Null until the first type 2 ad; ViewStub.inflate works only once, so the inflated child is
     * kept and reused.
     */
    private ResultFbAdView fbAdView;

    public ResultAdView(@NonNull Context context) {
        super(context);
    }

    public ResultAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ResultAdView inflate(ViewGroup parent){
        return (ResultAdView) ViewUtils.inflate2(parent, R.layout.ad_result);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fbAdStub = (ViewStub) findViewById(R.id.stub_ad_fb);
    }

    @Override
    public boolean bindNativeAd(DcNativeAd ad) {
        // A null ad binds nothing and reports failure.
        if (ad == null) return false;

        // Ads of type 2 are shown in the separate, lazily inflated view
        if (ad.getAdType() == 2) {
            if (fbAdView == null) {
                fbAdView = (ResultFbAdView) fbAdStub.inflate();
            }
            fbAdView.setVisibility(VISIBLE);
            return fbAdView.bindNativeAd(ad);
        }

        // For every other type the child is hidden, so an earlier type 2 ad does not stay visible.
        if (fbAdView != null) {
            fbAdView.setVisibility(GONE);
        }
        return super.bindNativeAd(ad);
    }

    @Override
    public void hide() {
        super.hide();
        // The child exists only after a type 2 bind, hence the null check.
        if (fbAdView != null) {
            fbAdView.hide();
            fbAdView.setVisibility(GONE);
        }
    }

    @Override
    public void load() {
        super.load();
    }
}
