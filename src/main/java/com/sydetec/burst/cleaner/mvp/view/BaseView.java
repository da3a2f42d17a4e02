/*
 * Base MVP view tied to a presenter type. Its Context is what presenters use for dialogs and
 * PackageManager.
 */
package com.sydetec.burst.cleaner.mvp.view;

import android.content.Context;

import com.sydetec.burst.cleaner.common.LabelProvider;
import com.sydetec.burst.cleaner.mvp.presenter.Presenter;

/**
 * Mvp view
 */
public interface BaseView<T extends Presenter> extends LabelProvider {

    Context getContext();
}
