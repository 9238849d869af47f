/*
 * Runnable that animates a ProgressBarView. The first run only records a start time. Each later
 * run turns the elapsed time into a fraction of the view's duration, passes it through the view's
 * interpolator, and stores the result as progress scaled to maxSweep. When progress reaches
 * maxSweep, the view's reversed flag is flipped and the clock restarts; otherwise a redraw is
 * posted.
 */
package com.welratec.subscriber.view;

/**
 * 计算进度条动画进度并刷新绘制的任务
 *
 */
class ProgressBarAnimator implements Runnable {
    final ProgressBarView progressView;
    long startTime;

    ProgressBarAnimator(ProgressBarView progressView) {
        this.progressView = progressView;
        // -1 marks that no start time has been recorded yet.
        startTime = -1;
    }

    @Override
    public void run() {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {
            progressView.running = true;
            long endTime = System.currentTimeMillis();
            long diffTime = endTime - startTime;
            // Elapsed time scaled to 0..1000 per duration; for example 250 ms elapsed of a 500 ms
            // duration gives 500, then 0.5 for the interpolator. The view's duration must be
            // nonzero or this long division throws.
            long normalizedTime = 1000 * diffTime / progressView.duration;
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
            float maxSweep = Math.round(progressView.maxSweep);
            progressView.progress = (int) (maxSweep * progressView.interpolator
                    .getInterpolation((float) normalizedTime / 1000.0f));
            // Reaching maxSweep flips direction and restarts the clock instead of posting a redraw
            // on this run.
            if (progressView.progress >= progressView.maxSweep) {
                progressView.reversed = !progressView.reversed;
                startTime = System.currentTimeMillis();
            } else {
                progressView.postInvalidate();
            }
        }

    }

}
