/*
 * Loads a contact's photo for a phone number into an ImageView through ImageLoader, passing the
 * list avatar drawable for both drawable arguments.
 */
package com.sydetec.caller.ui.mvp;

import android.widget.ImageView;

import com.sydetec.caller_ui.R;
import com.sydetec.imageloader.ImageLoader;

public class ContactPhotoLoader {
    public static void loadContactPhoto(ImageView view , String phoneNumber) {
        ContactPhotoModel model = new ContactPhotoModel(view.getContext(), phoneNumber);
        ImageLoader.loadImage(view , model , R.drawable.caller_ic_avatar_list , R.drawable.caller_ic_avatar_list);
    }
}
