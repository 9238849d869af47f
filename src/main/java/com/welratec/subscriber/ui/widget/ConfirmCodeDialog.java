/*
 * Shows a confirmation code in a themed dialog and reports a stored confirmed flag to a listener
 * when OK is pressed. ButterKnife binds the code view and both buttons in the constructor, and the
 * binding is released after OK.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.subscriber.R;

/**
 * 
 * <p>描述:确认码弹框<p>
 */
public class ConfirmCodeDialog extends Dialog{
	
	/**
	 * Reaches the outside only through onConfirm, so it must be set before the user presses OK; it
	 * defaults to false.
	 */
	private boolean confirmed;
	private Context context;
	@Bind(R.id.confirm_code) TextView confirm_code;
	private ConfirmListener confirmListener;
	private String code;
	
	/**
	 * Always applies BasedialogTheme. The content view is set before binding so that the bound ids
	 * can be found.
	 */
	public ConfirmCodeDialog(Context context, int theme) {
		super(context, R.style.BasedialogTheme);
		this.context = context;
		setContentView(R.layout.comfirmation_code_dialog);
		ButterKnife.bind(this);
		confirm_code = (TextView)findViewById(R.id.confirm_code);
	}

	public interface ConfirmListener {
		void onConfirm(boolean confirmed);
	}

	public void setConfirmListener(ConfirmListener confirmListener){
		this.confirmListener = confirmListener;
	}
	
	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}
	/**
	 * Puts a fixed label before the code; it needs confirm_code, so call it before OK releases the
	 * binding.
	 */
	public void setCodeText(String code) {
		confirm_code.setText("确认码："+code);
	}

	/**
	 * Cancel only closes the dialog, and OK also notifies the listener. After OK the binding is released and
	 * confirm_code becomes null, so setCodeText must not be called afterwards.
	 */
	@OnClick({R.id.confirm_code_cancel,R.id.confirm_code_ok})
	void codeDialog(View view){
		switch (view.getId()){
			case R.id.confirm_code_ok:
				// The dialog is dismissed first; then the listener receives the flag as last given
				// to setConfirmed.
				this.dismiss();
				if (confirmListener!=null) {
					confirmListener.onConfirm(confirmed);
				}
				ButterKnife.unbind(this);
				break;
			case R.id.confirm_code_cancel:
				this.dismiss();
				break;
		}
	}
}
