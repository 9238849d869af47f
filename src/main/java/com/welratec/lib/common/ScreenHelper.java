/*
 * Static helpers for status bar and screen measurements and for scaling sizes from a design draft
 * to the device screen. The status bar height comes from a reflected platform resource. It is
 * applied only on KitKat and later, where the adjust methods move it into a view's top padding and
 * height. Screen size is read once and cached in screenRect. scaleWidth and scaleHeight scale
 * against it using the design size stored by setScreenSize, so that call has to come first.
 */
package com.welratec.lib.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenHelper {
    private static final String TAG = "UIHelper";
    /**
     * Filled on the first getScreenRect call and reused afterwards, whatever context is passed
     * later.
     */
    private static Rect screenRect;

    // 设计稿的宽高，用于按屏幕尺寸缩放
    public static int screenWidth, screenHeight;

    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Reads the status_bar_height id from the platform's internal R$dimen class by reflection and
     * converts it to pixels. Any failure is printed and 0 is returned.
     */
    public static int getStatusBarHeight(Context ctx) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = ctx.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 根据状态栏调整view的高度
     *
     * @param toolbar    >= 4.4的版本会在status留出空白地带，根据status动态调整view的高度
     * @param heightView view的原始高度
     */
    public static void adjustHeightWithStatusBar(Context context, View toolbar, int heightView) {
        if (toolbar != null) {
            int status = getStatusBarHeight(context);
            // On KitKat and later the padding is replaced by top padding alone, equal to the
            // status bar height, and the height grows by the same amount; for example, 48 px with
            // a 24 px status bar becomes 72 px.
            if (isKitKat()) {
                toolbar.setPadding(0, status, 0, 0);
                heightView += status;
            }
            // Half a dp is added and the sum truncated: at density 2.0 that is 1 px, so 72 becomes
            // 73. The view must already have layout params.
            toolbar.getLayoutParams().height = (int) (heightView + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, (context).getResources().getDisplayMetrics()));
        }
    }

    /**
     * 根据状态栏的高度动态调整需要动态变换的view的高度(数值将会保持padding释放的空间)
     *
     * @param toolbar    >= 4.4的版本会在status留出空白地带，根据status动态调整view的高度
     * @param heightView view的原始高度
     */
    public static void adjustHeightKeepPadding(Context context, View toolbar, int heightView) {
        if (toolbar != null) {
            int status = getStatusBarHeight(context);
            // This is the only difference from adjustHeightWithStatusBar: left, right and bottom
            // padding are kept and only the top is set to the status bar height.
            if (isKitKat()) {
                toolbar.setPadding(toolbar.getPaddingLeft(), status, toolbar.getPaddingRight(),
                        toolbar.getPaddingBottom());
                heightView += status;
            }
            toolbar.getLayoutParams().height = (int) (heightView + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, (context).getResources().getDisplayMetrics()));
        }
    }

    /**
     * 获取状态栏的高度 根据版本
     */
    public static int getCompatStatusBarHeight(Context context) {
        // Below KitKat the status bar is treated as taking no space, which matches the two adjust
        // methods.
        if (isKitKat()) {
            return getStatusBarHeight(context);
        } else {
            return 0;
        }
    }

    /**
     * 屏幕的尺寸
     */
    public static Rect getScreenRect(Context context) {
        if (screenRect == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            screenRect = new Rect();
            screenRect.set(0, 0, display.getWidth(), display.getHeight());
        }
        return screenRect;
    }

    /**
     * 按屏幕宽度将目标尺寸缩放到相应的大小
     *
     * @param screenModelWidth      -- 需要适配的模型宽度
     * @param screenModelWidthDesc  -- 需要适配的目标的宽度、高度
     * @param screenModelHeightDesc
     */
    public static Rect getScaledRect(Context context, int screenModelWidth, int screenModelWidthDesc,
                         int screenModelHeightDesc) {
        Rect rect = getScreenRect(context);
        Rect result = new Rect();
        int compareWidth, compareHeight;
        // 根据模型宽度与目标宽度的比值进行缩放
        compareWidth = (int) ((rect.width() * 1.0f / screenModelWidth) * screenModelWidthDesc);
        compareHeight = (int) ((screenModelHeightDesc * 1.0f / screenModelWidthDesc) * compareWidth);
        result.set(0, 0, compareWidth, compareHeight);
        Log.d("uihelper", rect + "/n" + result);
        return result;
    }

    /**
     * Scales compare by whole/part: part 750, whole 1080 and compare 100 give 144, truncated
     * toward zero.
     */
    public static int scale(int part, int whole, int compare) {
        return (int) ((whole * 1.0f / part) * compare);
    }

    /**
     * setScreenSize must run first; until then the design size is 0 and the float division gives
     * infinity.
     */
    public static int scaleWidth(Context context, int compare) {
        return scale(ScreenHelper.screenWidth, getScreenRect(context).width(), compare);
    }

    public static int scaleHeight(Context context, int compare) {
        return scale(ScreenHelper.screenHeight, getScreenRect(context).height(), compare);
    }

    /**
     * 设置设计稿尺寸
     */
    public static void setScreenSize(int width, int height) {
        ScreenHelper.screenWidth = width;
        ScreenHelper.screenHeight = height;

    }

    /**
     * 将数值乘以屏幕密度后取整
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

}
