// Stand-in for play-services-ads NativeAdOptions (refused by the registry): the AdChoices corner constants.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    private NativeAdOptions() {
    }
}
