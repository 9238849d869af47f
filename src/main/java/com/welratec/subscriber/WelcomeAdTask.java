/*
 * Runnable that, when run, asks the shared data manager for "start" advertisements. It routes the
 * response to a new WelcomeAdCallback that parses AdvertisementListResult.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AdvertisementListResult;

class WelcomeAdTask implements Runnable {
    final WelcomeActivity activity;

    WelcomeAdTask(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WelcomeAdCallback callback = new WelcomeAdCallback(
                this, AdvertisementListResult.class);

        MainApplication.getDataManager().getAdvertisements(
                this.activity,
                1,
                "start",
                null,
                callback);
    }
}
