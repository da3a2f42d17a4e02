/*
 * Card view that inflates its own layout into itself and fills the icon, title, description and
 * action text from the ResultCard styleable attributes on its XML tag. A click on the action
 * button goes to the listener given to setOnActionClickListener. The click handler reads that
 * field at click time, so the listener can be set or replaced at any point after construction.
 */
package com.sydetec.burst.cleaner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.CardBaseBinding;

/**
 * A suggestion card of the result page (widget_result_card); its action button reports to the
 * OnActionClickListener. The card's icon, title, description and action word come from the
 * ResultCard attributes set on it in the page layout.
 */
public class ResultCard extends FrameLayout {
    public interface OnActionClickListener {
        void onActionClick();
    }

    private final CardBaseBinding binding;
    private OnActionClickListener onActionClickListener;

    public ResultCard(Context context) {
        this(context, null);
    }

    public ResultCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout,
        // and the binding keeps references to its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_result_card, this, true);
        // An attribute missing from the tag reads as null, so the matching view is left without an
        // image or text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResultCard);
        binding.icon.setImageDrawable(a.getDrawable(R.styleable.ResultCard_resultCardIcon));
        binding.title.setText(a.getText(R.styleable.ResultCard_resultCardTitle));
        binding.des.setText(a.getText(R.styleable.ResultCard_resultCardDescription));
        binding.action.setText(a.getText(R.styleable.ResultCard_resultCardAction));
        // The TypedArray must be recycled once all values are read and must not be used
        // afterwards.
        a.recycle();
        binding.action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the card work without a listener; clicks are then ignored.
                if (onActionClickListener != null) {
                    onActionClickListener.onActionClick();
                }
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.onActionClickListener = listener;
    }
}
