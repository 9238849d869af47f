/*
 * Dialog fragment that shows the text from its "msg" argument in a custom layout with cancel and
 * ok buttons. Both buttons share one UpdateDialogClickListener, which reads the listener field
 * when a click happens. So setListener can be called at any point before a click. The arguments
 * bundle must be set before the dialog is created.
 */
package com.welratec.subscriber.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.subscriber.R;

public class UpdateDialogFragment extends DialogFragment {
    private TextView messageView;
    ConfirmListener listener ;
    public UpdateDialogFragment() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getArguments() must return a bundle here; a fragment shown without arguments fails at
        // this line.
        String message = this.getArguments().getString("msg");
        View updateView = LayoutInflater.from(this.getActivity()).inflate(R.layout.updatedlg_layout,
                null);
        // This local variable shadows the listener field. The ConfirmListener is reached only
        // through UpdateDialogClickListener, which holds this fragment.
        DialogInterface.OnClickListener listener = new UpdateDialogClickListener(
                this);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity()).setView(updateView).setNegativeButton("cancel",listener).setPositiveButton("ok",listener);
        // The text view is found in the freshly inflated layout, since the dialog builds its own
        // view here.
        TextView messageView = (TextView) updateView
                .findViewById(R.id.udpatemsg);
        messageView.setText(message);
        return dialogBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener ;
    }



    /**
     * Callback for the dialog's two outcomes, set through setListener.
     */
    public interface ConfirmListener{
        public void onConfirm() ;
        public void onCancel();
    }

}
