/*
 * Wraps chat SDK setup and login behind a synchronized singleton. init starts the SDK in debug
 * mode only when checkMainProcess finds that the current process name matches the app package,
 * ignoring case. getProcessName resolves that name by matching this pid among the running app
 * processes. login is static and needs no instance; it loads all conversations after the server
 * accepts the credentials. registerMessageReceiver creates one shared receiver on first use and
 * registers it for the SDK's new-message broadcast action.
 */
package com.welratec.subscriber.ui.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.util.NetUtils;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.util.BroadcastHelper;

import java.util.Iterator;
import java.util.List;

public class ChatManager {
	public static final String TAG = ChatManager.class.getSimpleName();

	private static ChatManager instance;

	protected static AppContext appContext;
	/**
	 * Caches only a positive result; while it is false, each checkMainProcess call looks up the
	 * process name again.
	 */
	private boolean isMainProcess = false;

	public synchronized static ChatManager getInstance() {
		if (instance == null) {
			instance = new ChatManager();
		}
		return instance;
	}

	public void init(Context context) {
		if (checkMainProcess()) {
			EMChat.getInstance().init(context);
			EMChat.getInstance().setDebugMode(true);
		}
	}

	public synchronized boolean checkMainProcess() {
		boolean running=true;
		if (!isMainProcess) {
			String processName=getProcessName(android.os.Process.myPid());
			// A null name, or any other name such as the package name with a ':' process suffix,
			// returns false without caching.
			if (processName == null || !processName.equalsIgnoreCase("com.welratec.subscriber")) {
				Log.e(TAG, "enter the service process!");
				running=false;
			}else{
				isMainProcess = true;
			}
		}
		return running;
	}

	/**
	 * Logs in with the chat password that the server handed out with the chat user id.
	 * Conversations are loaded only after a successful login, and failures are only logged.
	 */
	public static void login(String username, String password){
		EMChatManager.getInstance().login(username, password, new EMCallBack() {
			@Override
			public void onSuccess() {
				EMChatManager.getInstance().loadAllConversations();
				Log.d("emChatLogin", "登陆聊天服务器成功！");
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, String message) {
				Log.d("emChatLogin", message);
			}
		});
	}

	private class ConnectionListener implements EMConnectionListener {
		@Override
		public void onConnected() {

		}

		@Override
		public void onDisconnected(final int errorCode) {
			new Thread(new Runnable() {
				public void run() {
					if (errorCode == -1023 || errorCode == -1014
							|| !NetUtils.hasNetwork(AppContext.getInstance())) {
					}
				}
			});
		}

	}


	static class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
		}

	}

	public static void registerMessageReceiver() {
		// The receiver is created once and kept in the static field, so repeated calls register
		// the same object.
		if (messageReceiver == null)
			messageReceiver = new MessageReceiver();
		BroadcastHelper.registerReceiver(appContext,
				EMChatManager.getInstance().getNewMessageBroadcastAction(), messageReceiver);
	}

	private static MessageReceiver messageReceiver;

	private String getProcessName(int pid) {
		String processName = null;
		ActivityManager am = (ActivityManager) AppContext.getInstance()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Returns the name of the first running process whose pid matches; if none matches, the
		// result stays null.
		List l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		PackageManager pm = AppContext.getInstance().getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
					.next());
			try {
				if (info.pid == pid) {
					// The label result is discarded; if getApplicationInfo throws, for example for
					// a process name that is no installed package, the exception is swallowed and
					// the method ends up returning null.
					pm.getApplicationLabel(pm.getApplicationInfo(info.processName,
							PackageManager.GET_META_DATA));
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}
}
