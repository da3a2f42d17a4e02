/*
 * Lets presenters reach the view's Android Context for resources and packages.
 */
package com.sydetec.applocker.mvp;

import android.content.Context;

public interface BaseView<T> {
    Context getContext();
}
