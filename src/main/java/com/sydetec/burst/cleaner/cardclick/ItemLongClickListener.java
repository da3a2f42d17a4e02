/*
 * Wraps a position-aware handler as a View.OnLongClickListener, forwarding the position stored at
 * construction and the pressed view.
 */
package com.sydetec.burst.cleaner.cardclick;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    final ItemLongClickHandler callback;
    final int position;

    public ItemLongClickListener(ItemLongClickHandler callback, int position){
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The handler's result goes back to Android, where true marks the long click as consumed.
        return callback.onItemLongClick(position, v);
    }

    public interface ItemLongClickHandler{
        boolean onItemLongClick(int position, View view);
    }
}
