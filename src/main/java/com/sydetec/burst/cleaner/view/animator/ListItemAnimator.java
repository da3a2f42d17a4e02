package com.sydetec.burst.cleaner.view.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the cleaning lists: removed rows fade out one by one.
 */
public class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setRemoveDuration(300);
    }
}
