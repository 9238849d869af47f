/*
 * Static helpers that decode, rotate, scale, round and convert Android bitmaps, with no fields or
 * shared state. getExifRotation returns 0, 90, 180 or 270, which rotateBitmap accepts as its
 * degree. decodeScaledFile decodes a whole file and passes it to scaleBitmap, which recycles the
 * full-size copy. The resource helpers decode through NBSBitmapFactoryInstrumentation rather than
 * calling BitmapFactory directly.
 */
package com.welratec.subscriber.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.welratec.subscriber.log.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Decodes with no options. getResourceWidth and getResourceHeight make this same call, so
     * their sizes match this bitmap.
     */
    public static Bitmap getResourceBitmap(Context context, int resId){
        return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId);
    }
    /**
     * 将bitmap旋转一定角度<br>
     * @param degree 旋转的角度
     * @param sourceBitmap 输入的图片
     * @return 经过旋转的图片
     * <br>用法示例：<br>
     * bitmap = rotateBitmap(rotationDegree,bitmap);<br>
     */
    public static Bitmap rotateBitmap(int degree, Bitmap sourceBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        // The rotation is about the origin, and createBitmap shifts the result into its new
        // bounds, so a 400x300 source turned 90 degrees comes back 300x400. The last argument
        // turns on filtering. The source stays alive, unlike in scaleBitmap, so the caller still
        // owns it.
        return Bitmap.createBitmap(sourceBitmap, 0, 0, bitmapWidth,
                bitmapHeight, matrix, true);
    }

    /**
     * 得到文件的旋转角度<br>
     * @param imgPath 要得到旋转角度的图片全路径名<br>
     * 用法示例：<br>
     * int rotationDegree = getExifRotation(camPic.getAbsolutePath());
     */
    public static int getExifRotation(String imgPath) {
        int angelToRotate = 0;
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// A missing tag reads as normal. Only the three pure rotations map to an angle; every
			// other value, mirrored ones included, leaves 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angelToRotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angelToRotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angelToRotate = 270;
				break;
			}
		} catch (IOException e) {
            // An unreadable file is logged and treated as upright by returning 0.
            LogManager.getInstance().error("error", e.toString());
		}

        return angelToRotate;
    }

    /**
     * 解码一个缩放大小的bitmap
     * @param currentPhotoPath 要解码的bitmap存放的路径
     * @param dstWidth  目标的宽度
     * @param dstHeight 目标的高度
     * @return 指定高、宽的bitmap
     */
	public static Bitmap decodeScaledFile(String currentPhotoPath, int dstWidth, int dstHeight) {
	    Bitmap bm = null;
        FileInputStream fis = null;
	    try {
            File f=new File(currentPhotoPath);
            fis = new FileInputStream(f);
            // The whole image is decoded at full resolution before scaling, so memory peaks at the
            // full size plus the scaled copy.
            bm = NBSBitmapFactoryInstrumentation.decodeStream(fis);
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
	    } finally {
            if(fis != null){
                try {
                    fis.close();
                }catch(Exception e){

                }
            }
        }
        if (bm == null) {
            return null;
        }
		// The bitmap is stretched to exactly dstWidth by dstHeight. For example, 2000x1000 into
		// 500x500 scales x by 0.25 and y by 0.5, so the aspect ratio is not kept.
		return scaleBitmap(bm, dstWidth, dstHeight);
	}

	/**
	 * 根据传入的图片缩放图片
	 * @param bm 要缩放的图片
	 * @param dstWidth 目标宽度
	 * @param dstHeight 目标高度
	 * @return 缩放后bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap bm, int dstWidth, int dstHeight) {
		int srcWidth=bm.getWidth();
		int srcHeight=bm.getHeight();
        Matrix matrix = new Matrix();
        // Dividing as floats keeps the fraction: 300 / 400 gives 0.75, where int division would
        // give 0.
        float scaleX=dstWidth;
        scaleX/=srcWidth;
        float scaleY=dstHeight;
        scaleY/=srcHeight;
        matrix.postScale(scaleX,scaleY);
        Bitmap newBM = Bitmap.createBitmap(bm, 0, 0, srcWidth, srcHeight, matrix, true);
		// The input bitmap is recycled after being copied, unless it is itself returned, so callers
		// must not use it after this call except as the result.
		if(newBM != bm) {
            bm.recycle();
        }
		return newBM;
	}

    /**
     * 将drawable对象转化为bitmap
     * @param drawable 要转化的drawable对象
     */
    public static Bitmap drawableToBitmap(Drawable drawable){
        // Drawables with no intrinsic size report -1 here, and createBitmap throws
        // IllegalArgumentException for a non-positive size.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        //创建bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        //创建该对象的画布
        Canvas canvas = new Canvas(bitmap);
        // draw paints within these bounds, so they must cover the bitmap. The drawable keeps the
        // changed bounds after return.
        drawable.setBounds(0, 0, w, h);

        //绘制到该画布上
        drawable.draw(canvas);
        return bitmap;
    }
    public static Bitmap toRoundedCorners(Bitmap srcBitmap, float cornerRadius) {
        // ARGB_8888 is used whatever the source format, so the cut corners can be transparent.
        Bitmap output = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        final RectF rectF = new RectF(rect);
         paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only this paint's alpha matters: SRC_IN takes its colour from the source bitmap and
        // multiplies by the mask's alpha.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // 只保留圆角矩形范围内的原图像素
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect serves as source and destination, so pixels are copied unscaled. The
        // source is not recycled.
        canvas.drawBitmap(srcBitmap, rect, rect, paint);
        return output;
    }

    public static Bitmap decodeSampledResource(Context context, int resId, float scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample size is the reciprocal truncated to int. Scale 0.5 gives 2, 0.3 gives 3 (1 /
        // 0.3 is 3.33), and any scale above 1 gives 0.
        options.inSampleSize = (int) (1.0f / scale);
        return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId, options);
    }
    public static int getResourceWidth(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId);
        return bitmap.getWidth();
    }
    public static int getResourceHeight(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId);
        return bitmap.getHeight();
    }
}
