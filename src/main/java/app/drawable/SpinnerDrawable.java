/*
 * Draws a spinner of twelve rounded spokes around the centre of the bounds, each one step more
 * opaque than the last, and turns it in 30-degree jumps driven by a looping ValueAnimator. start()
 * registers this object as the update listener and runs the animator. Each update snaps the
 * animated value down to a multiple of 30, stores it in angle and invalidates. draw() rotates the
 * canvas by angle and stamps the cached spoke path twelve times. The path is rebuilt only when the
 * size of the bounds changes.
 */
package app.drawable;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 12格, 每格30度, 透明度逐格递增
 * 顺时针旋转
 */
public class SpinnerDrawable extends LoadingDrawableBase implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * 上一次的宽度
     */
    public int lastWidth = 0;

    /**
     * 上一次的高度
     */
    public int lastHeight = 0;

    /**
     * 每格阴影的角度差
     */
    private static final int DELTA_ANGLE = 30;

    /**
     * 角度
     */
    public int angle = 0;

    /**
     * 格子路径
     */
    public Path spokePath = new Path();

    /**
     * 旋转动画
     */
    public ValueAnimator animator;

    public SpinnerDrawable() {
        // Values run from 30 to 3600 over 10 seconds, about ten full turns. A null interpolator
        // makes progress linear, and RESTART with INFINITE loops it from 30 again.
        animator = ValueAnimator.ofInt(DELTA_ANGLE, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke thickness is the width divided by 22, never below 1 px. For example, width 44
        // gives 2.
        float spokeWidth = Math.max(1.0f, (float) width / 22f); // 最小为1像素
        // 如果宽高进行了变化则重构路径
        if (lastWidth != width || lastHeight != height) {
            //重构路径
            spokePath.reset();
            // The two circles and the rectangle form a capsule lying at half height along the
            // right edge. With width 44 and spokeWidth 2 it spans x 32 to 44 and is 4 px thick.
            spokePath.addCircle(width - spokeWidth, height / 2f, spokeWidth, Path.Direction.CW);
            spokePath.addRect(width - spokeWidth * 5, height / 2f - spokeWidth, width - spokeWidth, height / 2f + spokeWidth, Path.Direction.CW);
            spokePath.addCircle(width - spokeWidth * 5, height / 2f, spokeWidth, Path.Direction.CW);
            //记录
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        //旋转到当前角度
        canvas.rotate(angle, (float) width / 2f, height / 2f);
        for (int i = 0; i < 360 / DELTA_ANGLE; i++) {
            // Alpha rises by 17 per spoke: i=0 gives 85, i=10 gives 255, and i=11 gives 272, which
            // is capped to 255.
            int c = (i + 5) * 17;
            paint.setAlpha(Math.min(c, 255));
            // Rotations accumulate inside the save/restore pair, so spoke i is drawn at angle +
            // 30·(i+1) and the most opaque spokes come last.
            canvas.rotate(DELTA_ANGLE, (float) width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division floors to a 30-degree step. For example, 1017 becomes 33·30 = 990, so
        // the spinner jumps between spoke positions instead of turning smoothly.
        this.angle = (int) animation.getAnimatedValue() / DELTA_ANGLE * DELTA_ANGLE;
        this.invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps the listener from being added twice when start is called while running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed only when running, and start adds the update listener again on
            // the next run.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
