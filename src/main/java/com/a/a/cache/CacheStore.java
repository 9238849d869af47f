/*
 * Keeps one JSON array in a private app file named with the cached prefix plus the package name,
 * and keeps small string and long values in the private "bfd" shared preferences. writeCache
 * replaces the file's content and readCachedArray parses it back. Whenever there is no context, no
 * file or unparsable text, readCachedArray falls back to an empty array, so callers never get
 * null. clearCache removes the file through the same prefix filter.
 */
package com.a.a.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

@NBSInstrumented
public final class CacheStore {
    /**
     * Deletes each files-directory entry that matches the cache prefix; the result is true
     * whatever each deleteFile returned.
     */
    public static boolean clearCache(Context context) {
        for (String file : context.getFilesDir().list(new CacheFileFilter())) {
            context.deleteFile(file);
        }
        return true;
    }

    /**
     * Returns null when the key was never saved.
     */
    public static String getStringPref(Context context, String key) {
        return context.getSharedPreferences("bfd", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Lines are joined without their terminators before parsing. Example: after writeCache with an
     * empty array the file is empty, the empty text fails to parse, and an empty array comes back.
     */
    public static JSONArray readCachedArray(Context context) {
        if (context == null) {
            return new JSONArray();
        }
        JSONArray jsonArray = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = context.openFileInput("bfd_cached_" + context.getPackageName());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
            fileInputStream.close();
            try {
                jsonArray = NBSJSONArrayInstrumentation.init(stringBuilder.toString());
            } catch (JSONException e) {
                jsonArray = new JSONArray();
            }
        } catch (FileNotFoundException e) {
            // no cache file written yet
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        // Still null after a missing file or a read error, so both of those also yield an empty
        // array.
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    /**
     * commit writes synchronously, and its result, true on success, is passed back.
     */
    public static boolean saveLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("bfd", Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        return edit.commit();
    }

    /**
     * A null value is refused with false before the preferences are touched, so this method cannot
     * store null for a key.
     */
    public static boolean saveString(Context context, String key, String value) {
        if (value == null) {
            return false;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("bfd", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        return edit.commit();
    }

    /**
     * Opening with MODE_PRIVATE replaces any earlier content, so a null or empty array leaves an
     * empty file. The result is true only when opening, writing and closing all finish without an
     * exception.
     */
    public static boolean writeCache(Context context, JSONArray jsonArray) {
        boolean written = false;
        FileOutputStream fileOutputStream = null;
        if (context != null) {
            try {
                fileOutputStream = context.openFileOutput("bfd_cached_" + context.getPackageName(), Context.MODE_PRIVATE);
                if (jsonArray != null && jsonArray.length() > 0) {
                    String content;
                    if (jsonArray instanceof JSONArray) {
                        content = NBSJSONArrayInstrumentation.toString(jsonArray);
                    } else {
                        content = jsonArray.toString();
                    }
                    fileOutputStream.write(content.getBytes());
                }
                fileOutputStream.close();
                written = true;
            } catch (FileNotFoundException e) {
                // cache could not be opened for writing
            } catch (Exception e) {
                // writing failed; report it through the return value
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
        }
        return written;
    }
}
