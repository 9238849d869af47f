/*
 * Decodes bitmaps from resources and files through an instrumented BitmapFactory wrapper, and
 * derives new bitmaps by rotating, scaling, rounding corners or rendering a Drawable.
 * decodeFileScaled passes its result to scaleBitmap, which recycles its input when it produces a
 * new bitmap. getImageRotation supplies degrees for rotateBitmap. In those two file methods, read
 * and decode errors end in null or 0 instead of an exception.
 */
package com.welratec.subscriber.ui.util;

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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

@NBSInstrumented
public class BitmapUtils {
	public static Bitmap decodeResource(Context context, int id) {
		return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), id);
	}

	/**
	 * degrees is the rotation, clockwise for positive values. The source bitmap is left
	 * untouched and is not recycled.
	 */
	public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
		// The matrix turns the whole bitmap, so for 90 or 270 degrees the result's width and
		// height are swapped; filtering smooths the resampled pixels.
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Maps the EXIF orientation tag to clockwise degrees for rotateBitmap; a missing tag, mirrored
	 * orientations or a read error all give 0.
	 */
	public static int getImageRotation(String file) {
		int rotation = 0;
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(file);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
				rotation = 0;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			Logger.getInstance().d("error", e.toString());
		}
		return rotation;
	}

	/**
	 * 将本地图片进行放大或缩小
	 * 
	 * @param scaledWidth 要缩放的宽高
	 * @return 返回缩放后的图片
	 */
	public static Bitmap decodeFileScaled(String path,
			int scaledWidth,int scaledHeight) {
		// The file is decoded at its full size first; a missing file or an OutOfMemoryError leaves
		// bitmap null, and scaleBitmap then returns null.
		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			File file = new File(path);
			fis = new FileInputStream(file);
			bitmap = NBSBitmapFactoryInstrumentation.decodeStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
					fis = null;
				} catch (Exception e) {
				}
			}
		}
		// The full-size decode is handed over and recycled inside scaleBitmap once a new bitmap is
		// made.
		return scaleBitmap(bitmap, scaledWidth,scaledHeight);
	}
	
	
	/**
	 * 将传入的图片进行缩放到指定宽高
	 * 
	 * @param origin 图片
	 * @param newWidth 宽度
	 * @return new_zoom bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap origin, int newWidth,int newHeight) {
		if (origin == null) {
			return null;
		}
		int width = origin.getWidth();
		int height = origin.getHeight();
		Matrix matrix = new Matrix();
		// Float division keeps fractions: scaling 400x200 to 100x100 gives 0.25 and 0.5, so the
		// aspect ratio is not kept.
		float scale_x = (float) newWidth / width;
		float scale_y = (float) newHeight / height;
		matrix.postScale(scale_x, scale_y);
		Bitmap newbmp = Bitmap.createBitmap(origin, 0, 0, width, height,
				matrix, true);
		// createBitmap may return the source itself when nothing changes, so the input is recycled
		// only when a different bitmap came back; callers must not use origin afterwards.
		if (newbmp != origin) {
			origin.recycle();
			origin = null;
		}
		return newbmp;
	}
	
	
	public static Bitmap drawableToBitmap(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Opaque drawables use RGB_565 at two bytes per pixel; anything with transparency needs
		// ARGB_8888 to keep its alpha.
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}
	
	public static Bitmap toRoundedCorners(Bitmap bitmap, float roundPixels) {
		Bitmap roundedCornersBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundedCornersBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Starts from fully transparent pixels so the corner areas have zero alpha.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);

		// The rounded rectangle acts as a mask: SRC_IN keeps bitmap pixels only where the mask was
		// drawn, so the corners outside it stay transparent; the input bitmap is not modified.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return roundedCornersBitmap;

	}

	public static Bitmap decodeResourceScaled(Context context,
			int resourceId, float scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize is the reciprocal of scale, truncated: 0.5 gives 2 (half of each side) and
		// 0.3 gives 3; scales above 1 give 0, which the decoder treats as 1.
		options.inSampleSize = (int) (1.0f / scale);
		return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resourceId, options);
	}

	public static int getResourceWidth(Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId).getWidth();
	}

	public static int getResourceHeight(Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId).getHeight();
	}
}
