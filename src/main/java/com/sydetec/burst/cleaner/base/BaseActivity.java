/*
 * Wraps each subclass layout inside a shared base layout that holds a toolbar and a content frame,
 * unless the subclass opts out through shouldSkipBaseLayout. The final setContentView and
 * addContentView overloads send content into that frame, so subclasses must set their content
 * after super.onCreate has run. The back key and the toolbar Up button both go through goBack.
 * goBack first offers the event to registered listeners, newest first. If none handles it and this
 * activity is the task root with an up intent available, it starts that intent and finishes;
 * otherwise the default back behaviour runs. Title setters are mirrored onto the toolbar.
 */
package com.sydetec.burst.cleaner.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sydetec.burst.cleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Toolbar taken from the base layout; it stays null when shouldSkipBaseLayout returns true.
     */
    private Toolbar toolbar;

    /**
     * Receives all subclass content; null until onCreate inflates the base layout, and it stays
     * null when the base layout is skipped.
     */
    private FrameLayout contentFrame;

    /**
     * Kept in registration order; dispatchBack asks the last added listener first.
     */
    private List<BackListener> backListeners = new ArrayList<>();

    /**
     * Lets screens or fragments intercept back navigation; returning true stops goBack from doing
     * anything further.
     */
    public interface BackListener {
        /**
         *
         * @param isBackKey true:KeyCode.KEYCODE_BACK false:Toolbar上Up button
         * @return true:已处理back事件
         */
        boolean handleBack(boolean isBackKey);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!shouldSkipBaseLayout()) {
            // super is called directly because this class's own setContentView routes into
            // contentFrame, which does not exist until this layout is inflated.
            super.setContentView(R.layout.activity_base);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            contentFrame = (FrameLayout) findViewById(R.id.content_frame);
            // Installing the toolbar as the action bar makes its Up arrow arrive in
            // onOptionsItemSelected as android.R.id.home.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Clears contentFrame and inflates the layout into it, so the toolbar above stays in place; if
     * contentFrame is still null the call does nothing.
     */
    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        if (!shouldSkipBaseLayout()) {
            if (contentFrame != null) {
                contentFrame.removeAllViews();
                getLayoutInflater().inflate(layoutResID, contentFrame);
            }
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * Same replace-in-frame rule, applied to a ready-made view.
     */
    @Override
    public final void setContentView(View view) {
        if (!shouldSkipBaseLayout()) {
            if (contentFrame != null) {
                contentFrame.removeAllViews();
                contentFrame.addView(view);
            }
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        if (!shouldSkipBaseLayout()) {
            if (contentFrame != null) {
                contentFrame.removeAllViews();
                contentFrame.addView(view, params);
            }
        } else {
            super.setContentView(view, params);
        }
    }

    /**
     * Appends to contentFrame without clearing it, unlike the setContentView overloads.
     */
    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        if (!shouldSkipBaseLayout()) {
            if (contentFrame != null) {
                contentFrame.addView(view,params);
            }
        } else {
            super.addContentView(view, params);
        }
    }

    /**
     * Final, so every back key press goes through goBack with isBackKey true.
     */
    @Override
    public final void onBackPressed() {
        goBack(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow takes the same path as the back key but passes false, and the menu event is
        // reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            goBack(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both title setters and this one write to toolbar, which is only assigned when the base
     * layout is used.
     */
    @Override
    public final void setTitleColor(@ColorInt int textColor) {
        super.setTitleColor(textColor);
        toolbar.setTitleTextColor(textColor);
    }

    @Override
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        toolbar.setTitle(titleId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        toolbar.setTitle(title);
    }

    /**
     * Order matters: listeners, then the up intent only when this is the last activity in its
     * task, then default back. For example, a root activity whose resolveUpIntent returns a parent
     * screen opens that parent and finishes itself instead of leaving the app.
     */
    protected void goBack(boolean isBackKey) {
        if (dispatchBack(isBackKey)) {
            return;
        }
        if (isTaskRoot()) {
            Intent upIntent = resolveUpIntent();
            if (upIntent != null) {
                startActivity(upIntent);
                finish();
                return;
            }
        }

        super.onBackPressed();
    }

    protected boolean dispatchBack(boolean isBackKey) {
        if (backListeners.isEmpty()) {
            return false;
        } else {
            // Walking from the end gives the newest listener priority; the first one to return
            // true ends the walk and the older ones are not asked.
            final ListIterator<BackListener> iterator = backListeners.listIterator(backListeners.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().handleBack(isBackKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returning null makes task-root activities fall through to default back behaviour; subclasses
     * override this to supply a parent screen.
     */
    protected Intent resolveUpIntent() {
        return null;
    }

    /**
     * Re-adding a listener that is already present moves it to the end, so it becomes the first
     * one asked and the list never holds it twice.
     */
    public final void addBackListener(BackListener backListener) {
        if (backListeners.contains(backListener)) {
            backListeners.remove(backListener);
        }
        backListeners.add(backListener);
    }

    public final void removeBackListener(BackListener backListener) {
        backListeners.remove(backListener);
    }

    /**
     * Read in onCreate and in every content call, so it needs to return the same value each time
     * for content to land where the layout expects it.
     */
    protected abstract boolean shouldSkipBaseLayout();
}
