/*
 * Routes each emitted BaseBean through handleResult, where SSResultHelper.isSuccess chooses
 * between onSuccess(result, bean) and onFailure(result, message). A stream error also ends in
 * onFailure, and then the error is logged.
 */
package com.welratec.subscriber.params;

import com.welratec.lib.log.Logger;
import com.welratec.subscriber.entity.BaseBean;

import rx.Subscriber;

public abstract class ApiCallback<T extends BaseBean> extends Subscriber<T> {

    public static String TAG = "PaperStoreApp";

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Runs before the stack trace and log line, so for any stream error a subclass's onFailure
        // gets an empty result and a fixed message.
        onFailure("", "加载失败！");
        e.printStackTrace();
        Logger.getInstance().error(TAG, "[" + TAG + " - onError] message: " + e.getMessage());
    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    public void handleResult(T t) {
        Logger.getInstance().debug(TAG, "[" + TAG + " - onNext]");
        if (SSResultHelper.isSuccess(t)) {
            onSuccess(t.getResult(), t);
            return;
        }

        Logger.getInstance().debug(TAG, "[" + TAG + " - onFailure]");
        onFailure(t.getResult(), t.getMessage());
    }

    public abstract void onSuccess(String result, T t);

    public abstract void onFailure(String result, String message);
}
