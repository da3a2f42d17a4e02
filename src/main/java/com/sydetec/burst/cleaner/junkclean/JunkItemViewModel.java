/*
 * Exposes one JunkItem to the junk list layouts through data binding. The group getters serve
 * summary rows and the icon, label and size getters serve file rows. Each getter returns null when
 * its source field is missing. setItem lets one view model be reused as a row is recycled.
 */
package com.sydetec.burst.cleaner.junkclean;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.burst.cleaner.utils.FormatUtils;

public class JunkItemViewModel extends BaseObservable {
    private JunkItem item;

    public JunkItemViewModel(JunkItem item) {
        this.item = item;
    }

    /**
     * notifyChange with no field id tells the binding that all properties changed, so every getter
     * is read again for the new item.
     */
    public void setItem(JunkItem item) {
        this.item = item;
        notifyChange();
    }

    public String getGroupName() {
        if (this.item.group != null) {
            return this.item.group.name;
        }
        return null;
    }

    /**
     * Formats the group's byte size with two fixed decimals; for example, 1536 bytes give "1.50
     * KB" and 0 gives "0 MB".
     */
    public String getSizeText() {
        if (this.item.group != null) {
            return FormatUtils.formatSizeWith(this.item.group.size, "0.00");
        }
        return null;
    }

    /**
     * appInfo is checked before trashInfo, so an item holding both shows the app's icon; getLabel
     * and getDateText use the same order.
     */
    public Drawable getIcon() {
        if (this.item.appInfo != null) {
            return this.item.appInfo.icon;
        } else if (this.item.trashInfo != null) {
            return this.item.trashInfo.icon;
        }
        return null;
    }

    public String getLabel() {
        if (this.item.appInfo != null) {
            return this.item.appInfo.appName;
        } else if (this.item.trashInfo != null) {
            return this.item.trashInfo.appName;
        }
        return null;
    }

    public String getDateText() {
        if (this.item.appInfo != null) {
            // appInfo.memory is multiplied by 1000 before formatting, while trashInfo.size is used
            // as is. For example, 5 becomes 5000, shown as "4.9 KB".
            return FormatUtils.formatSize(this.item.appInfo.memory * 1000);
        } else if (this.item.trashInfo != null) {
            return FormatUtils.formatSize(this.item.trashInfo.size);
        }
        return null;
    }
}
