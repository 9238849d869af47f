/*
 * Receives the parsed version-limitation result for WelcomeActivity. Both the result and error
 * paths only delegate to the JsonResponseHandler base methods. The payload is cast to
 * VersionLimitationResult, but nothing on the activity changes.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.VersionLimitationResult;
import com.welratec.subscriber.util.JsonResponseHandler;

import java.lang.reflect.Type;

class WelcomeLimitationCallback extends JsonResponseHandler {
    final WelcomeActivity activity;

    WelcomeLimitationCallback(final WelcomeActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        VersionLimitationResult payload = (VersionLimitationResult) result;

        handleLimitationResult(code, payload);
    }

    public void handleLimitationResult(final int code, final VersionLimitationResult payload) {
        super.handleParsed(code, payload);
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        super.handleParseError(code, error);
    }
}
