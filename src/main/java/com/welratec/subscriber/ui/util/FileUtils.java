/*
 * Static helpers for files and the app package: reading asset text and properties as UTF-8,
 * picking cache, crash and APK locations, and turning content or file Uris into paths. Others
 * check a file's existence, extension and MD5, launch the package installer, read this app's
 * version and trim the end of a string. The cache and APK locations share one storage test, in
 * which external storage counts only when it is mounted and not removable. Most failures are
 * caught and logged or printed, and turn into null, empty or partial results.
 */
package com.welratec.subscriber.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;

import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.Md5Utils;
import com.welratec.subscriber.util.OrderedProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

public class FileUtils {
	/** 查询对像是一个本地文件，URI的schema值为"file" **/
	public static final String SCHEME_FILE = "file";

	/**
	 * 查询对像是一个在ContentProvider中存储的数据，URI的schema值为"content"
	 **/
	public static final String SCHEME_CONTENT = "content";

	/**
	 * 崩溃日志目录
	 */
	public final static String CRASH_DIR = "/crash";

	private static final String TAG = "FileUtil";
	/**
	 * 读取Assets目录下的文件内容
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String readAssetFile(Context context, String fileName) {
		// Concatenates lines without separators, so an asset holding "a", a newline and "b" reads
		// as "ab"; an empty asset gives an empty string and any failure gives null.
		String content = null;
		InputStream is = null;
		try {
			is = context.getResources().getAssets()
					.open(fileName);
			InputStreamReader reader = new InputStreamReader(is, "UTF-8");
			BufferedReader bufReader = new BufferedReader(reader);
			String line = "";
			content = "";
			while ((line = bufReader.readLine()) != null)
				content += line;
		} catch (Exception e) {
			e.printStackTrace();
			content = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return content;
	}
	
	/**
	 * 检测内存卡是否可读写挂载
	 * 
	 * @return
	 */
	public static boolean isSdCardMounted() {
		// Removable storage counts as unavailable even when mounted, so only built-in external
		// storage qualifies.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& !Environment.isExternalStorageRemovable()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 获取缓存目录路径
	 * 
	 * @return
	 */
	public static String getCacheDirPath(Context context) {
		if (isSdCardMounted()) {
			return context.getExternalCacheDir().getPath();
		}
		return context.getCacheDir().getPath();
	}
	
	/**
	 * 获取崩溃目录
	 * 
	 * @return
	 */
	public static File getCrashDir(Context context) {
		String path = getCacheDirPath(context);
		// The leading slash in CRASH_DIR does not make the path absolute here: File(parent, child)
		// resolves it under the cache directory, giving a crash folder inside it.
		File crashDir = new File(path, CRASH_DIR);
		if (!crashDir.exists()) {
			crashDir.mkdirs();
		}
		return crashDir;
	}
	
	/**
	 * 根据Uri返回文件绝对路径
	 * 
	 * @param act
	 *            上下文对象
	 * @param uri
	 *            资源路径
	 * @return 返回获取到的文件绝对路径
	 */
	@SuppressWarnings("deprecation")
	public static String getFilePathFromUri(Activity act, Uri uri) {
		// Returns an empty string for a null Uri, an unknown scheme, a null cursor or a cursor
		// with no rows.
		String data = "";
		if (uri != null) {
			String scheme = uri.getScheme();
			if (SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
				// 如果是content类型的Uri
				// 使用uri和context转为指定的类型
				Cursor cursor = act.managedQuery(uri,
						new String[] { MediaColumns.DATA }, null, null,
						null);
				// managedQuery ties the cursor to the activity's lifecycle, so it is not closed
				// here.
				if (cursor != null) {
					// 根据列名，获取对应的列索引
					int colIdx = cursor
							.getColumnIndexOrThrow(MediaColumns.DATA);
					if (cursor.getCount() > 0 && cursor.moveToFirst()) {
						data = cursor.getString(colIdx);
						return data;
					}
				}
			} else if (SCHEME_FILE.equalsIgnoreCase(scheme)) {
				// 如果是file类型的Uri,直接获取文件对应的路径
				try {
					URI imageUri = new URI(uri.toString());
					File imageFile = new File(imageUri);
					data = imageFile.getAbsolutePath();
				} catch (URISyntaxException e) {
					Logger.getInstance().d(TAG, e.getMessage());
				}
			}
		}
		return data;
	}
	
	/**
	 * 获取文件的后缀名
	 * 
	 * @param path
	 * @return
	 */
	public static String getFileExtension(String path) {
		String extension = null;
		if(!TextUtils.isEmpty(path)){
			// Uses the last dot and keeps it: "photo.tar.gz" gives ".gz"; a path without a dot, or
			// an empty path, gives null.
			int lastDot = path.lastIndexOf(".");
			if (lastDot != -1)
				extension = path.substring(lastDot);
		}
		return extension;
	}
	
	/**
	 * 检测文件是否存在
	 * 
	 * @param filePath
	 * @return true 存在，false 不存在
	 */
	public static boolean fileExists(String filePath) {
		if(!TextUtils.isEmpty(filePath)){
			File file = new File(filePath);
			return file.exists();
		}
		return false;
	}
	
	/**
	 * 加载文件
	 *
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static Properties loadPropertiesFromAssets(Context context, String fileName) {
		// On any error the message is logged and the properties come back as loaded so far, empty
		// if the asset could not be opened.
		Properties properties = new OrderedProperties();
		InputStream is = null;
		try {
			is = context.getResources().getAssets()
					.open(fileName);
			properties.load(new InputStreamReader(is, "UTF-8"));
		} catch (Exception e) {
			Logger.getInstance().d("loadPropetiesFromAssets", e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger.getInstance().d("loadPropetiesFromAssets", e.getMessage());
				}
			}
		}
		return properties;
	}

	
	/**
	 * 清除缓存
	 */
	public static void clearImageCache(Context context){
		// Glide requires clearDiskCache to run on a background thread, so this must not be called
		// from the main thread.
		com.bumptech.glide.Glide.get(context).clearDiskCache();
		HttpDiskCache.clearCache(context);
	}

	/**
	 * 获取Apk下载完成后存放路径
	 * @param context
	 * @param version
	 * @return
	 */
	public static File getApkFile(Context context,String version){
		File apkFile = null;
		// Uses the same storage test as isSdCardMounted; the file name is a fixed prefix plus the
		// version, so version 2.1 ends in _2.1.apk.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& !Environment.isExternalStorageRemovable()) {
			apkFile =new File(Environment.getExternalStorageDirectory(),  "Spidersubscriber_"+version+".apk");
		}else{
			apkFile = new File(context.getFilesDir(), "Spidersubscriber_"+version+".apk");
		}
		return apkFile;
	}

	/**
	 * 检测文件md5值是否匹配
	 * @param file
	 * @param fileMd5
	 * @return
	 */
	public static boolean verifyFileMd5(File file,String fileMd5){
		// A null file, an empty expected hash or a missing file gives false; the hashes compare
		// ignoring case, so upper- and lower-case hex match.
		if(file!=null&&!TextUtils.isEmpty(fileMd5)&&file.exists()){
			String localFileMd5=Md5Utils.getFileMd5(file);
			if(localFileMd5.equalsIgnoreCase(fileMd5)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 安装应用
	 * @param context
	 * @param file 安装包
	 */
	public static void installApk(Context context,File file){
		if(file != null && file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets a non-Activity context start the installer; a null or missing file is
			// silently ignored.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	/***
	 * 获取该应用的版本信息
	 *
	 * @param context
	 * @return 版本名称
	 */
	public static String getVersionName(Context context) {
		PackageInfo pkgInfo = getPackageInfo(context);
		return pkgInfo.versionName;
	}


	/**
	 * 获取version code
	 * @param context
	 * @return
     */
	public static int getVersionCode(Context context) {
		PackageInfo packageInfo = getPackageInfo(context);
		return packageInfo.versionCode;
	}


	private static PackageInfo getPackageInfo(Context context) {
		PackageInfo pkgInfo = null;
		try {
			// Any lookup failure is printed and yields null.
			pkgInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pkgInfo;
	}


	/**
	 * 删除倒数第二个字符
	 * @param s
	 * @return
	 */
	public static String removeSecondToLastChar(String s){
		StringBuilder sb = new StringBuilder(s);
		// Needs at least two characters: "abc," becomes "ab,"; shorter input throws
		// StringIndexOutOfBoundsException.
		sb.deleteCharAt(sb.length()-2);
		return sb.toString();
	}
	/**
	 * 删除最后一个字符
	 * @param s
	 * @return
	 */
	public static String removeLastChar(String s){
		StringBuilder sb = new StringBuilder(s);
		// Needs at least one character: "abc" becomes "ab"; an empty string throws
		// StringIndexOutOfBoundsException.
		sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}
}
