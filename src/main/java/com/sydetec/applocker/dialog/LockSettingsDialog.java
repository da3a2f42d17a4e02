/*
 * Shows a settings dialog pinned to the top-right corner, whose three buttons forward clicks to an
 * optional Listener. The constructor sets the window gravity, and onCreate inflates the layout and
 * wires the buttons. A click with no listener set does nothing.
 */
package com.sydetec.applocker.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sydetec.applocker.R;

public class LockSettingsDialog extends AppCompatDialog {

    /**
     * Read at click time rather than captured, so a listener set or replaced after onCreate still
     * receives every later click.
     */
    private Listener listener;

    public LockSettingsDialog(Context context) {
        super(context, R.style.settingDialog);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.TOP | Gravity.RIGHT;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_lock_settings);

        findViewById(R.id.not_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onNotLock();
            }
        });

        findViewById(R.id.forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onForget();
            }
        });

        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onSettings();
            }
        });

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onNotLock();
        void onForget();
        void onSettings();
    }
}
