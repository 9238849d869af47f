/*
 * Writes a Bitmap to a JPEG file in a given directory and returns the path, and provides a shared
 * default image directory.
 */
package com.welratec.subscriber.ui.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存到外部存储。
 */
public class ImageFileUtil {

    /**
     * 保存图片的目录
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/spidersubscriber/image/";

    /**
     * 以JPEG保存为 dir + name + ".jpg"，返回文件路径；bitmap 为 null 或写入失败时返回 ""
     */
    public static String saveBitmap(String dir, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File directory = new File(dir);
        // Creates any missing parent folders. An existing file with the same name is overwritten
        // by FileOutputStream.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            // Closes the stream on both success and failure; a close error is ignored and does not
            // change the returned path.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
