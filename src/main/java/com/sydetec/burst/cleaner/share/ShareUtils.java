/*
 * Routes a share request for a model to one of four channels: the system share sheet, Facebook,
 * Messenger or the clipboard. It also supplies the text fields those channels need. The title,
 * description, icon URL and share text come from a CleanerShareModel and are null for any other
 * model. The link always comes from ServerUrls.getStoreUrl.
 */
package com.sydetec.burst.cleaner.share;

import android.content.Context;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.model.CleanerShareModel;
import com.sydetec.burst.cleaner.model.IModel;
import com.sydetec.burst.cleaner.net.ServerUrls;
import com.sydetec.common.android.AppLauncher;
import com.sydetec.suandroidbase.utils.ClipboardUtils;

public class ShareUtils {
    /**
     * Codes: 1 is the system share sheet, 2 is Facebook, 3 is Messenger and 4 copies the link. Any
     * other value does nothing.
     */
    public static void shareByType(Context context, IModel model, int shareType) {
        switch (shareType) {
            case 1:
                shareBySystem(context, model);
                break;
            case 2:
                shareFacebook(context, model);
                break;
            case 3:
                shareMessenger(context, model);
                break;
            case 4:
                copyToClipboard(context, model);
                break;
        }
    }

    /**
     * The false flag makes ShareAction use the Facebook dialog; shareMessenger below passes true
     * for Messenger.
     */
    private static void shareFacebook(Context context, IModel model) {
        ShareAction shareAction = new ShareAction(model, false);
        shareAction.share(context);
    }

    private static void shareMessenger(Context context, IModel model) {
        ShareAction shareAction = new ShareAction(model, true);
        shareAction.share(context);
    }

    /**
     * Passes the store URL and the localized share text to AppLauncher.share; for a model that is
     * not a CleanerShareModel the text is null.
     */
    private static void shareBySystem(Context context, IModel model) {
        String url = getShareUrl(model);
        String shareText = getShareText(model);
        AppLauncher.share(context, url, shareText);
    }

    private static void copyToClipboard(Context context, IModel model) {
        // Only the store URL is copied, with no title or description.
        ClipboardUtils.copyText(context, getShareUrl(model));
    }

    /**
     * The title and the two getters after it read public fields only from a CleanerShareModel and
     * return null for any other model type.
     */
    public static String getTitle(IModel model) {
        String title = null;
        if (model instanceof CleanerShareModel) {
            title = ((CleanerShareModel) model).title;
        }
        return title;
    }

    public static String getDescription(IModel model) {
        String description = null;
        if (model instanceof CleanerShareModel) {
            description = ((CleanerShareModel) model).description;
        }
        return description;
    }

    public static String getIconUrl(IModel model) {
        String iconUrl = null;
        if (model instanceof CleanerShareModel) {
            iconUrl = ((CleanerShareModel) model).iconUrl;
        }
        return iconUrl;
    }

    public static String getShareUrl(IModel model) {
        return ServerUrls.getStoreUrl(model);
    }

    /**
     * The text comes from the share_miss_weather string resource filled with the app name; no
     * field of the model is used, only its type.
     */
    public static String getShareText(IModel model) {
        String shareText = null;
        if (model instanceof CleanerShareModel) {
            Context context = OptimizeApplication.getAppContext();
            shareText = context.getString(R.string.share_miss_weather, context.getString(R.string.app_name));
        }
        return shareText;
    }
}
