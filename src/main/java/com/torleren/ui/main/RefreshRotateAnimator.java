/*
 * Spins a view for a refresh. The first call rotates it from 0 to 720 degrees. A call while an
 * animation runs cancels the spin and continues from the current angle to a target raised by
 * another 720. Both animators share one rotation property that stores every angle it sets in
 * currentRotation, the start point for a follow-up animation.
 */
package com.torleren.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class RefreshRotateAnimator {

    private final ObjectAnimator spinAnimator;

    private final ObjectAnimator resetAnimator;

    private float currentRotation = 0f;

    private int targetRotation = 720;

    public RefreshRotateAnimator(View view) {

        // A custom Property rather than View.ROTATION, so that every frame's value is also saved
        // in currentRotation.
        Property<View, Float> rotationProperty = new Property<View, Float>(Float.class, "rotation") {
            @Override
            public Float get(View object) {
                return object.getRotation();
            }

            @Override
            public void set(View object, Float value) {
                object.setRotation(value);
                currentRotation = value;
            }
        };
        spinAnimator = ObjectAnimator.ofFloat(view, rotationProperty, 0f, 720f);
        spinAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinAnimator.setDuration(1500);

        resetAnimator = ObjectAnimator.ofFloat(view, rotationProperty, 0f, 0f);
        resetAnimator.setInterpolator(new DecelerateInterpolator());
        resetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 确保重置动画结束时动画属性与预期一致
                currentRotation = 0f;
                targetRotation = 720;
            }
        });
        resetAnimator.setDuration(1500);
    }

    public void spin() {
        if (spinAnimator.isRunning() || resetAnimator.isRunning()) {
            // 如果旋转动画正在运行，取消并重新计算下一个目标角度
            if (spinAnimator.isRunning()) {
                spinAnimator.cancel();
            }

            // 计算下一次旋转的目标角度
            targetRotation += 720;
            // Values are set before every start, so the animator's initial 0-to-0 range is never
            // played as is.
            resetAnimator.setFloatValues(currentRotation, targetRotation);
            resetAnimator.start();
        } else {
            // 如果动画没在运行，重新开始从0度旋转
            spinAnimator.start();
        }
    }
}
