/*
 * Shared click handler for a WheelPickerWindow's two buttons: cancel only closes the window, while
 * any other button first reports the wheel's current index to the confirm listener.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;

class PickerButtonClickListener implements View.OnClickListener {
    final WheelPickerWindow picker;

    PickerButtonClickListener(WheelPickerWindow picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Only the cancel id is checked, so every other view wired to this handler acts as
        // confirm.
        if (v.getId() == R.id.cancel) {
            picker.dismiss();
        } else {
            if (picker.listener != null) {
                // The index is read before dismiss, while the wheel still holds the user's choice.
                picker.listener.onConfirm(picker.wheelView.getCurrentItem());
            }
            picker.dismiss();
        }
    }
}
