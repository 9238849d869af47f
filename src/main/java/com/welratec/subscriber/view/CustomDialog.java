/*
 * Builds a themed dialog whose layout is picked from four types, fills in the title, body and
 * button labels when the window is created, and passes each button tap to a listener before
 * closing itself. The constructors only store their arguments, and every view lookup waits for
 * onCreate, so texts must be given before the dialog is first shown; setContent can change the
 * body afterwards. Both loading types start a progress animation in onStart, and only
 * LOADING_DIALOG wires a close icon. Any click routed through onClick dismisses the dialog,
 * whether or not a listener is set.
 */
package com.welratec.subscriber.view;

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

import com.welratec.subscriber.R;
import com.welratec.lib.log.Logger;

/**
 * 自定义对话框
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
	private final static String TAG = "CustomDialog";

	public enum Type {
		ONEBTN_DIALOG, TWOBTN_DIALOG, LOADING_DIALOG, DISABLE_CANCEL_DIALOG
	}

	// 按Type的次序添加布局
	private static final int[] LAYOUT_IDS = { R.layout.dlg_one_btn,
			R.layout.dlg_two_btn, R.layout.dlg_loading,
			R.layout.discancelable_loading };

	private Type type;
	private DialogListener listener;
	private String title, content;
	private String positiveText, negativeText;
	private Context context;

	public static interface DialogListener {
		public void onOkClick(View v);

		public void onCancelClick(View v);

		public void onLoadingCloseClick(View v);
	}

	/**
	 * Lets a caller override just the callbacks it needs; the others do nothing.
	 */
	public static class NoOpDialogListener implements DialogListener {

		@Override
		public void onOkClick(View v) {
		}

		@Override
		public void onCancelClick(View v) {
		}

		@Override
		public void onLoadingCloseClick(View v) {
		}
	}

	public CustomDialog(Context context, Type type) {
		this(context, type, null);
	}

	public CustomDialog(Context context, Type type, String content) {
		this(context, type, content, R.style.BasedialogTheme);
	}

	public CustomDialog(Context context, Type type, String content, int theme) {
		this(context, type, null, content, theme);
	}

	public CustomDialog(Context context, Type Type, String title, String content) {
		this(context, Type, title, content, null, null,
				R.style.BasedialogTheme);
	}

	public CustomDialog(Context context, Type Type, String title,
			String content, int theme) {
		this(context, Type, title, content, null, null, theme);
	}

	public CustomDialog(Context context, Type type, String title,
			String content, String okBtnStr, String cancelBtnStr) {
		this(context, type, title, content, okBtnStr, cancelBtnStr,
				R.style.BasedialogTheme);
	}

	/**
	 * All other constructors end here. A null title, content or button text keeps the layout's own
	 * text, and a null or empty title also hides the title bar when the layout has a title view.
	 */
	public CustomDialog(Context context, Type Type, String title,
			String content, String okBtnStr, String cancelBtnStr, int theme) {
		super(context, theme);
		this.context = context;
		this.type = Type;
		this.title = title;
		this.content = content;
		this.positiveText = okBtnStr;
		this.negativeText = cancelBtnStr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutId = getLayoutId(type);
		setContentView(layoutId);

		// Only LOADING_DIALOG skips the text setup. DISABLE_CANCEL_DIALOG falls into the branch
		// below, where each lookup is null-checked, so any view its layout lacks is passed over.
		if (type == Type.LOADING_DIALOG) {
			ImageView closeBtn = (ImageView) findViewById(R.id.loading_close);
			if (closeBtn != null) {
				closeBtn.setOnClickListener(this);
			}
		} else {
			TextView dlgTitle = (TextView) findViewById(R.id.dlg_title);
			if (dlgTitle != null) {
				if (!TextUtils.isEmpty(title)) {
					dlgTitle.setText(title);
				} else {
					// With no title, the title row is removed and the main layout gets a minimum
					// height from notitledlg_minheight, so the dialog keeps a set height with only
					// the body shown.
					View dlgTitleLayout = findViewById(R.id.dlg_title_layout);
					if (dlgTitleLayout != null) {
						dlgTitleLayout.setVisibility(View.GONE);
					}
					View mainLayout = findViewById(R.id.dialoglayout);
					int diaLayoutMinHeight = context.getResources()
							.getDimensionPixelSize(R.dimen.notitledlg_minheight);
					if (mainLayout != null) {
						mainLayout.setMinimumHeight(diaLayoutMinHeight);
					}
				}
			}
			TextView contextText = (TextView) findViewById(R.id.tv_content);
			if (contextText != null) {
				if (!TextUtils.isEmpty(content)) {
					contextText.setText(content);
				}
			}
			Button okBtn = (Button) findViewById(R.id.btn_ok);
			Button cancelBtn = (Button) findViewById(R.id.btn_cancel);
			if (okBtn != null) {
				if (!TextUtils.isEmpty(positiveText)) {
					okBtn.setText(positiveText);
				}
				okBtn.setOnClickListener(this);
			}
			if (cancelBtn != null) {
				if (!TextUtils.isEmpty(negativeText)) {
					cancelBtn.setText(negativeText);
				}
				cancelBtn.setOnClickListener(this);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every show, so the animation restarts each time. The layouts of both loading
		// types must contain load_progressBar, which is used here without a null check.
		if (type == Type.LOADING_DIALOG || type == Type.DISABLE_CANCEL_DIALOG) {
			Animation progressAnimation = AnimationUtils.loadAnimation(context,
					R.anim.loading_progress);
			ImageView progressBar = (ImageView) findViewById(R.id.load_progressBar);
			progressBar.startAnimation(progressAnimation);
		}
	}

	/**
	 * 设置对话框回调事件
	 */
	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// A view id outside the switch reaches only dismiss. The callback runs before dismiss, so
		// isShowing is still true inside the listener.
		if (listener != null) {
			switch (v.getId()) {
			case R.id.btn_ok:
				listener.onOkClick(v);
				break;
			case R.id.btn_cancel:
				listener.onCancelClick(v);
				break;
			case R.id.loading_close:
				listener.onLoadingCloseClick(v);
				break;
			default:
				break;
			}
		}
		dismiss();
	}

	/**
	 * 根据类型返回响应的布局文件
	 */
	private int getLayoutId(Type type) {
		// Starts from the one-button layout; the default branch only logs, and every current Type
		// has its own case.
		int layoutId = LAYOUT_IDS[0];
		switch (type) {
		case ONEBTN_DIALOG:
			layoutId = LAYOUT_IDS[0];
			break;
		case TWOBTN_DIALOG:
			layoutId = LAYOUT_IDS[1];
			break;
		case LOADING_DIALOG:
			layoutId = LAYOUT_IDS[2];
			break;
		case DISABLE_CANCEL_DIALOG:
			layoutId = LAYOUT_IDS[3];
			break;
		default:
			Logger.getInstance().d(TAG, "invalid dialog layoutId");
			break;
		}
		return layoutId;
	}

	/**
	 * Updates the body of a dialog that is already created. A null or empty string leaves the
	 * current text, and before onCreate has set the layout there is no tv_content, so nothing
	 * changes.
	 */
	public void setContent(String content) {
		TextView contextText = (TextView) findViewById(R.id.tv_content);
		if (contextText != null) {
			if (!TextUtils.isEmpty(content)) {
				contextText.setText(content);
			}
		}
	}
}
