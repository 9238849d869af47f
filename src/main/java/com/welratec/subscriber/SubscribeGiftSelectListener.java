package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;

import com.welratec.subscriber.javabean.GiftInfo;
import com.welratec.subscriber.view.SubscribegiftView;

/**
 * Returns the chosen gift to the caller and closes. In subscribe mode only a gift that passes
 * checkGift is taken; other taps leave the screen open.
 */
class SubscribeGiftSelectListener implements SubscribegiftView.OnGiftSelectListener {
    final SubscribeGiftActivity activity;

    SubscribeGiftSelectListener(SubscribeGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGiftSelected(GiftInfo g) {
        if (!activity.subscribeMode || activity.checkGift(g)) {
            Intent data = new Intent();
            // The gift goes back under the "selectedGift" extra.
            data.putExtra("selectedGift", g);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
