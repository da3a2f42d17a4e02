/*
 * Base presenter: start begins its work, and each presenter also supplies a label.
 */
package com.sydetec.burst.cleaner.mvp.presenter;

import com.sydetec.burst.cleaner.common.LabelProvider;

/**
 * Mvp presenter
 */
public interface Presenter extends LabelProvider{
    void start();
}
