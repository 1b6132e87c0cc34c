package com.torleren.util.android.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.torleren.widget.CheckableImageButton;

/**
 * 数据绑定: CheckableImageButton 的 checked 属性 (android:checked 及其双向绑定)
 */
public class CheckableBindingAdapter {

    public static void setChecked(CheckableImageButton view, boolean checked) {
        // 相同的值不再设置, 避免双向绑定的循环通知
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CheckableImageButton view,
                                    @Nullable CheckableImageButton.OnCheckedChangeListener listener,
                                    @Nullable InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((button, isChecked) -> {
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
                attrChange.onChange();
            });
        }
    }
}
