/*
 * Image source that hands the image loader a contact photo stream for one phone number, opened
 * through CallManager when getSource is called. The phone number is also set as the source id, so
 * two loads for the same number carry the same id.
 */
package com.sydetec.caller.ui.mvp;

import android.content.Context;

import com.sydetec.caller.sdk.CallManager;
import com.sydetec.imageloader.glide.customsrc.CustomStreamSource;

import java.io.InputStream;

public class ContactPhotoModel extends CustomStreamSource {

    private Context mCxt;
    private String phoneNumber;

    public ContactPhotoModel(Context context, String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.mCxt = context;
        setId(phoneNumber);
    }

    @Override
    protected void cancel() {

    }

    @Override
    protected void cleanup() {

    }

    @Override
    public InputStream getSource() {
        return CallManager.getInstance(mCxt).openContactPhotoStream(phoneNumber);
    }
}
