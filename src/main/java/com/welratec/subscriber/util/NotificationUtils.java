package com.welratec.subscriber.util;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.welratec.subscriber.view.CustomDialog;

public class NotificationUtils {
	private static final String TAG = NotificationUtils.class.getSimpleName();
	/**
	 * Counts the ids handed out. It only grows, so successive ids within the same ten-millisecond
	 * window are 13 apart.
	 */
	private static int notificationCount = 0;

	/**
	 * 显示通知栏通知
	 * 
	 * @param context
	 * @param icon
	 * @param title
	 * @param message
	 * @param intent
	 * @return 通知的id标识
	 */
	public static int showNotification(Context context, int icon, String title,
			String message, Intent intent) {
		// The returned id is what cancelNotification needs to remove this notification later.
		int notifyId = nextNotificationId();
		postNotification(context, notifyId, icon, title, message, intent);
		return notifyId;
	}

	/**
	 * 显示通知栏通知
	 * 
	 * @param context
	 * @param notifyId
	 * @param icon
	 * @param title
	 * @param message
	 * @param intent
	 */
	public static void postNotification(Context context, int notifyId,
			int icon, String title, String message, Intent intent) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = buildNotification(context, icon, title,
				message, intent);

		// Posting with an id that is already shown replaces that notification instead of adding a
		// second one.
		notificationManager.notify(notifyId, notification);
	}

	/**
	 * 取消通知栏通知
	 * 
	 * @param context
	 * @param notifyId
	 */
	public static void cancelNotification(Context context, int notifyId) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notifyId);
	}

	/**
	 * 构建通知
	 * 
	 * @param context
	 * @param icon
	 * @param title
	 * @param message
	 * @param intent
	 */
	@SuppressWarnings("deprecation")
	private static Notification buildNotification(Context context, int icon,
			String title, String message, Intent intent) {
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, title, when);
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		Intent launchIntent;
		// With no intent given, tapping the notification opens the app's launcher activity.
		if (intent == null) {
			launchIntent = packageManager
					.getLaunchIntentForPackage(packageName);
		} else {
			launchIntent = intent;
		}
		// Each notification gets its own request code, so a later intent that matches an earlier
		// one under Intent.filterEquals does not overwrite the earlier one's extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				nextNotificationId(), launchIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, message, pendingIntent);
		notification.flags = Notification.FLAG_AUTO_CANCEL; // 消息点击后自动消失
		notification.defaults = Notification.DEFAULT_ALL; // 铃声、蜂鸣等
		return notification;
	}

	/**
	 * 生成唯一的通知标识
	 * 
	 * @return
	 */
	private static int nextNotificationId() {
		notificationCount++;
		int notificationId = 0;
		String currentTime = System.currentTimeMillis() + "";
		int currentTimeNumber = currentTime.length();
		// Drops the last digit and keeps the six before it. Example: 1000000123456 has 13 digits,
		// and substring(6, 12) is "012345", which gives 12345. The first call then adds 13, for
		// 12358. This base repeats every 10^7 ms.
		if (currentTimeNumber > 6) {
			// 去掉末位后取6位数字，以防Integer.parseInt溢出
			notificationId = Integer.parseInt(currentTime.substring(
					currentTimeNumber - 7, currentTimeNumber - 1));
		} else {
			// Reached only with a clock string of six digits or fewer.
			notificationId = 123456;
		}
		// 再加上13的倍数，减少重复的可能
		notificationId += notificationCount * 13;
		return notificationId;
	}

	/**
	 * show a toast message whose durance is 2000ms.
	 * 
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, String message) {
		// A null context shows nothing rather than throwing.
		if (null != context) {
			Toast.makeText(context, message, 2000).show();
		}
	}
	
	public static void showToastResId(Context context, int msgResId) {
		// Checks for null before getString, which would otherwise fail on a null context.
		if (null != context) {
			showToast(context, context.getString(msgResId));
		}
	}

	/**
	 * show a short toast message.
	 * 
	 * @param context
	 * @param message
	 */
	public static void showShortToast(Context context, String message) {

		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

	}

	/**
	 * show a dialog with a button
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param positive
	 * @param listener
	 */
	public static void showOneButtonDialog(Context context, String title,
			String message, String positive,
			CustomDialog.DialogListener listener) {
		CustomDialog dialog = new CustomDialog(context,
				CustomDialog.Type.ONEBTN_DIALOG, title, message, positive, null);
		dialog.setListener(listener);
		dialog.show();
	}

	/**
	 * show a dialog with two buttons
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param positive
	 * @param negative
	 * @param listener
	 */
	public static void showTwoButtonDialog(Context context, String title,
			String message, String positive, String negative,
			CustomDialog.DialogListener listener) {
		CustomDialog dialog = new CustomDialog(context,
				CustomDialog.Type.TWOBTN_DIALOG, title, message, positive,
				negative);
		dialog.setListener(listener);
		dialog.show();
	}

	/**
	 * show a cancelable dialog with two buttons
	 * @param context
	 * @param title
	 * @param message
	 * @param positive
	 * @param negative
	 * @param listener
	 * @param cancelable
	 */
	public static void showCancelableTwoButtonDialog(Context context,
			String title, String message, String positive, String negative,
			CustomDialog.DialogListener listener, boolean cancelable) {
		CustomDialog dialog = new CustomDialog(context,
				CustomDialog.Type.TWOBTN_DIALOG, title, message, positive,
				negative);
		dialog.setListener(listener);
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	/**
	 * show a loading dialog
	 * 
	 * @param context
	 * @param listener
	 * @return
	 */
	public static CustomDialog showLoadingDialog(Context context,
			CustomDialog.DialogListener listener) {
		CustomDialog dialog = new CustomDialog(context,
				CustomDialog.Type.LOADING_DIALOG);
		dialog.setListener(listener);
		dialog.show();
		// Returned so the caller can dismiss it once loading ends.
		return dialog;
	}
	
	/**
	 * show a dialog with an info dialog, which will disable cancel operation
	 * @param context
	 * @param info
	 * @return
	 */
	public static CustomDialog showDisableCancelDialog(Context context, String info) {
		CustomDialog dialog = new CustomDialog(context,
				CustomDialog.Type.DISABLE_CANCEL_DIALOG, info);
		dialog.setCancelable(false);
		dialog.show();
		// Returned because, with cancel disabled, the caller has to dismiss it.
		return dialog;
	}

	/**
	 * Show a list dialog to select an option.
	 * 
	 * @param context
	 * @param title
	 * @param items
	 * @param listener
	 * @return
	 */
	public static AlertDialog showListDialog(Context context, String title,
			CharSequence[] items, DialogInterface.OnClickListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
				.setItems(items, listener).create();
		dialog.show();
		return dialog;
	}
}
