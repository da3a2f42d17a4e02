package com.sydetec.burst.cleaner.view.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the large-file list: rows fade out as their files are deleted.
 */
public class CustomItemAnimator extends DefaultItemAnimator {
    public CustomItemAnimator() {
        setRemoveDuration(400);
    }
}
