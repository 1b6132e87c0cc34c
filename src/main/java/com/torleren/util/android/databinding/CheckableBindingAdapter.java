/*
 * Lets data binding set and read back the checked state of CheckableImageButton through
 * android:checked, including two-way binding. The inverse binding reads the value with isChecked
 * and listens for the android:checkedAttrChanged event. setChecked writes the value. setListeners
 * installs the single listener that serves both the caller's callback and that change event.
 */
package com.torleren.util.android.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.torleren.widget.CheckableImageButton;

/**
 * 数据绑定: CheckableImageButton 的 checked 属性 (android:checked 及其双向绑定)
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = CheckableImageButton.class, attribute = "android:checked"),
})
public class CheckableBindingAdapter {

    @BindingAdapter("android:checked")
    public static void setChecked(CheckableImageButton view, boolean checked) {
        // 相同的值不再设置, 避免双向绑定的循环通知
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    @BindingAdapter(value = {"android:onCheckedChanged", "android:checkedAttrChanged"},
            requireAll = false)
    public static void setListeners(CheckableImageButton view,
                                    @Nullable CheckableImageButton.OnCheckedChangeListener listener,
                                    @Nullable InverseBindingListener attrChange) {
        // With no inverse listener, the caller's listener is set as it is, even if null. Otherwise
        // a wrapper calls it first and then onChange, so the bound field is updated after the
        // caller's callback has seen the change.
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
