package com.sydetec.burst.cleaner.model.holder;

/**
 * Holder class for update counting;
 */

public class CountHolder{
    /**
     * Set once in the constructor; there is no setter.
     */
    private int count;

    public CountHolder(int count){
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
