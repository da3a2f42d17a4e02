/*
 * Exposes the views of a scan-and-clean screen as public final fields and keeps one presenter
 * variable, junkInfo, for the subclass. The constructor only stores the views it is given.
 * setJunkInfo is left abstract; JunkCleanBindingImpl implements it by storing the presenter,
 * setting a dirty bit and requesting a rebind. The presenter is used only when the action button
 * is clicked.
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

import com.sydetec.burst.cleaner.junkclean.JunkContract;
import com.sydetec.burst.cleaner.view.TextViewPlus;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class JunkCleanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCacheComplete;

  @NonNull
  public final AVLoadingIndicatorView appCacheProgress;

  @NonNull
  public final ImageView bgHealth;

  /**
   * The one view that gets a click listener in JunkCleanBindingImpl; a tap there calls startScan
   * on junkInfo when it is set.
   */
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextViewPlus cleanFoundLeftHint;

  @NonNull
  public final ConstraintLayout cleanLayout;

  @NonNull
  public final TextViewPlus cleanSize;

  @NonNull
  public final TextViewPlus cleanSizeUnit;

  @NonNull
  public final ImageView memoryCacheComplete;

  @NonNull
  public final AVLoadingIndicatorView memoryCacheProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView scanCleanHint;

  @NonNull
  public final TextView scanCleanProgress;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final LinearLayout scanProgressLayout;

  @NonNull
  public final TextViewPlus scanSize;

  @NonNull
  public final TextViewPlus scanSizeUnit;

  @NonNull
  public final ImageView systemJunkComplete;

  @NonNull
  public final AVLoadingIndicatorView systemJunkProgress;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Presenter read at click time by JunkCleanBindingImpl. It stays null until setJunkInfo is
   * called, and while it is null a click does nothing.
   */
  protected JunkContract.Presenter junkInfo;

  /**
   * Twenty-two views arrive in this fixed order and are stored one to one in the same-named
   * fields. JunkCleanBindingImpl casts its array entries to these types, so a slot that holds a
   * different view type fails with ClassCastException there.
   */
  protected JunkCleanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView appCacheComplete, AVLoadingIndicatorView appCacheProgress,
      ImageView bgHealth, ImageView actionButton, TextViewPlus cleanFoundLeftHint,
      ConstraintLayout cleanLayout, TextViewPlus cleanSize, TextViewPlus cleanSizeUnit,
      ImageView memoryCacheComplete, AVLoadingIndicatorView memoryCacheProgress,
      ProgressBar progressBar, RecyclerView recyclerView, LinearLayout resultLayout,
      TextView scanCleanHint, TextView scanCleanProgress, LinearLayout scanLayout,
      LinearLayout scanProgressLayout, TextViewPlus scanSize, TextViewPlus scanSizeUnit,
      ImageView systemJunkComplete, AVLoadingIndicatorView systemJunkProgress,
      ConstraintLayout topLayout) {
    // _localFieldCount sizes the table of observed fields; JunkCleanBindingImpl passes 0 because
    // it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCacheComplete = appCacheComplete;
    this.appCacheProgress = appCacheProgress;
    this.bgHealth = bgHealth;
    this.actionButton = actionButton;
    this.cleanFoundLeftHint = cleanFoundLeftHint;
    this.cleanLayout = cleanLayout;
    this.cleanSize = cleanSize;
    this.cleanSizeUnit = cleanSizeUnit;
    this.memoryCacheComplete = memoryCacheComplete;
    this.memoryCacheProgress = memoryCacheProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.scanCleanHint = scanCleanHint;
    this.scanCleanProgress = scanCleanProgress;
    this.scanLayout = scanLayout;
    this.scanProgressLayout = scanProgressLayout;
    this.scanSize = scanSize;
    this.scanSizeUnit = scanSizeUnit;
    this.systemJunkComplete = systemJunkComplete;
    this.systemJunkProgress = systemJunkProgress;
    this.topLayout = topLayout;
  }

  /**
   * Implementations store the presenter and schedule a rebind; passing null clears it, after which
   * clicks are ignored.
   */
  public abstract void setJunkInfo(@Nullable JunkContract.Presenter junkInfo);

}
