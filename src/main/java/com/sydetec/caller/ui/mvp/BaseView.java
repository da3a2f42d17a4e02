/*
 * Base contract for MVP views: presenters reach Android through the view's Context.
 */
package com.sydetec.caller.ui.mvp;

import android.content.Context;

import com.sydetec.caller.ui.mvp.presenter.BasePresenter;

public interface BaseView<T extends BasePresenter> {
    Context getContext();
}
