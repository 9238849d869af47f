/*
 * Acts on the picture-source dialog choice: item 0 opens the gallery picker and any other index
 * opens the camera, so the order of the source array must match.
 */
package com.welratec.subscriber.fragment;

import android.content.DialogInterface;

class PicSourceDialogListener implements DialogInterface.OnClickListener {
    final HeadPicClickListener headPicClickListener;

    PicSourceDialogListener(HeadPicClickListener headPicClickListener) {
        this.headPicClickListener = headPicClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == 0) {
            headPicClickListener.personFragment.openGallery();
        } else {
            headPicClickListener.personFragment.openCamera();
        }
    }
}
