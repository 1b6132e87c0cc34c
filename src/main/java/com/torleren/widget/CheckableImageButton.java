/*
 * Keeps a checked flag that clicks flip through toggle and setChecked. The flag is exposed as the
 * checked drawable state through onCreateDrawableState, and each real change is reported to one
 * optional listener.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 可选中的图片按钮: 点击时切换选中状态, 选中时带android:state_checked, 并通知{@link OnCheckedChangeListener}.
 */
public class CheckableImageButton extends AppCompatImageButton implements Checkable {

    /**
     * Merged into the drawable state while checked, so selectors can key on state_checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * 选中状态变化的回调.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableImageButton button, boolean isChecked);
    }

    private boolean checked;

    @Nullable
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads android:checked from the layout. The context-only constructor skips this and
            // starts unchecked, and no listener is told either way.
            checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
            refreshDrawableState();
        }
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
            refreshDrawableState();
        }
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so the listener fires only on real changes and
        // never twice for one state.
        if (this.checked == checked) return;
        this.checked = checked;
        // Refreshed before the listener runs, so the drawable already shows the new state when the
        // listener is called.
        refreshDrawableState();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // The state flips before the click listeners run, so they already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, so mergeDrawableStates has room for it.
        final int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
