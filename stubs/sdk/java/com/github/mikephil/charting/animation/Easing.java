// Stand-in for com.github.mikephil.charting.animation.Easing (MPAndroidChart, not served): the easing curves the app names; the stand-in animates nothing.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseOutSine = input -> (float) Math.sin(input * Math.PI / 2);
}
