/*
 * Builds a dialog whose layout is picked from five layouts by its Type and whose title, message
 * and button labels come from the constructor. Every constructor chains into the seven-argument
 * one, which only stores these values. onCreate sets the chosen layout and fills in whichever
 * title, message and button views that layout has, skipping any it lacks. A click on the close
 * icon or a button goes to the DialogClickListener if one is set and then dismisses the dialog.
 * The loading and non-cancelable types start a progress animation in onStart.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.R;

/** 自定以的dialog窗口*/
@NBSInstrumented
public class CustomDialog extends Dialog implements View.OnClickListener{

    private static final String TAG = "CustomDialog";

    /**点击button的回调接口*/
	private DialogClickListener listener;

	/**当前弹出对话框的类型*/
	private CustomDialog.Type dialogType;

	/**背景Dialog的窗口标题*/
	private String title;

	/**背景Dialog中的窗口内容*/
	private String message;

	private String positiveText;

	private String negativeText;

	private Context context;

    /**
     * getLayoutId indexes this array in the same order as the Type constants, so a new Type needs
     * both a layout here and a case there.
     */
    private static final int[] layoutIds = new int[] {
    		R.layout.dlg_one_btn,
    		R.layout.dlg_two_btn,
    		R.layout.dlg_loading,
			R.layout.discancelable_loading,
			R.layout.dlg_two_btn_quanx
	};
    
    /**
     * 枚举定义的dialog显示类别*/
    public enum Type{
    	ONEBTN_DIALOG,
    	TWOBTN_DIALOG,
    	LOADING_DIALOG,
		DISABLE_CANCEL_DIALOG,
		TWOBTN_DIATWO_QUANX
	}

	public CustomDialog(Context context, CustomDialog.Type dialogType) {
		this(context, dialogType, null);
	}

	public CustomDialog(Context context, CustomDialog.Type dialogType, String message) {
		// Uses the BasedialogTheme style when no theme id is given, as every constructor without a
		// themeId does.
		this(context, dialogType, message, R.style.BasedialogTheme);
	}

	public CustomDialog(Context context, CustomDialog.Type dialogType, String message, int themeId) {
		// Passes a null title, so dialogs built this way always get the no-title handling in
		// onCreate.
		this(context, dialogType, null, message, themeId);
	}

	public CustomDialog(Context context, CustomDialog.Type dialogType, String title, String message) {
		this(context, dialogType, title, message, null, null);
	}

	public CustomDialog(Context context, CustomDialog.Type dialogType, String title, String message, int themeId) {
		this(context, dialogType, title, message, null, null, themeId);
	}

	public CustomDialog(Context context, CustomDialog.Type dialogType, String title, String message,
                        String positiveText, String negativeText) {
		this(context, dialogType, title, message, positiveText, negativeText, R.style.BasedialogTheme);
	}

	public CustomDialog(Context context, CustomDialog.Type dialogType, String title, String message,
                        String positiveText, String negativeText, int themeId) {
		super(context,themeId);
		this.context = context;
		this.dialogType = dialogType;
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
	}
	
	/**
     * 初始化Dialog界面布局
     * 参数savedInstanceState
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layId = getLayoutId(dialogType);
		setContentView(layId);
		// The loading layout only wires its close icon. Returning here skips the title, message
		// and button setup.
		if (dialogType == Type.LOADING_DIALOG) {
			ImageView loadingImgView = (ImageView) findViewById(R.id.loading_close);
			if (loadingImgView != null) {
				loadingImgView.setOnClickListener(this);
			}
			return ;
		}
		TextView titleTV = (TextView) CustomDialog.this.findViewById(R.id.dlg_title);
		if (titleTV != null) {
			if (!TextUtils.isEmpty(title)) {
				titleTV.setText(title);
			} else {
				// With no title, the title bar is hidden and the dialog body gets the
				// notitledlg_minheight minimum height.
				View view = findViewById(R.id.dlg_title_layout);
				if(view != null) {
					view.setVisibility(View.GONE);
				}
				View dialogLayout = findViewById(R.id.dialoglayout);
				int minHeight = context.getResources().getDimensionPixelSize(R.dimen.notitledlg_minheight);
				if(dialogLayout != null) {
					dialogLayout.setMinimumHeight(minHeight);
				}
			}
		}
		TextView contentTV = (TextView) findViewById(R.id.tv_content);

		// A null or empty message leaves the layout's own text in place.
		if (contentTV != null && !TextUtils.isEmpty(message)) {
			contentTV.setText(message);
		}

		Button ok = (Button) CustomDialog.this.findViewById(R.id.btn_ok);
		Button cancel = (Button) CustomDialog.this
				.findViewById(R.id.btn_cancel);
		if (ok != null) {
			// Null or empty labels keep the button text from the layout.
			if (!TextUtils.isEmpty(positiveText)) {
				ok.setText(positiveText);
			}
			ok.setOnClickListener(this);
		}
		if (cancel != null) {
			if (!TextUtils.isEmpty(negativeText)) {
				cancel.setText(negativeText);
			}
			cancel.setOnClickListener(this);
		}

	}

	/**
	* @see android.app.Dialog#onStart()
	*/
	@Override
	protected void onStart() {
		super.onStart();
		// Only these two types animate. Their layouts must contain load_progressBar, because the
		// view is used without a null check.
		if (dialogType == Type.LOADING_DIALOG || dialogType == Type.DISABLE_CANCEL_DIALOG) {
			ImageView loadIV = (ImageView) findViewById(R.id.load_progressBar);
			Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_progress);
			loadIV.startAnimation(outAnimation);
		}
	}

	/**
	 * 设置dialog按钮响应事件监听器对象*/
	public void setDialogListener(DialogClickListener listener){
		this.listener = listener;
	}

	private int getLayoutId(Type type){
		// Starts from the one-button layout, which is kept for any type the switch does not list.
		int layId = layoutIds[0];
		switch (type) {
		case ONEBTN_DIALOG:
			layId = layoutIds[0];
			break;
		case LOADING_DIALOG:
			layId = layoutIds[2];
			break;
		case TWOBTN_DIALOG:
			layId = layoutIds[1];
			break;
		case DISABLE_CANCEL_DIALOG:
			layId = layoutIds[3];
			break;
		case TWOBTN_DIATWO_QUANX:
			layId = layoutIds[4];
			break;
		default:
			Logger.getInstance().d(TAG,"invalid dialog layoutId");
		}
		
		return layId;
	}

    /**
     * 从外面设置messaeg
     * 参数message
     */
    public void setMessage(String message){
    	TextView contentTV = (TextView) findViewById(R.id.tv_content);
		// Finds the view at call time, so this only has an effect once onCreate has set the
		// content view. An empty message is ignored, so it cannot clear the text.
		if (contentTV != null && !TextUtils.isEmpty(message)) {
			contentTV.setText(message);
		}
    }
	/**
     * click事件按钮的回调
     * 参数v
     */
	@Override
	public void onClick(View v) {
		// Paired with onClickEventExit at the end, so the tracing engine records each click as one
		// complete event.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (listener != null) {
			
			switch (v.getId()) {
			case R.id.loading_close:
				listener.onCloseClick(v);
				break;
			case R.id.btn_ok:
				listener.onOkClick(v);
				break;
			case R.id.btn_cancel:
				listener.onCancelClick(v);
				break;
			default:
				break;
			}
		}
		// Dismisses after every click, with or without a listener; callbacks run while the dialog
		// is still showing.
		dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
	
	public interface DialogClickListener {
		abstract void onCloseClick(View view);

		public abstract void onOkClick(View view);
		
		public abstract void onCancelClick(View view);
	}
	
	/**
	 * No-op implementation; subclass it to override only the callbacks you need.
	 */
	public static class EmptyDialogClickListener implements DialogClickListener{

		@Override
		public void onCloseClick(View view) {}

		@Override
		public void onOkClick(View view) {}

		@Override
		public void onCancelClick(View view) {}
	}
}
