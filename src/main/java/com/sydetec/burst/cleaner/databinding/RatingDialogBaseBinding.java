/*
 * Stores the five views of a rating dialog as public final fields: cancel and submit buttons, hint
 * text, the ScaleRatingBar and the text beside the stars. A subclass finds them in the inflated
 * layout and passes them to the constructor. Dialog code then reads the rating and wires the
 * buttons through these fields.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ScaleRatingBar ratingBar;
    @NonNull
    public final TextView starHint;
    /**
     * Each view is kept as passed, so the order of the arguments decides which public field holds
     * which view.
     */
    protected RatingDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnCancel
        , TextView btnSubmit
        , TextView hint
        , ScaleRatingBar ratingBar
        , TextView starHint
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.hint = hint;
        this.ratingBar = ratingBar;
        this.starHint = starHint;
    }
}
