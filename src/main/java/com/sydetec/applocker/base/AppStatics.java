/*
 * Declares an app-level subclass of StaticsBase that adds no members of its own.
 */
package com.sydetec.applocker.base;

import com.sydetec.suandroidbase.statics.StaticsBase;

public class AppStatics extends StaticsBase {
}
