/*
 * Reports whether fingerprint authentication can be used: the permission must be granted, the
 * hardware detected and a fingerprint enrolled, and the first failing check returns false.
 */
package com.sydetec.applocker.security;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintHelper {

    public static boolean isAvailable(Context context) {

        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);

        // Permission is checked first, so the manager is queried only once fingerprint use is
        // allowed.
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        if (!fingerprintManager.isHardwareDetected()) {
            return false;
        }

        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return false;
        }

        return true;
    }
}
