/*
 * Passes a view click on to a callback along with the position fixed at construction, so one
 * shared callback can tell which item was clicked.
 */
package com.sydetec.applocker.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final Callback callback;
    final int position;

    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface Callback {
        void onItemClick(int position, View view);
    }
}
