/*
 * Gives a concrete grid binding one base type whose views callers reach directly as public final
 * fields. The concrete binding maps the ad container, the seven cards and the grid from its layout
 * and passes them up through the constructor. It supplies the presenter only through the abstract
 * setViewModel, so code that holds this type can bind a presenter without knowing the concrete
 * class.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.sydetec.burst.cleaner.ad.AdViewStub;
import com.sydetec.burst.cleaner.home.HomeContract;

/**
 * Holds the home grid: an ad container, seven card layouts and the GridLayout, plus a
 * HomeContract.Presenter variable set through setViewModel.
 */
public abstract class HomeGridBaseBinding extends ViewDataBinding {
    // variables
    protected HomeContract.Presenter viewModel;

    @NonNull
    public final AdViewStub adContainer;
    @NonNull
    public final LinearLayout cardOne;
    @NonNull
    public final LinearLayout cardTwo;
    @NonNull
    public final LinearLayout cardThree;
    @NonNull
    public final LinearLayout cardFour;
    @NonNull
    public final LinearLayout cardFive;
    @NonNull
    public final LinearLayout cardSix;
    @NonNull
    public final LinearLayout cardSeven;
    @NonNull
    public final GridLayout gridLayout;
    /**
     * The arguments go into final fields in the order they are listed, so a subclass that swaps
     * two card views swaps which public field refers to which card.
     */
    protected HomeGridBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdViewStub adContainer
        , LinearLayout cardOne
        , LinearLayout cardTwo
        , LinearLayout cardThree
        , LinearLayout cardFour
        , LinearLayout cardFive
        , LinearLayout cardSix
        , LinearLayout cardSeven
        , GridLayout gridLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.gridLayout = gridLayout;
    }
    /**
     * Abstract so the concrete binding controls how a new presenter is recorded and when the views
     * are rebound.
     */
    public abstract void setViewModel(@Nullable HomeContract.Presenter viewModel);
}
