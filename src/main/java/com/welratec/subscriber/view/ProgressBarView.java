/*
 * Draws a spinning arc whose length and rotation step change frame by frame. start() creates a
 * single-thread scheduler and runs a ProgressBarAnimator, given this view, every 40 ms.
 * Same-package code can reach the package-private fields progress, reversed, running, maxSweep,
 * duration and interpolator. onDraw draws only while running is set. getArcAngle turns progress
 * into an arc length clamped to 20 to 330 degrees, and each frame's rotation grows by how much
 * that length changed, but by at least 10 degrees. stop() clears the state and shuts down the
 * scheduler.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.welratec.subscriber.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ProgressBarView extends View {

	/**
	 * Read from the progress_style attribute: single draws one arc, double draws two mirrored
	 * halves.
	 */
	private static final int STYLE_SINGLE = 0, STYLE_DOUBLE = 1;
	private Paint paint;
	private int bgColorStart, bgColorEnd;
	private int strokeWidth; // 线宽
	private float radius; // 半径大小
	private int angleStep; // 角度增加的step
	private int minSweep; // 最小角度
	int maxSweep; // 最大角度
	/**
	 * Arc angle drawn in the previous frame; 0 before the first frame.
	 */
	private int lastSweep; //圆弧角度
	private int style; //圆弧风格
	private RectF arcRect;

	private ScheduledExecutorService scheduler;
	AccelerateInterpolator interpolator;
	int progress = 0; //进度
	int duration = 800; //设置动画时间

	boolean reversed = false; //圆弧增加还是减少，最大的变小和最小的变大都是减少

	boolean running; //正在运行
	private int rotation = 0;

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs);
		initDimens(context);
		initPaint();
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RefreshLayout);
		style = a.getInt(R.styleable.RefreshLayout_progress_style, STYLE_SINGLE);
		a.recycle();
	}

	private void initDimens(Context context) {
		final Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		// 4 dp in pixels, e.g. 8 at density 2.0.
		strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
		// Only a starting value; onDraw recomputes angleStep every frame.
		angleStep = 3;
		maxSweep = 330;
		minSweep = 20;
		bgColorStart = getContext().getResources().getColor(R.color.progress_bg1);
		bgColorEnd = getContext().getResources().getColor(R.color.progress_bg2);
	}

	private void initPaint() {
		paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Each call makes a new interpolator and adds one more 40 ms fixed-rate task to the scheduler,
	 * reusing the scheduler if it exists; the first run comes after 40 ms.
	 */
	public void start() {
		interpolator = new AccelerateInterpolator();
		if (scheduler == null) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
		}
		ProgressBarAnimator bpAnimator = new ProgressBarAnimator(this);
		scheduler.scheduleAtFixedRate(bpAnimator, 40, 40, TimeUnit.MILLISECONDS);
	}

	private void reset() {
		running = false;
		rotation = 0;
		progress = 0;
		reversed = false;

		if (scheduler != null) {
			// shutdownNow cancels the scheduled tasks; the field is nulled so the next start
			// builds a new executor, since a shut-down one takes no more tasks.
			scheduler.shutdownNow();
			scheduler = null;
		}
	}

	public void stop() {
		reset();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// This class only ever clears running, in reset.
		if (running) {
			int centerX = getWidth() / 2;
			int centerY = getHeight() / 2;
			// Keeping the stroke inside the half width leaves the arc within the view, e.g. width
			// 100 and stroke 8 give radius 42.
			radius = (centerX - strokeWidth);

			canvas.save();
			int arcAngle = getArcAngle();
			// The step is the change in arc length since the last frame, raised to at least 10,
			// e.g. 200 then 215 gives 15, while a first frame gives 0 and then 10.
			if (lastSweep == 0) {
				angleStep = 0;
			} else {
				angleStep = Math.abs((arcAngle - lastSweep));
			}
			if (angleStep < 10) {
				angleStep = 10;
			}
			// The modulo keeps the rotation within 0 to 359.
			rotation = (rotation + angleStep) % 360; // 当前旋转角度
			
			canvas.rotate(rotation, centerX, centerY);

			paint.setColor(style == STYLE_SINGLE ? bgColorEnd : bgColorStart); // 绘制旋转背景圆弧
			arcRect = new RectF(centerX - radius, centerY - radius, centerX
					+ radius, centerY + radius);

			paint.setColor(bgColorEnd); // 绘制圆弧
			if (style == STYLE_SINGLE) {
				// A negative sweep draws counterclockwise from 120 degrees; the double style draws
				// two halves from 90 degrees in opposite directions, mirrored about the bottom.
				canvas.drawArc(arcRect, 120, -1 * arcAngle, false, paint);
			} else {
				final int halfArcAngle = arcAngle / 2;
				canvas.drawArc(arcRect, 90, halfArcAngle, false, paint);
				canvas.drawArc(arcRect, 90, -1 * halfArcAngle, false, paint);
			}

			// Undoes the rotation so later drawing on this canvas is not turned.
			canvas.restore();
			lastSweep = arcAngle;
		}
	}

	/**
	 * Counting forward, the arc shrinks as progress grows; reversed, it equals progress. The
	 * result is clamped, e.g. progress 100 gives 230, progress 400 gives -70 and then 20, and
	 * reversed progress 5 gives 20.
	 */
	private int getArcAngle() {
		int angle;
		if (!reversed) {
			angle = maxSweep - progress;
		} else {
			angle = progress;
		}
		if (angle > maxSweep) {
			angle = maxSweep;
		}
		if (angle < minSweep) {
			angle = minSweep;
		}
		return angle;
	}

}
