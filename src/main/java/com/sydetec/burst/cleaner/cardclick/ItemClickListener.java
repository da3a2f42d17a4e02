/*
 * Wraps a position-aware handler as a View.OnClickListener; each click forwards the position
 * stored at construction, together with the clicked view.
 */
package com.sydetec.burst.cleaner.cardclick;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickHandler callback;
    final int position;

    public ItemClickListener(ItemClickHandler callback, int position){
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickHandler{
        void onItemClick(int position, View view);
    }
}
