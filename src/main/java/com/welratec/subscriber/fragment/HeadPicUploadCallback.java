/*
 * Handles the server reply to a head-picture upload for PersonFragment. A parsed response goes to
 * handleUploadResult, which on success stores the cropped file's path in AppPreferences, shows it
 * in the fragment and shows a success toast. An unsuccessful result changes nothing on screen.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * 上传头像回调
 */
class HeadPicUploadCallback extends JsonResponseHandler<BaseBean> {

    final PersonFragment personFragment;

    HeadPicUploadCallback(PersonFragment fragment, Type reqType) {
        super(reqType);
        this.personFragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, BaseBean data) {
        handleUploadResult(statusCode, data);
    }

    /**
     * Saves and shows the path only on success. cropFile is read when the response arrives, so
     * it must still point at the uploaded file.
     */
    public void handleUploadResult(int statusCode, BaseBean result) {
        if (ResultHelper.isSuccess(result)) {
            // The saved path is what initHeadPic loads the next time the view is created, as long
            // as that file still exists.
            AppPreferences.getInstance(personFragment.getActivity()).setHeadPath(personFragment.cropFile.getAbsolutePath());
            personFragment.setHeadPic(personFragment.cropFile.getAbsolutePath());
            NotificationUtils.showToastResId(personFragment.getActivity(), R.string.commit_success);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {

    }

}
