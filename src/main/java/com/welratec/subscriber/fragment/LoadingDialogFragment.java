/*
 * Builds its dialog as a CustomDialog of type LOADING_DIALOG showing the stored message;
 * setMessage must run before the dialog is created, because onCreateDialog reads the field only at
 * that moment.
 */
package com.welratec.subscriber.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.welratec.subscriber.view.CustomDialog;

/**
 * The loading dialog that BaseActivity.showLoading shows and hideLoading dismisses.
 */
public class LoadingDialogFragment extends DialogFragment {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity(), CustomDialog.Type.LOADING_DIALOG, message);
    }
}
