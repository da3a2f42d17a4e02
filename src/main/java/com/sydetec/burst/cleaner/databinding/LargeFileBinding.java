/*
 * Declares the views of a large-file screen and one nullable presenter variable that a subclass
 * binds. All seventeen views arrive already located through the constructor and are stored once as
 * public final fields, so callers reach them directly instead of searching the tree. The presenter
 * is kept in a protected field and set through the abstract setter. That leaves the subclass to
 * decide how a new value marks the layout dirty and triggers a rebind.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.largefile.LargeFileContract;

/**
 * Large file screen views and its presenter variable.
 */
public abstract class LargeFileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout deleteButton;

    @NonNull
    public final ImageView headerLayout;

    @NonNull
    public final TextView deleteButtonText;

    @NonNull
    public final TextView deletingSizeText;

    @NonNull
    public final TextView deletingPathText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final TextView scanPathText;

    @NonNull
    public final TextView itemCountText;

    @NonNull
    public final TextView selectedCountText;

    @NonNull
    public final LinearLayout deletingLayout;

    /**
     * Lottie animation view; this class only stores the reference and does not start or stop it.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The list view is stored as is; no adapter or layout manager is attached here.
     */
    @NonNull
    public final RecyclerView fileRecyclerView;

    @NonNull
    public final RelativeLayout totalSizeLayout;

    @NonNull
    public final TextView totalSizeValueText;

    @NonNull
    public final TextView totalSizeUnitText;

    /**
     * Null until a presenter is set through setLargeFileHandler. Code that reads it must handle
     * null.
     */
    @Nullable
    protected LargeFileContract.LargeFilePresenter largeFileHandler;

    /**
     * Parameter order must match the subclass's casts of the mapped array. Many of these views
     * share a type, so swapping two of them would still compile but store the wrong views.
     */
    protected LargeFileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView closeButton
        , LinearLayout deleteButton
        , ImageView headerLayout
        , TextView deleteButtonText
        , TextView deletingSizeText
        , TextView deletingPathText
        , LinearLayout footerLayout
        , TextView emptyHint
        , TextView scanPathText
        , TextView itemCountText
        , TextView selectedCountText
        , LinearLayout deletingLayout
        , LottieAnimationView animationView
        , RecyclerView fileRecyclerView
        , RelativeLayout totalSizeLayout
        , TextView totalSizeValueText
        , TextView totalSizeUnitText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.headerLayout = headerLayout;
        this.deleteButtonText = deleteButtonText;
        this.deletingSizeText = deletingSizeText;
        this.deletingPathText = deletingPathText;
        this.footerLayout = footerLayout;
        this.emptyHint = emptyHint;
        this.scanPathText = scanPathText;
        this.itemCountText = itemCountText;
        this.selectedCountText = selectedCountText;
        this.deletingLayout = deletingLayout;
        this.animationView = animationView;
        this.fileRecyclerView = fileRecyclerView;
        this.totalSizeLayout = totalSizeLayout;
        this.totalSizeValueText = totalSizeValueText;
        this.totalSizeUnitText = totalSizeUnitText;
    }

    /**
     * Abstract, so each subclass supplies its own handling of a new presenter. Null is accepted.
     */
    public abstract void setLargeFileHandler(@Nullable LargeFileContract.LargeFilePresenter largeFileHandler);
}
