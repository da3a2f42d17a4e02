// Stand-in for the maker's ad SDK (com.sydetec.ad): refresh of the cloud ad config; nothing to fetch.
package com.sydetec.ad.cloudconfig;

import android.content.Context;

public class CloudConfig {
    public static void refresh(Context context) {
    }
}
