/*
 * Presents a full-screen bottom sheet with four share buttons for one model. Each click in onClick
 * passes the model and a numeric share type to ShareUtils.shareByType, then the sheet dismisses,
 * even for an unrecognized view id.
 */
package com.sydetec.burst.cleaner.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.model.IModel;
import com.sydetec.burst.cleaner.share.ShareUtils;

/**
 * Bottom share dialog.
 *
 */
public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Keeps the constructor context rather than calling getContext, and passes it to ShareUtils.
     */
    private Context context;
    private IModel model;

    public ShareDialog(@NonNull Context context, IModel model) {
        super(context);
        this.context = context;
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set in onCreate, so the button lookups below succeed only once the sheet is
        // first shown.
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Clears the decor padding and makes the window match the parent in both directions, so
        // the sheet spans the whole screen width.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_messenger).setOnClickListener(this);
        findViewById(R.id.btn_copy).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button id selects a distinct type code that is passed unchanged to ShareUtils.
        switch (v.getId()) {
            case R.id.btn_facebook:
                ShareUtils.shareByType(context, model, 2);
                break;
            case R.id.btn_messenger:
                ShareUtils.shareByType(context, model, 3);
                break;
            case R.id.btn_copy:
                ShareUtils.shareByType(context, model, 4);
                break;
            case R.id.btn_more:
                ShareUtils.shareByType(context, model, 1);
                break;
            default:
                break;
        }
        dismiss();
    }
}
