/*
 * Shows an update prompt as a dialog with the message given in the arguments, with "ok" and
 * "cancel" buttons. The dialog is built from a custom layout, and both buttons go to one
 * UpdateDialogClickListener bound to this fragment.
 */
package com.welratec.subscriber.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.subscriber.R;

public class UpdateDlgFragment extends UpdateDialogFragment {
	private TextView messageView;

	UpdateListener listener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arg = getArguments();
		// The fragment must be given an arguments bundle; the "msg" value fills the message view.
		String msg = arg.getString("msg");

		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View view = layoutInflater.inflate(R.layout.updatedlg_layout, null);
		// One listener object handles both buttons.
		UpdateDialogClickListener listenr = new UpdateDialogClickListener(this);
		AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity())
				.setView(view).setNegativeButton("cancel", listenr)
				.setPositiveButton("ok", listenr);
		((TextView) view.findViewById(R.id.udpatemsg)).setText(msg);

		return dlgBuilder.create();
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

	public void setListener(UpdateListener listener) {
		super.setListener(listener);
	}

	/**
	 * Adds onConfirm and onCancel to the base ConfirmListener for callers that handle both
	 * buttons.
	 */
	public interface UpdateListener extends UpdateDialogFragment.ConfirmListener {
		public void onConfirm();

		public void onCancel();
	}
}
