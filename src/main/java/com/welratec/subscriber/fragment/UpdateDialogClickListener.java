/*
 * Maps the update dialog's buttons to the fragment's ConfirmListener. The negative button calls
 * onCancel and any other button calls onConfirm. With no listener set, a click has no effect.
 */
package com.welratec.subscriber.fragment;

import android.content.DialogInterface;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    UpdateDialogClickListener(UpdateDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    final UpdateDialogFragment dialogFragment;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogFragment.listener != null) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialogFragment.listener.onCancel();
            } else {
                dialogFragment.listener.onConfirm();
            }
        }

    }

}
