package com.welratec.subscriber.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a Uri into a file path. Returns null when the Uri cannot be resolved.
 */
public class FilePathUtil {
	public static String getRealPathFromUri(Context context, Uri contentUri) {
		String realPath = null;
		// DocumentsContract exists only from KitKat (API 19).
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat && DocumentsContract.isDocumentUri(context, contentUri)) {
			if (isExternalStorageDocument(contentUri)) {
				final String docId = DocumentsContract.getDocumentId(contentUri);
				// The document id has the form "type:path". Example: "primary:DCIM/a.jpg" becomes
				// the external root plus "/DCIM/a.jpg". Volumes other than primary give null.
				final String[] split = docId.split(":");
				final String type = split[0];
				if ("primary".equalsIgnoreCase(type)) {
					realPath = Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if (isDownloadsDocument(contentUri)) {
				final String id = DocumentsContract.getDocumentId(contentUri);
				// A download document id that is not numeric gives null.
				try {
					final Uri request = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
					realPath = getDataColumn(context, request, null, null);
				} catch (NumberFormatException e) {
					realPath = null;
				}
			} else if (isMediaDocument(contentUri)) {
				// Media document ids have the form "image:42".
				final String docId = DocumentsContract.getDocumentId(contentUri);
				final String[] split = docId.split(":");
				final String type = split[0];

				Uri request = null;
				if ("image".equals(type)) {
					request = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					request = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					request = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				final String[] selectionArgs = new String[] { split[1] };
				realPath = request != null ? getDataColumn(context, request, "_id=?", selectionArgs) : null;
			}
		} else if (FileUtil.SCHEME_CONTENT.equalsIgnoreCase(contentUri.getScheme())) {
			// For Google Photos, the last path segment is returned instead of querying the
			// provider.
			realPath = isGooglePhotosUri(contentUri) ? contentUri.getLastPathSegment() : getDataColumn(context, contentUri, null, null);
		} else if (FileUtil.SCHEME_FILE.equalsIgnoreCase(contentUri.getScheme())) {
			// File Uris already carry the path.
			realPath = contentUri.getPath();
		}
		return realPath;
	}

	/**
	 * Example: "image:42" becomes the images EXTERNAL_CONTENT_URI with "/42" appended. Other media
	 * types give null, and non-media Uris are returned unchanged.
	 */
	public static Uri toMediaStoreUri(Uri contentUri) {
		Uri uri = null;
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat && isMediaDocument(contentUri)) {
			final String docId = DocumentsContract.getDocumentId(contentUri);
			final String[] split = docId.split(":");
			final String type = split[0];

			if ("image".equals(type)) {
				uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + split[1]);
			} else if ("video".equals(type)) {
				uri = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + split[1]);
			} else if ("audio".equals(type)) {
				uri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + split[1]);
			}
		} else {
			uri = contentUri;
		}
		return uri;
	}

	/**
	 * Get the value of the data column for this Uri. This is useful for
	 * MediaStore Uris, and other file-based ContentProviders.
	 *
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 * @param selection
	 *            (Optional) Filter used in the query.
	 * @param selectionArgs
	 *            (Optional) Selection arguments used in the query.
	 * @return The value of the _data column, which is typically a file path.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = { column };

		// The finally block closes the cursor on every return path. Null is returned when the
		// query gives no cursor or no row.
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor == null)
				return null;
			if (!cursor.moveToFirst())
				return null;
			final int column_index = cursor.getColumnIndexOrThrow(column);
			return cursor.getString(column_index);
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is ExternalStorageProvider.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is Google Photos.
	 */
	public static boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}
}
