/*
 * Runnable that calls the owning TaskManager's checkAllResMetas on whichever thread executes it.
 */
package com.alipay.mobile.datatunnel.ext;

class InvokeTask implements Runnable {
    final TaskManager owner;

    InvokeTask(TaskManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.checkAllResMetas();
    }
}
