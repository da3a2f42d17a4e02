/*
 * Declares the views of the memory scan-and-clean screen, plus one presenter variable, for the
 * subclass that binds them. The views are a health background image, a progress bar, hint and
 * progress texts, occupied and total memory with their units, an occupied percentage, a running
 * app count, a result list in a RecyclerView and a clean button. The subclass resolves each view
 * once and passes it to the constructor, so the fields are final and callers update the views
 * directly.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydetec.burst.cleaner.process.ProcessContract;
import com.sydetec.burst.cleaner.view.TextViewPlus;

public abstract class ScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgHealth;
    @NonNull
    public final ImageView cleanButton;
    @NonNull
    public final LinearLayout memoryLayout;
    @NonNull
    public final TextViewPlus occupiedMemory;
    @NonNull
    public final TextViewPlus occupiedMemoryUnit;
    @NonNull
    public final TextViewPlus occupiedPercentage;
    @NonNull
    public final ConstraintLayout occupiedPercentageLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView runningAppCount;
    @NonNull
    public final TextView scanCleanHint;
    @NonNull
    public final TextView scanCleanProgress;
    @NonNull
    public final TextViewPlus totalMemory;
    @NonNull
    public final TextViewPlus totalMemoryUnit;
    // variables
    protected ProcessContract.ProcessPresenter model;

    protected ScanBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bgHealth
        , ImageView cleanButton
        , LinearLayout memoryLayout
        , TextViewPlus occupiedMemory
        , TextViewPlus occupiedMemoryUnit
        , TextViewPlus occupiedPercentage
        , ConstraintLayout occupiedPercentageLayout
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , LinearLayout resultLayout
        , TextView runningAppCount
        , TextView scanCleanHint
        , TextView scanCleanProgress
        , TextViewPlus totalMemory
        , TextViewPlus totalMemoryUnit
        ) {
        // localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing
        // here is observed field by field.
        super(bindingComponent, root, localFieldCount);
        this.bgHealth = bgHealth;
        this.cleanButton = cleanButton;
        this.memoryLayout = memoryLayout;
        this.occupiedMemory = occupiedMemory;
        this.occupiedMemoryUnit = occupiedMemoryUnit;
        this.occupiedPercentage = occupiedPercentage;
        this.occupiedPercentageLayout = occupiedPercentageLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.resultLayout = resultLayout;
        this.runningAppCount = runningAppCount;
        this.scanCleanHint = scanCleanHint;
        this.scanCleanProgress = scanCleanProgress;
        this.totalMemory = totalMemory;
        this.totalMemoryUnit = totalMemoryUnit;
    }
    /**
     * Accepts null; while it is null, clicks on the clean button do nothing.
     */
    public abstract void setModel(@Nullable ProcessContract.ProcessPresenter model);

}
