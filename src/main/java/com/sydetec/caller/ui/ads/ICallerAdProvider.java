/*
 * Contract for supplying optional ad views for two screens; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.sydetec.caller.ui.ads;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

@Keep
public interface ICallerAdProvider {
    @Nullable View getContactDetailAdView(@NonNull Context context);

    @Nullable View getAfterCallAdView(@NonNull Context context);
}
