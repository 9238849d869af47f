/*
 * Handles the user-info reply for PersonFragment. On success it stores the returned user in the
 * fragment's userInfo field and redraws through showUserInfo. An unsuccessful result or a parse
 * error is logged and, while the fragment is attached, shown as a failure toast.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.UserInfoResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * 获取用户信息回调
 */
class UserInfoCallback extends JsonResponseHandler<UserInfoResult> {

    final PersonFragment personFragment;

    UserInfoCallback(PersonFragment fragment, Type reqType) {
        super(reqType);
        this.personFragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, UserInfoResult data) {
        handleUserInfo(statusCode, data);
    }

    public void handleUserInfo(int statusCode, UserInfoResult result) {
        // The base handler sees the result first, before success is checked.
        super.handleParsed(statusCode, result);
        if (ResultHelper.isSuccess(result)) {
            // 获取用户信息成功
            LogManager.getInstance().debug("PersonFragment", "getUserInfo success");
            personFragment.userInfo = result.getUserInfo();
            personFragment.showUserInfo(personFragment.userInfo);
        } else {
            LogManager.getInstance().debug("PersonFragment", "getUserInfo failure");
            // getString needs an attached fragment, so the toast is skipped once getActivity
            // returns null, for example after the user has left the screen.
            if (personFragment.getActivity() != null) {
                NotificationUtils.showToast(personFragment.getActivity(), personFragment.getString(R.string.get_userinfo_failure));
            }
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        LogManager.getInstance().debug("PersonFragment", "getUserInfo failure");
        if (personFragment.getActivity() != null) {
            NotificationUtils.showToast(personFragment.getActivity(), personFragment.getString(R.string.get_userinfo_failure));
        }
    }

}
