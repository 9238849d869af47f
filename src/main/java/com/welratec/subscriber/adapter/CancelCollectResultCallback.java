/*
 * Handles the server's reply to removing a paper from the favorites in PagerPressAdapter: the
 * parsed response is cast to CancelBoookmarkPaperResult and passed to onCancelResult. On success
 * the paper is marked not collected, the list is redrawn and a success toast is shown. Otherwise
 * the server's own message is toasted. Parse errors are ignored.
 */
package com.welratec.subscriber.adapter;

import android.widget.Toast;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.CancelBoookmarkPaperResult;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class CancelCollectResultCallback extends JsonResponseHandler {
    final PagerPressAdapter adapter;
    final PaperInfo paper;

    CancelCollectResultCallback(PagerPressAdapter adapter, Type type, PaperInfo paper) {
        super(type);
        this.adapter = adapter;
        this.paper = paper;
    }

    @Override
    public void handleParsed(int statusCode, Object response) {
        // The cast requires the handler to have been built with a type that parses into
        // CancelBoookmarkPaperResult; any other type throws ClassCastException here.
        CancelBoookmarkPaperResult result = (CancelBoookmarkPaperResult) response;
        onCancelResult(statusCode, result);
    }

    public void onCancelResult(int statusCode, CancelBoookmarkPaperResult result) {
        if (ResultHelper.isSuccess(result)) {
            paper.setCollected(false);
            adapter.notifyDataSetChanged();
            NotificationUtils.showToastResId(adapter.context, R.string.cancel_collect_succ);
        } else {
            Toast.makeText(adapter.context, result.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
    }
}
