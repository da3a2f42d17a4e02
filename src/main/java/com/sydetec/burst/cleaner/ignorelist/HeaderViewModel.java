/*
 * Exposes a ListHeader to data binding as a title and an item-count label. setHeader swaps the
 * header and refreshes every bound property.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.databinding.BaseObservable;

public class HeaderViewModel extends BaseObservable {
    private ListHeader header;

    public HeaderViewModel(ListHeader header) {
        this.header = header;
    }

    public void setHeader(ListHeader header) {
        this.header = header;
        notifyChange();
    }

    public String getTitle() {
        return header.title;
    }

    public String getCountText() {
        // The count is appended as is, so a count of 3 reads "3 Items".
        return header.count + " Items";
    }
}
