package com.welratec.subscriber.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welratec.subscriber.ui.widget.CustomDialog;
import com.welratec.subscriber.ui.widget.CustomDialog.DialogClickListener;
import com.welratec.subscriber.ui.widget.CustomDialog.Type;

/**
 * 对话框弹出助手工具类
 */
@SuppressWarnings("deprecation")
public class DialogUtils {

	/**
	 * 列表弹出对话框
	 * 
	 * @param context
	 *            上下文对象
	 * @param title
	 *            列表标题
	 * @param items
	 *            列表的item
	 * @param listener
	 *            点击监听
	 * @return 新的对话框
	 */
	public static AlertDialog showListDialog(Context context, String title,
			CharSequence[] items, DialogInterface.OnClickListener listener) {

		// The returned dialog is already showing, and a tap outside it dismisses it.
		AlertDialog dlg = new AlertDialog.Builder(context).setTitle(title)
				.setItems(items, listener).create();
		dlg.setCanceledOnTouchOutside(true);// 点击空白区域对话框自动消失
		dlg.show();
		
		return dlg;
	}

	/**
	 * 单按钮弹出框
	 * 
	 * @param context
	 *            上下文对象
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param buttonText
	 *            单个按钮的说明
	 * @param listener
	 *            点击监听回调
	 */
	public static void showOneButtonDialog(Context context, String title,
			String content, String buttonText,
			DialogClickListener listener) {
		// Passing null for the second button text fits the one-button type.
		CustomDialog dlg = new CustomDialog(context, Type.ONEBTN_DIALOG, title, content,
				buttonText, null);
		dlg.setDialogListener(listener);
		dlg.setCanceledOnTouchOutside(true);
		dlg.show();
	}

	/**
	 * 双按钮弹出框
	 * 
	 * @param context
	 *            上下文对象
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param buttonTxt
	 *            确定按钮
	 * @param backButtonTxt
	 *            返回，取消按钮
	 */
	public static void showTwoButtonDialog(Context context, String title,
			String content, String buttonTxt, String backButtonTxt,
			DialogClickListener listener) {
		// Touch-outside behavior is left at the dialog default here, unlike the one-button and
		// QUANX variants.
		CustomDialog dlg = new CustomDialog(context, Type.TWOBTN_DIALOG, title,
				content, buttonTxt, backButtonTxt);
		dlg.setDialogListener(listener);
		dlg.show();
	}

	/**
	 * 双按钮弹出框 可以设置可否取消dialog
	 * 
	 * @param context
	 *            上下文对象
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param buttonTxt
	 *            确定按钮
	 * @param backButtonTxt
	 *            返回，取消按钮
	 */
	public static void showCancelableTwoButtonDialog(Context context,
			String title, String content, String buttonTxt,
			String backButtonTxt, DialogClickListener listener,boolean isCanCel) {
		// With isCanCel false the back key cannot dismiss the dialog, and neither can a tap
		// outside, because a non-cancelable Dialog ignores both.
		CustomDialog dlg = new CustomDialog(context, Type.TWOBTN_DIALOG, title,
				content, buttonTxt, backButtonTxt);
		dlg.setDialogListener(listener);
		dlg.setCancelable(isCanCel);
		dlg.show();
	}

    /**
     * 双按钮弹出框
     *
     * @param context
     *            上下文对象
     * @param title
     *            标题
     * @param content
     *            内容
     * @param buttonTxt
     *            确定按钮
     * @param backButtonTxt
     *            返回，取消按钮
     */
    public static void showTwoButtonQuanxDialog(Context context, String title,
                                            String content, String buttonTxt,
                                            String backButtonTxt, DialogClickListener listener) {
        // Same as showTwoButtonDialog but uses the TWOBTN_DIATWO_QUANX type and dismisses on an
        // outside tap. Every helper here needs a context that can host a window, such as an
        // Activity.
        CustomDialog dlg = new CustomDialog(context,
                Type.TWOBTN_DIATWO_QUANX, title, content, buttonTxt,
                backButtonTxt);
        dlg.setDialogListener(listener);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

}
