package com.torleren.viewModel;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.torleren.widget.CheckableImageButton;

/**
 * Binding adapters for {@link CheckableImageButton}'s two-way {@code android:checked} (as the library's
 * CompoundButtonBindingAdapter does for CompoundButton): the layouts' bindings call these.
 */
public class CheckableBindingAdapter {

    @BindingAdapter("android:checked")
    public static void setChecked(CheckableImageButton view, boolean checked) {
        // Only a change is set, so the inverse listener is not called back for the value it just wrote.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    @InverseBindingAdapter(attribute = "android:checked")
    public static boolean getChecked(CheckableImageButton view) {
        return view.isChecked();
    }

    @BindingAdapter(value = {"android:onCheckedChanged", "android:checkedAttrChanged"}, requireAll = false)
    public static void setListeners(CheckableImageButton view,
                                    @Nullable final CheckableImageButton.OnCheckedChangeListener listener,
                                    @Nullable final InverseBindingListener attrChange) {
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
