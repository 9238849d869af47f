/*
 * Shows, hides and toggles the soft keyboard through the system InputMethodManager. Both hide
 * methods close the keyboard for the window identified by the given token; one returns whether the
 * request succeeded and the other discards that result. showKeyboardDelayed waits 100 ms on a
 * Timer before forcing the keyboard open for the view.
 */
package com.welratec.subscriber.ui.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 软键盘的显示与关闭
 */
public class SoftInputUtils {
    public static boolean hideSoftInput(Context context,IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(token, 0);
    }
    
    public static void toggleKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses SHOW_FORCED, so when the toggle opens the keyboard it is shown even without an
        // explicit user request.
        imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN,InputMethodManager.SHOW_FORCED);
    }
    
    public static void showKeyboardDelayed(final Context context ,final View view){
        final Timer timer = new Timer();
        // The task runs once on the Timer's own background thread, not the UI thread; the cancel
        // call inside it then stops that thread.
        timer.schedule(new TimerTask() {
               @Override
               public void run() {
                   InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                   imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                   timer.cancel();
               }
           }, 100);
    }
    
    public static void hideSoftInputSilently(Context context,IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }
}
