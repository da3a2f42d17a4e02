/*
 * Shares a link built from a model through the Facebook share dialog or the Messenger dialog.
 * share collects the image, title, description and URL from ShareUtils into one ShareLinkContent.
 * The constructor flag then picks the dialog. When the chosen dialog cannot show link content, a
 * toast appears in its place.
 */
package com.sydetec.burst.cleaner.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.TintContextWrapper;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.model.IModel;

public class ShareAction {
    private final IModel model;
    private boolean useMessenger = false;

    /**
     * The flag is fixed at construction; true sends to Messenger and false to the Facebook feed
     * dialog.
     */
    public ShareAction(IModel model, boolean isMessenger) {
        this.model = model;
        this.useMessenger = isMessenger;
    }

    public void share(Context context) {
        // resolve the context
        if (context instanceof TintContextWrapper) {
            context = ((TintContextWrapper) context).getBaseContext();
        }

        // Each field comes from ShareUtils, so a model that is not a CleanerShareModel gives null
        // title, description and image URL.
        ShareLinkContent urlContent = new ShareLinkContent.Builder()
                .setImageUrl(Uri.parse(ShareUtils.getIconUrl(model)))
                .setContentTitle(ShareUtils.getTitle(model))
                .setContentDescription(ShareUtils.getDescription(model))
                .setContentUrl(Uri.parse(ShareUtils.getShareUrl(model)))
                .build();

        if (useMessenger) {
            shareViaMessenger((Activity) context, urlContent);
        } else {
            shareViaFacebook((Activity) context, urlContent);
        }
    }

    private void shareViaFacebook(Activity context, ShareLinkContent urlContent) {
        // canShow checks whether the dialog can present link content on this device. The toast
        // covers the case where it cannot.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.show(urlContent);
        } else {
            Toast.makeText(context, R.string.toast_no_facebook, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareViaMessenger(Activity context, ShareLinkContent urlContent) {
        // Same check as the Facebook path, but for the Messenger dialog, with its own toast text.
        if (MessageDialog.canShow(ShareLinkContent.class)) {
            MessageDialog mShareDialog = new MessageDialog(context);
            mShareDialog.show(urlContent);
        } else {
            Toast.makeText(context, R.string.toast_no_messenger, Toast.LENGTH_SHORT).show();
        }
    }
}
