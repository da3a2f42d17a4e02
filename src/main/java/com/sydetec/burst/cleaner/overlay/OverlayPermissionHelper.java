/*
 * Asks the user, in a dialog, whether to grant the permission to draw over other apps. Confirming
 * hands the request to OverlayHelper with this app's package name and the caller's request code;
 * cancelling only closes the dialog.
 */
package com.sydetec.burst.cleaner.overlay;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydetec.burst.cleaner.R;
import com.sydetec.suandroidbase.permission.OverlayHelper;

public class OverlayPermissionHelper {
    public static void showPermissionDialog(@NonNull final Activity activity, final int requestCode) {
        // Because cancelable is false, the dialog closes only through one of its two buttons, and
        // both of them dismiss it.
        new MaterialDialog.Builder(activity)
                .title(R.string.permission_title)
                .content(R.string.draw_over_permissions_message)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                       @Override
                       public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                           // Passes the activity's own package name, so the permission is
                           // requested for this app, along with the request code unchanged.
                           OverlayHelper.requestOverlayPermission(activity, activity.getPackageName(), requestCode);
                           dialog.dismiss();
                       }
                   }
                )
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
