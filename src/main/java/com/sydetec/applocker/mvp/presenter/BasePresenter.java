/*
 * Declares start, where each presenter here begins its screen's work.
 */
package com.sydetec.applocker.mvp.presenter;

public interface BasePresenter {
    void start();
}
