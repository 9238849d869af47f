/*
 * File-system helpers for reading text and properties from assets and for picking the app
 * directory on external storage or in the cache. Other helpers resolve paths from content and file
 * URIs, create files and directories, and write crash logs. The rest locate, verify and install an
 * update APK and clear image caches. getAppDirectory is the shared root; getImageCachePath and
 * saveCrashLog build subfolders under it. Failures are mostly logged and turned into null, empty
 * or partial results instead of being thrown.
 */
package com.welratec.subscriber.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;

import com.welratec.subscriber.log.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

/**
 * 文件相关工具类
 * 
 */
public class FileUtil {

	/**
	 * These scheme names are compared case-insensitively by getPathFromUri here and by
	 * FilePathUtil.
	 */
	public static final String SCHEME_FILE = "file";
	public static final String SCHEME_CONTENT = "content";
	private static final String TAG = "FileUtil";
	
	public static String readAssetText(Context context, String file) {
		String AssetFileContent="";
		InputStream stream = null;
		try {
			stream = context.getResources().getAssets().open(file);
			InputStreamReader inputReader = new InputStreamReader(stream,"UTF-8");
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";  
			// readLine drops line terminators and none are added back, so lines are joined with no
			// separator: a two-line asset with a and b returns ab.
			while((line = bufReader.readLine()) != null)  
			AssetFileContent += line; 
		} catch (Exception e) {
			e.printStackTrace();
			// Any read failure returns null, while an empty asset returns the empty string.
			return null;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					LogManager.getInstance().error(TAG, e.getMessage());
				}
			}
		}
		return AssetFileContent;
	}


	public static Properties loadPropertiesFromAssets(Context context, String assetsFilepath) {
		// An OrderedProperties instance is used; on failure it is returned empty or partly loaded,
		// never null.
		Properties properties = new OrderedProperties();
		InputStream stream = null;
		try {
			stream = context.getResources().getAssets().open(assetsFilepath);
			properties.load(new InputStreamReader(stream, "UTF-8"));
		} catch (Exception e) {
			LogManager.getInstance().error("loadPropetiesFromAssets", e.getMessage());

		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					LogManager.getInstance().error("loadPropetiesFromAssets", e.getMessage());
				}
			}
		}

		return properties;
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}

	public static String getExternalStoragePath() {
		String path = null;
		if (isExternalStorageMounted()) {
			path = Environment.getExternalStorageDirectory().getPath();
		}
		return path;
	}

	public static File getCacheDirectory(Context context) {

		return context.getCacheDir();
	}

	/**
	 * 图片缓存目录，位于应用目录下
	 */
	public static String getImageCachePath(Context context) {
		return getAppDirectory(context) + "image/";
	}

	public static String getAppDirectory(Context context) {
		// The external storage path is used when it is mounted, otherwise the internal cache
		// directory; both get /spidersubscriber/ appended, so the image cache resolves to
		// .../spidersubscriber/image/.
		String basePath = isExternalStorageMounted() ? getExternalStoragePath() : getCacheDirectory(context).getPath();
		return basePath + "/spidersubscriber/";
	}

	public static boolean fileExists(String path) {
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			return file.exists();
		}
		return false;
	}

	public static String getPathFromUri(Activity ctx, Uri uri) {
			String uriScheme;
			String pathString = "";
			if (uri != null) {
				uriScheme = uri.getScheme();
				if (SCHEME_CONTENT.equalsIgnoreCase(uriScheme)) {
					String[] columns = new String[] { MediaColumns.DATA };
					// Content URIs are resolved by reading the MediaColumns.DATA column of the
					// first row; a null cursor or no rows leaves the empty string.
					Cursor cursor = ctx.managedQuery(uri, columns, null, null, null);
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
						if (cursor.getCount() > 0 && cursor.moveToFirst()) {
							pathString = cursor.getString(columnIndex);
						}
					}
				} else if (SCHEME_FILE.equalsIgnoreCase(uriScheme)) {
					try {
						// File URIs go through java.net.URI, so percent-encoded characters are
						// decoded in the resulting path.
						File file = new File(new URI(uri.toString()));
						pathString = file.getAbsolutePath();
					} catch (URISyntaxException e) {
						LogManager.getInstance().error(TAG, e.getMessage());
					}
				}
			}
		return pathString;
	}

	public static String getFileExtension(String pathString) {
		String extension = null;
		if (!TextUtils.isEmpty(pathString)) {
			int index = pathString.lastIndexOf(".");
			if (index != -1) {
				// The extension keeps its dot: photo.jpg gives .jpg, and a path with no dot gives
				// null.
				extension = pathString.substring(index);
			}
		}
		return extension;
	}

	public static File getFile(String filePath) {
		return new File(filePath);
	}

	public static File ensureDirectory(String directoryPath) {
		File directory = new File(directoryPath);
		if (!directory.exists()) {
			// mkdirs also creates any missing parent directories; the File is returned whether or
			// not creation succeeded.
			directory.mkdirs();
		}
		return directory;
	}

	public static File ensureFile(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	public static void saveCrashLog(Context context, Throwable ex) {
		Writer writer = null;
		PrintWriter printWriter = null;
		FileOutputStream outputStream = null;
		try{
			StringBuffer sb = new StringBuffer();
			writer = new StringWriter();
			printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			Throwable cause = ex.getCause();
			// The stack trace of each chained cause is appended after the main one, following
			// getCause until it returns null.
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			printWriter.close();
			String result = writer.toString();
			sb.append(result);

			// The crash file is written only when external storage is mounted, into the crash/
			// folder under the app directory, named by StringUtils.getTimestampName.
			if (isExternalStorageMounted()) {
				String path = getAppDirectory(context) + "crash/";
				ensureDirectory(path);
				String fileName = StringUtils.getTimestampName();
				String fileAbsPath = path + fileName;
				outputStream = new FileOutputStream(fileAbsPath);
				outputStream.write(sb.toString().getBytes());
				outputStream.close();
			}

		}catch (Exception e){
			LogManager.getInstance().error("error", e.toString()+"");
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					LogManager.getInstance().error("error", e.toString()+"");
				}
			}
		}
	}

	/**
	 * 获取apk的存放路径
	 */
	public static File getApkFile(Context context, String version) {
		File downloadfile;
		// External storage is used only when it is mounted and not removable; otherwise the APK
		// goes to the internal files directory, with the same Spidersubscriber_<version>.apk name
		// in both places.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
			downloadfile = new File(Environment.getExternalStorageDirectory(), "Spidersubscriber_" + version + ".apk");
		} else {
			downloadfile = new File(context.getFilesDir(), "Spidersubscriber_" + version + ".apk");
		}
		return downloadfile;
	}

	public static boolean isFileMd5Match(File file, String snapMd5) {
		// The checks short-circuit, so the MD5 is computed only for an existing file with a
		// non-empty expected hash; the comparison ignores case.
		return file != null && !TextUtils.isEmpty(snapMd5) && file.exists() && Md5Utils.getFileMd5(file).equalsIgnoreCase(snapMd5);
	}

	public static void installApk(Context context, File file) {
		if (file != null && file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// FLAG_ACTIVITY_NEW_TASK lets the installer start from a non-Activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	/**
	 * 清除缓存
	 * @param context
	 */
	public static void clearImageCache(Context context) {
		// Clears the Universal Image Loader disk cache and then HttpCache; the loader's memory
		// cache is left as is.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
		HttpCache.clearCache(context);
	}
}
