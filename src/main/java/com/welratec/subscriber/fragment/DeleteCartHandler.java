/*
 * Handles the reply to deleting the selected cart items. On success the fragment removes those
 * items locally and clears the selection, without asking the server for the cart again. A failed
 * result or a parse error shows a commit-failure toast. Both methods end by hiding the activity's
 * loading indicator.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.DeleteCartItemResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class DeleteCartHandler extends JsonResponseHandler {
    DeleteCartHandler(ShoppingCartFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        DeleteCartItemResult result = (DeleteCartItemResult) data;
        handleDeleteResult(statusCode, result);
    }

    final ShoppingCartFragment fragment;
    public void handleDeleteResult(int statusCode, DeleteCartItemResult result) {
        boolean success = ResultHelper.isSuccess(result);

        if (success) {
            // The selected items are removed first, and only then is the selection cleared.
            fragment.removeSelectedItems();
            fragment.clearSelection();
        } else {
            NotificationUtils.showToast(fragment.getActivity(),
                    fragment.getString(R.string.commit_data_failure));
        }

        fragment.activity.hideLoading();
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        NotificationUtils.showToast(fragment.getActivity(),
                fragment.getString(R.string.commit_data_failure));
        fragment.activity.hideLoading();
    }
}
