/*
 * Abstract base for a game boost row binding: it holds the title, action, icon and value views
 * fixed at construction, plus the GameBoostInfo and AppRemoveHandler that a subclass stores
 * through the two abstract setters and reads when it binds or handles a tap. localFieldCount goes
 * straight to ViewDataBinding and sets how many observable slots the subclass may register.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.gameboost.viewmodel.AppRemoveHandler;
import com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo;

public abstract class GameBoostItemBase extends ViewDataBinding {

  protected GameBoostInfo gameBoostInfo;
  protected AppRemoveHandler listener;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView actionView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView valueView;

  protected GameBoostItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView titleView, ImageView actionView, ImageView iconView, TextView valueView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.actionView = actionView;
    this.iconView = iconView;
    this.valueView = valueView;
  }

  public abstract void setListener(@Nullable AppRemoveHandler listener);

  public abstract void setGameBoostInfo(@Nullable GameBoostInfo gameBoostInfo);

  @Nullable
  public GameBoostInfo getGameBoostInfo() {
    return gameBoostInfo;
  }
}
