/*
 * Tells the owner's expand listener, if one is set, that a row opened. RightCategoryClickListener
 * posts this after showing the right grid.
 */
package com.welratec.subscriber.view;

class RightExpandRunnable implements Runnable {
    final RightCategoryClickListener listener;

    RightExpandRunnable(RightCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.owner.expandListener != null) {
            listener.owner.expandListener.onOpen(listener.owner);
        }
    }
}
