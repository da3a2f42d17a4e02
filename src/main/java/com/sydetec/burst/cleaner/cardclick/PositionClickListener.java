/*
 * Adapts ResultCard's argument-less action callback to one that takes a position, passing the
 * value fixed at construction each time the action fires.
 */
package com.sydetec.burst.cleaner.cardclick;

import com.sydetec.burst.cleaner.view.ResultCard;

public final class PositionClickListener implements ResultCard.OnActionClickListener {
    final PositionCallback run;
    final int position;

    public PositionClickListener(PositionCallback run, int position){
        this.run = run;
        this.position = position;
    }

    @Override
    public void onActionClick() {
        run.onPosition(position);
    }

    public interface PositionCallback {
        void onPosition(int position);
    }
}
