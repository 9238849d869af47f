/*
 * Runnable that passes its captured Bundle to the owning TaskManager's submitBundle, so that call
 * runs on whichever thread executes it.
 */
package com.alipay.mobile.datatunnel.ext;

import android.os.Bundle;

class BundleDispatch implements Runnable {
    final TaskManager owner;
    private final Bundle bundle;

    BundleDispatch(TaskManager owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        this.owner.submitBundle(this.bundle);
    }
}
