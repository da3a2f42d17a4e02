/*
 * Declares the binding contract for a large-file row with an icon, a name and a size view.
 * Subclasses keep a FileDeleter in handler and a LargeFileItem2 in largeFile, each set through its
 * own abstract setter. Only the file has a public getter; the handler is reachable only from
 * subclasses.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.largefile.FileDeleter;
import com.sydetec.burst.cleaner.largefile.LargeFileItem2;

public abstract class LargeFileItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView sizeView;

    protected LargeFileItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , TextView nameView
            , TextView sizeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.sizeView = sizeView;
    }
    public abstract void setHandler(@Nullable FileDeleter handler);

    public abstract void setLargeFile(@Nullable LargeFileItem2 largeFile);
    @Nullable
    public LargeFileItem2 getLargeFile() { return largeFile; }

    protected FileDeleter handler;
    protected LargeFileItem2 largeFile;
}
