// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart, not served): keeps the settings it is given; the chart draws with them.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
