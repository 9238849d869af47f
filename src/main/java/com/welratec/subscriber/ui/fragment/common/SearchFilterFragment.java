/*
 * Inflates the search filter layout with no parent. It also offers a static helper that opens
 * SearchResultActivity from a given Context without using any fragment state.
 */
package com.welratec.subscriber.ui.fragment.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welratec.subscriber.R;
import com.welratec.subscriber.SearchResultActivity;
import com.welratec.subscriber.ui.fragment.BaseFragment;

public class SearchFilterFragment extends BaseFragment {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.serch_filter_window, null);
    }

    /**
     * No new-task flag is added, so the context passed here is expected to be an Activity.
     */
    public static void startSearchResult(Context context) {
        context.startActivity(new Intent(context, SearchResultActivity.class));
    }
}
