/*
 * Keeps its own checked flag in step with the superclass and reports each real change to a single
 * listener, so the view can act as a Checkable.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 <p>
 描述：重写PolyvMediaCheckView
 支持 ChecBox 的 OnCheckChangeListener 及 Checkable接口
 </p>
 */
public class PolyvMediaCheckView extends com.easefun.polyv.commonui.widget.PolyvMediaCheckView implements Checkable {


    public PolyvMediaCheckView(Context context) {
        super(context);
    }

    public PolyvMediaCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvMediaCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnCheckedChangedListener checkedListener;// 监听listener
    public boolean checked = false;// 是否已经被勾中
    /**
     * Set only while the listener runs, to stop that callback from being re-entered.
     */
    public boolean notifying = false; // 是否正在通知

    /*********
     * 实现Checkable接口
     ***********************/

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state again returns early, so neither the superclass nor the
        // listener hears about it.
        if (checked == this.checked) {
            return;
        }
        super.setChecked(checked);
        this.checked = checked;
        // If the listener itself calls setChecked, the nested call still updates both states but
        // skips notifying, so the listener never recurses.
        if (!notifying) {
            notifying = true;
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(this, checked);
            }
            notifying = false;
        }
    }

    @Override
    public void toggle() {

        setChecked(!isChecked());
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.checkedListener = listener;
    }

    /** ****** 自定义选择监听接口 ****************/

    public interface OnCheckedChangedListener {
        public void onCheckedChanged(PolyvMediaCheckView v, boolean isChecked);
    }
}
