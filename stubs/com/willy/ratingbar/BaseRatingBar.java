// Stand-in for SimpleRatingBar's BaseRatingBar (refused by the registry): a row of five stars keeping the rating tapped.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private OnRatingChangeListener listener;
    private boolean clearRatingEnabled = true;
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Five stars are fixed and the XML attributes reach only LinearLayout, unlike SimpleRatingBar,
     * which reads its own srb_ attributes such as the star count.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(clearRatingEnabled && rating == stars ? 0 : stars);
                }
            });
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showRating();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setClearRatingEnabled(boolean clearRatingEnabled) {
        this.clearRatingEnabled = clearRatingEnabled;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(rating, NUM_STARS));
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, this.rating);
        }
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
