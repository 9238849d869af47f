/*
 * Handles the reply to a bookmark request for cart items and reports the outcome in a toast. The
 * text is the success string, the server's own message, or a generic failure string. The host
 * activity's loading indicator is then hidden. Parse errors show a commit-failure toast and also
 * hide the indicator.
 */
package com.welratec.subscriber.fragment;

import android.text.TextUtils;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.BookmarkPaperResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class CollectHandler extends JsonResponseHandler {

    CollectHandler(ShoppingCartFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        BookmarkPaperResult result = (BookmarkPaperResult) data;
        handleCollectResult(statusCode, result);

    }

    final ShoppingCartFragment fragment;
    public void handleCollectResult(int statusCode, BookmarkPaperResult result) {
        boolean success = ResultHelper.isSuccess(result);

        // The failure text is the default. The else branch replaces it only when the server
        // supplied a non-empty message, so a null result also ends with this string.
        String message = fragment.getString(R.string.collect_failure);
        if (success) {
            message = fragment.getString(R.string.collect_success);
        } else {
            if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                message = result.getMessage();
            } else {
                message = fragment.getString(R.string.collect_failure);
            }
        }
        NotificationUtils.showToast(fragment.getActivity(), message);
        fragment.activity.hideLoading();
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        NotificationUtils.showToast(fragment.getActivity(),
                fragment.getString(R.string.commit_data_failure));
        fragment.activity.hideLoading();
    }
}
