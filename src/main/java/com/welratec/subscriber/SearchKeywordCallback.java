/*
 * Handles the parsed hot-keyword response for the search screen and gives the words to its
 * hot-word adapter when the server reports success.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.SearchKeyWordResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class SearchKeywordCallback extends JsonResponseHandler {
    final SearchActivity activity;

    SearchKeywordCallback(SearchActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, Object result) {
        // Casts the parsed object to the keyword result type, so the parser must be built with a
        // matching Type.
        onResult(statusCode, (SearchKeyWordResult) result);
    }

    public void onResult(int statusCode, SearchKeyWordResult result) {
        // The base handling runs first, before the adapter is updated.
        super.handleParsed(statusCode, result);
        if (ResultHelper.isSuccess(result)) {
            // On failure the adapter keeps the words it already had.
            activity.hotWordAdapter.updateWords(result.getWordArray());
        }
    }
}
