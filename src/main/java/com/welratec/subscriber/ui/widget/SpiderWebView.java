/*
 * Configures a WebView for scripted, zoomable pages and handles long presses on images. A long
 * press on an image passes its URL to the registered listener; without a listener, it shows a
 * dialog whose single item saves the image. Saving loads the bitmap with Glide on an RxJava io
 * thread and writes it through ImageFileUtil under a timestamp name. Back on the main thread it
 * shows a toast and asks the media scanner to index the file; a failure shows an error toast
 * instead.
 */
package com.welratec.subscriber.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.util.ImageFileUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

import rx.Subscriber;

public class SpiderWebView extends WebView {

    private OnWebActionListener listener;

    public SpiderWebView(Context context) {
        this(context, null);
    }

    public SpiderWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public SpiderWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        configureSettings();
        setupLongClick();
    }

    /**
     * Enables JavaScript, DOM storage, file access and zoom. LOAD_NO_CACHE loads pages from the
     * network rather than the HTTP cache, while the app cache is allowed up to 5 MB (1024 * 1024 *
     * 5 bytes).
     */
    private void configureSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        setFocusable(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setAppCacheMaxSize(1024 * 1024 * 5);
    }

    private void setupLongClick() {
        this.setOnLongClickListener(view -> handleLongClick(view));
    }

    /**
     * 长按图片时处理
     */
    private boolean handleLongClick(View view) {
        // Only IMAGE_TYPE hits are handled. Every path returns false, so the long click is
        // reported as not consumed.
        WebView.HitTestResult result = getHitTestResult();
        if (result == null) {
            return false;
        }
        switch (result.getType()) {
            case HitTestResult.IMAGE_TYPE:
                String url = result.getExtra();
                if (listener != null) {
                    listener.onImageLongPress(url);
                }else{
                    showSaveDialog(url);
                }
                break;
        }
        return false;
    }

    /**
     * 显示对话框
     *
     * @param url
     */
    private void showSaveDialog(final String url) {
        String saveImage = getResources().getString(R.string.swv_dlg_item_save_img);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.PauseDialog);
        builder.setItems(new CharSequence[]{saveImage}, (dialog, which) -> saveImage(url, dialog, which));
        builder.setCancelable(true);
        builder.create();
        builder.show();
    }

    /**
     * 图片存储
     */
    private void saveImage(String url, DialogInterface dialog, int which) {
        // The file name is the current time in milliseconds plus .jpg, fixed at the moment the
        // dialog item is chosen.
        final StringBuffer id = new StringBuffer();
        id.append(System.currentTimeMillis()).append(".jpg");
        // The load runs on the io scheduler and its result is delivered on the main thread, so the
        // toast and broadcast happen on the UI thread.
        rx.Observable.create(subscriber -> loadImageToFile(url, id, subscriber))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> scanMediaFile(o), e -> ToastUtils.show(getContext(), getResources().getString(R.string.load_error)));
    }

    /**
     * webview的图片读取
     *
     * @param id
     * @param subscriber
     */
    private void loadImageToFile(String url, StringBuffer id, Subscriber subscriber) {
        Bitmap bitmap = null;
        try {
            // get() waits for the load to finish. If it is interrupted or fails, the error is passed
            // to the subscriber and nothing is saved.
            bitmap = com.bumptech.glide.Glide.with(getContext()).load(url).asBitmap().centerCrop().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            subscriber.onError(e);
            return;
        } catch (ExecutionException e) {
            e.printStackTrace();
            subscriber.onError(e);
            return;
        }
        // Passes on the value returned by saveBitmap, which scanMediaFile treats as the saved
        // file's path.
        subscriber.onNext(ImageFileUtil.saveBitmap(ImageFileUtil.IMAGE_DIR, id.toString(), bitmap));
    }

    /**
     * The success toast appears only for a non-empty path; the scan broadcast carries a file URI
     * built from that same path.
     */
    private void scanMediaFile(Object o) {
        if (!TextUtils.isEmpty((String) o)) {
            ToastUtils.show(getContext(), getResources().getString(R.string.imageshow_save));
        }
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(new File((String) o)));
        getContext().sendBroadcast(scannerIntent);
    }

    public void setOnWebActionListener(OnWebActionListener onWebActionListener) {
        this.listener = onWebActionListener;
    }

    /**
     * Setting a listener takes over image long presses; with none set, the built-in save dialog is
     * shown.
     */
    public interface OnWebActionListener {
        void onImageLongPress(final String url);
    }

}
