package com.welratec.subscriber.ui.ptrhandler;

import android.view.View;

public interface RefreshHandler {
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);
    void onRefreshReset(PtrFrameLayout frame);
}
