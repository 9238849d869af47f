/*
 * Message handler that animates SpliteLayout.offset one step for each message received. Phase 0
 * moves toward -maxOffset and phase 1 moves toward 0; each clamps at its bound and sets
 * activeIndex to 1 or 0. Phase 2 calls the animation-end listener. Every message ends by
 * requesting a new layout.
 */
package com.welratec.subscriber.view;

import android.os.Handler;
import android.os.Message;

class SpliteLayoutHandler extends Handler {
    final SpliteLayout layout;

    SpliteLayoutHandler(SpliteLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        // 阶段 0 和 1 按固定步长移动偏移量，到达边界后进入阶段 2
        if (layout.offset != 0.0f) {
            if (layout.animPhase == 0) {
                // Example with maxOffset 20: -13 becomes -19.5, then -26, which is clamped to -20.
                layout.offset -= 6.5f;
                if (layout.offset <= -layout.maxOffset) {
                    layout.offset = -layout.maxOffset;
                    layout.animPhase = 2;
                    layout.activeIndex = 1;
                }
            } else if (layout.animPhase == 1) {
                layout.offset += 6.5f;
                // Once the offset is clamped to exactly 0, the enclosing check skips all later
                // steps, including the phase 2 callback.
                if (layout.offset >= 0) {
                    layout.offset = 0;
                    layout.animPhase = 2;
                    layout.activeIndex = 0;
                }
            } else {
                // animationEndListener must be set before phase 2 is reached, because it is called
                // without a null check.
                layout.animationEndListener.onAnimationEnd();
            }
        }
        // Runs for every message, even when the offset did not change.
        layout.requestLayout();
    }
}
