/*
 * Tells the owner's expand listener, if one is set, that a row opened. LeftCategoryClickListener
 * posts this after showing the left grid.
 */
package com.welratec.subscriber.view;

class LeftExpandRunnable implements Runnable {
    final LeftCategoryClickListener listener;

    LeftExpandRunnable(LeftCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.owner.expandListener != null) {
            listener.owner.expandListener.onOpen(listener.owner);
        }
    }
}
