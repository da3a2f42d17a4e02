package com.sydetec.caller.sdk;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.caller.sdk.model.CallRecord;
import com.sydetec.caller.sdk.model.ContactRecord;

import java.io.InputStream;
import java.util.List;

/**
 * Call-state monitoring plus the call log and contact queries behind it.
 */
public interface CallMonitor {
    boolean isMonitoring();

    void addCallback(@NonNull CallStateCallback callback);

    @NonNull
    List<CallRecord.SystemCallRecord> loadAllCallRecords();

    /**
     * limit 0 means no limit; orderType 0 is newest first; contactName matches a cached name or a
     * number; missCall other than 0 keeps missed calls only.
     */
    @NonNull
    List<CallRecord.SystemCallRecord> queryCallRecords(int limit, int orderBy, int orderType, String contactName,
                                                       int missCall, boolean actualCount);

    @NonNull
    List<ContactRecord> queryContacts(String numberKey);

    @Nullable
    Bitmap loadContactPhoto(String numberKey);

    InputStream openContactPhotoStream(String numberKey);
}
