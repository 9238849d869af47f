/*
 * Turns the account-detail response into screen updates on MyAccountInfoFragment through its
 * package-visible fields. The load state goes to LOADING when the request starts, then to SUCCESS
 * after a parsed reply or to ERROR after a parse error. A successful result fills in the balance
 * and detail rows, and a failed result toasts its own message.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.AccountDetailResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class AccountDetailCallback extends JsonResponseHandler {

    final MyAccountInfoFragment fragment;

    AccountDetailCallback(MyAccountInfoFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        // The cast holds because loadData builds this handler with AccountDetailResult.class as
        // its type.
        handleDetail(statusCode,(AccountDetailResult) data);
    }

    public void handleDetail(int statusCode, AccountDetailResult detailResult) {
        // The pull indicator is stopped first, so it ends whatever the result turns out to be.
        fragment.pullToRefreshListView.onRefreshComplete();
        if (ResultHelper.isSuccess(detailResult)) {
            fragment.showAccountDetail(detailResult.getAmount(), detailResult.getParticulars());
        } else if(detailResult != null) {
            NotificationUtils.showToast(fragment.getActivity(), detailResult.getMessage());
        }
        // SUCCESS is set even when the server result was not a success. Only a parse error leads
        // to ERROR.
        if(fragment.loadStateView != null){
            fragment.loadStateView.setLoadState(RefreshResult.SUCCESS);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        fragment.pullToRefreshListView.onRefreshComplete();
        NotificationUtils.showToastResId(fragment.getActivity(), R.string.load_error);
        if(fragment.loadStateView != null){
            fragment.loadStateView.setLoadState(RefreshResult.ERROR);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(fragment.loadStateView != null){
            fragment.loadStateView.setLoadState(RefreshResult.LOADING);
        }
    }
}
