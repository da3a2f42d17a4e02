/*
 * Queries the system call log and contacts through the ContentResolver and maps the rows onto
 * SystemCallRecord and ContactRecord objects. Each query closes its cursor in a finally block.
 * When a permission is missing, a query logs the error and returns the rows read so far, or null
 * for a photo, instead of throwing. Instances can be created only inside this package;
 * ContactStoreProvider creates the shared one.
 */
package com.sydetec.caller.sdk.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.sydetec.caller.sdk.model.CallRecord;
import com.sydetec.caller.sdk.model.ContactRecord;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the system call log and contacts.
 */
public class ContactStore {
    /**
     * Every query gets its ContentResolver from this context; ContactStoreProvider passes the
     * application context.
     */
    private final Context context;

    ContactStore(Context context) {
        this.context = context;
    }

    /**
     * limit 0 means every row; orderBy 0 sorts by date (other values by duration); orderType 0 is
     * descending; contactName (a cached name or a number) narrows to one contact; missCall other
     * than 0 keeps missed calls only. Every row is one record (actualCount).
     */
    public List<CallRecord.SystemCallRecord> queryCallRecords(int limit, int orderBy, int orderType,
                                                              String contactName, int missCall,
                                                              boolean actualCount) {
        List<CallRecord.SystemCallRecord> records = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        // A null or empty name adds no filter. The same text is bound to both placeholders, and
        // the match is exact equality against the cached name or the number as stored.
        if (!TextUtils.isEmpty(contactName)) {
            selection.append("(" + CallLog.Calls.CACHED_NAME + " = ? OR " + CallLog.Calls.NUMBER + " = ?)");
            args.add(contactName);
            args.add(contactName);
        }
        if (missCall != 0) {
            // AND is added only when the contact clause already exists, so the missed-call filter
            // can also stand on its own.
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(CallLog.Calls.TYPE + " = ?");
            args.add(String.valueOf(CallLog.Calls.MISSED_TYPE));
        }
        // For example, orderBy 0 with orderType 0 gives the date column descending, newest first;
        // any other orderBy sorts by duration, and any other orderType sorts ascending.
        String sortOrder = (orderBy == 0 ? CallLog.Calls.DATE : CallLog.Calls.DURATION)
                + (orderType == 0 ? " DESC" : " ASC");
        // The column order here fixes the cursor indexes read below, from 0 for the id to 6 for
        // the geocoded location.
        String[] projection = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.GEOCODED_LOCATION};
        Cursor cursor = null;
        try {
            // Selection and arguments are null when no filter applies, so the provider returns
            // every row.
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection,
                    selection.length() > 0 ? selection.toString() : null,
                    args.isEmpty() ? null : args.toArray(new String[0]), sortOrder);
            // query can return null, so the loop checks the cursor before each move.
            while (cursor != null && cursor.moveToNext()) {
                CallRecord.SystemCallRecord record = new CallRecord.SystemCallRecord();
                record.id = cursor.getLong(0);
                record.phoneNumber = cursor.getString(1);
                record.name = cursor.getString(2);
                record.callType = cursor.getInt(3);
                record.date = cursor.getLong(4);
                record.duration = cursor.getLong(5);
                record.location = cursor.getString(6);
                records.add(record);
                // Reading stops after limit rows; for example, limit 1 keeps only the first row in
                // sort order, while 0 or a negative limit reads all rows.
                if (limit > 0 && records.size() >= limit) {
                    break;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early break at the limit.
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

    public List<ContactRecord> queryContacts(String numberKey) {
        List<ContactRecord> contacts = new ArrayList<>();
        // A null or empty key returns an empty list without querying.
        if (TextUtils.isEmpty(numberKey)) {
            return contacts;
        }
        // The key is URI-encoded so that characters such as + or spaces stay inside one path
        // segment of the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(numberKey));
        String[] projection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.NUMBER};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                ContactRecord contact = new ContactRecord();
                contact.contactId = cursor.getLong(0);
                contact.name = cursor.getString(1);
                contact.number = cursor.getString(2);
                contacts.add(contact);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    public Bitmap loadPhoto(long contactId) {
        // A null stream, meaning no photo or a failed open, gives a null bitmap.
        InputStream in = openPhotoStream(contactId);
        if (in == null) {
            return null;
        }
        try {
            // decodeStream returns null when the data cannot be decoded as an image.
            return BitmapFactory.decodeStream(in);
        } finally {
            // The stream is closed whether decoding succeeds or throws; an error while closing is
            // only logged.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public InputStream openPhotoStream(long contactId) {
        ContentResolver resolver = context.getContentResolver();
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        try {
            // Without the high-resolution flag this opens the contact's thumbnail, or returns null
            // when the contact has no photo.
            return ContactsContract.Contacts.openContactPhotoInputStream(resolver, contactUri);
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
