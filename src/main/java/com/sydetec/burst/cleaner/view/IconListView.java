/*
 * Draws a row of square icons as tall as the view, left to right, stopping before the first icon
 * that would not fit. setIconList replaces the list and requests a redraw.
 */
package com.sydetec.burst.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of app icons, each as tall as the view, drawn left to right until the width runs out.
 */
public class IconListView extends View {
    private final List<Drawable> icons = new ArrayList<>();

    public IconListView(Context context) {
        this(context, null);
    }

    public IconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconList(List<Drawable> iconList) {
        // The given list is copied, so later changes to it do not affect drawing; null just
        // empties the row.
        icons.clear();
        if (iconList != null) {
            icons.addAll(iconList);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getHeight();
        // For a height of 40, the gap is 10, so icons start at 0, 50 and 100. With a width of 120,
        // the third icon would end at 140, so the loop stops after two.
        int gap = size / 4;
        int left = 0;
        for (Drawable icon : icons) {
            if (icon == null) {
                // A null entry is skipped without taking up space, so the next icon moves into its
                // place.
                continue;
            }
            if (left + size > getWidth()) {
                break;
            }
            icon.setBounds(left, 0, left + size, size);
            icon.draw(canvas);
            left += size + gap;
        }
    }
}
