/*
 * Callback interface that reports a single on or off state change.
 */
package com.welratec.subscriber.ui.widget;

public interface ToggleListener {
    void onToggle(boolean toggled);
}
