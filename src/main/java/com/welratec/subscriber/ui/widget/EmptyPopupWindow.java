/*
 * PopupWindow subclass that adds no behaviour of its own.
 */
package com.welratec.subscriber.ui.widget;

import android.widget.PopupWindow;

public class EmptyPopupWindow extends PopupWindow {
}
