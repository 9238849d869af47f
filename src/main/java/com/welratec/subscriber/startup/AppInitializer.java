package com.welratec.subscriber.startup;

import android.content.Context;

import com.welratec.subscriber.util.FileUtil;

/**
 * First start-up step of the application: makes the app's folder on storage, where the file
 * logger, crash logs and downloads go, before the loggers and trackers start.
 */
public class AppInitializer {

	/**
	 * MainApplication passes mode 1; no code reads a mode, so it selects nothing here.
	 */
	public static void init(Context context, int mode) {
		FileUtil.ensureDirectory(FileUtil.getAppDirectory(context));
	}
}
