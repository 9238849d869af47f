/*
 * Puts a count-down button into its finished state once the count reaches zero: clickable again,
 * showing finishText, with state set to STATE_FINISH and its usual background restored.
 */
package com.welratec.subscriber.view;

import com.welratec.subscriber.R;

class CountDownFinishRunnable implements Runnable {
    final CountDownRunnable task;

    CountDownFinishRunnable(CountDownRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.button.setEnabled(true);  //点击生效
        task.button.setText(task.button.finishText);
        task.button.state = CountDownButton.State.STATE_FINISH;
        task.button.setBackgroundResource(R.drawable.count_btn_bg);
    }
}
