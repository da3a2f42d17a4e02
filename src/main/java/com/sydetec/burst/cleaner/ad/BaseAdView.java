package com.sydetec.burst.cleaner.ad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.ad.DcNativeAd;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.config.AppPrefs;

/**
 * Native ad card of the app: fills the card's title, body, call to action, icon and cover from a
 * DcNativeAd and hides itself when the load fails or the user closes it.
 */
public abstract class BaseAdView extends ImageAdView {

    public BaseAdView(@NonNull Context context) {
        super(context);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false and hides the card when there is no ad or ads are off.
     */
    @Override
    public boolean bindNativeAd(DcNativeAd ad) {
        if (ad == null || !isAdEnabled()) {
            hide();
            return false;
        }

        setText(R.id.ad_title, ad.getAdTitle());
        setText(R.id.ad_body, ad.getAdBody());
        setText(R.id.ad_action, ad.getAdCallToAction());
        setImage(R.id.ad_icon, ad.getAdIconUrl());
        setImage(R.id.ad_cover, ad.getAdCoverImageUrl());

        View close = findViewById(R.id.ad_close);
        if (close != null) {
            close.setVisibility(isDismissible() ? VISIBLE : GONE);
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
        }
        setVisibility(VISIBLE);
        return true;
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Requests an ad for this card's place; the result comes back through showAd or onAdLoadFailed.
     */
    public void load() {
        AdManager.getInstance().inflateAdPreferCache(this, getAdPlace());
    }

    protected boolean isDismissible() {
        return true;
    }

    protected boolean isAdEnabled() {
        return !AppPrefs.isPremiumUser();
    }

    @Override
    public void onAdLoadFailed() {
        hide();
    }

    @Override
    public void onAdClicked() {
    }

    private void setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private void setImage(int id, String url) {
        View view = findViewById(id);
        if (view instanceof ImageView && !TextUtils.isEmpty(url)) {
            loadImage((ImageView) view, url, false);
        }
    }
}
