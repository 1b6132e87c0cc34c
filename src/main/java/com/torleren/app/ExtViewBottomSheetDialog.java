/*
 * A Material bottom sheet dialog with helpers that put a layout or a view into the sheet and can
 * return a ViewBinding built by a function the caller supplies. bindContentView sets the whole
 * content and then binds the first child of the design_bottom_sheet view. The other helpers work
 * on the Material container FrameLayout instead, either inflating into it or adding an existing
 * view. Each helper looks its target up by id, so a missing id makes it throw.
 */
package com.torleren.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torleren.component_base.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * 设置为直接设置contentView。后续通过findViewById方式访问（故会丢失部分java编译期检查）
 */
public class ExtViewBottomSheetDialog extends BottomSheetDialog {

    public ExtViewBottomSheetDialog(@NonNull Context context) {
        // Theme 0 is passed on unchanged to BottomSheetDialog.
        this(context, 0);
    }

    public ExtViewBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    public ExtViewBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public <T extends ViewBinding> T bindContentView(@LayoutRes int layoutResId, Function1<View, T> block) {
        setContentView(layoutResId);
        //布局不匹配（直接抛异常）
        ViewGroup designBottomSheet = findViewById(R.id.design_bottom_sheet);
        // The inflated layout is expected to be the sheet's only or first child, and block turns
        // that root into the binding.
        View view = designBottomSheet.getChildAt(0);
        return block.invoke(view);
    }


    public void inflateContent(@LayoutRes int layoutResId) {
        FrameLayout frameLayout = findViewById(com.google.android.material.R.id.container);
        // attachToRoot is true, so the inflated views are added straight to the container and the
        // return value is not needed.
        getLayoutInflater().inflate(layoutResId, frameLayout, true);
    }

    public void addToContainer(View view) {
        FrameLayout frameLayout = findViewById(com.google.android.material.R.id.container);
        // Without layout params, the view gets the FrameLayout's default params.
        frameLayout.addView(view);
    }

    public <T extends ViewBinding> T inflateBindingInContainer(Function3<LayoutInflater, ViewGroup, Boolean, T> block) {
        FrameLayout frameLayout = findViewById(com.google.android.material.R.id.container);
        // true is passed as the attach flag, so an inflate-style binding factory attaches its
        // layout to the container.
        return block.invoke(getLayoutInflater(), frameLayout, true);
    }
}
