/*
 * start is where a presenter begins its work; CallLogPresenter loads its records there.
 */
package com.sydetec.caller.ui.mvp.presenter;

public interface BasePresenter {
    void start();
}
