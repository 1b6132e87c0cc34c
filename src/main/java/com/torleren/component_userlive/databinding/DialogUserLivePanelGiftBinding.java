/*
 * Declares the views of the live panel gift dialog and a bindable click listener, for code that
 * works with the dialog through a typed binding. Its concrete subclass stores the listener, marks
 * it dirty and attaches it to the cancel and confirm texts on the next binding pass. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the dialog_user_live_panel_gift layout. Overloads that take no component use DataBindingUtil's
 * default component.
 */
package com.torleren.component_userlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_userlive.R;

public abstract class DialogUserLivePanelGiftBinding extends ViewDataBinding {
    @NonNull
    public final EditText editGiftNum;
    @NonNull
    public final RadioButton radioGiftType01;
    @NonNull
    public final RadioButton radioGiftType02;
    @NonNull
    public final RadioButton radioGiftType03;
    @NonNull
    public final RadioButton radioGiftType04;
    @NonNull
    public final RadioButton radioGiftType05;
    @NonNull
    public final RadioButton radioGiftType06;
    @NonNull
    public final RadioButton radioGiftType07;
    @NonNull
    public final RadioButton radioGiftType08;
    @NonNull
    public final TextView tvGiftNumHint;
    @NonNull
    public final CommonShapeTextView tvGiftOk;
    @NonNull
    public final TextView tvGiftCancel;
    @NonNull
    public final TextView tvGiftConfirm;
    @NonNull
    public final TextView tvGiftRemain;
    @NonNull
    public final Space spaceGift;
    @Bindable
    public View.OnClickListener mClickListener;
    /**
     * Each view argument is stored in its field unchanged. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields the subclass tracks, and the subclass
     * passes 0.
     */
    public DialogUserLivePanelGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editGiftNum, RadioButton radioGiftType01, RadioButton radioGiftType02,
            RadioButton radioGiftType03, RadioButton radioGiftType04, RadioButton radioGiftType05,
            RadioButton radioGiftType06, RadioButton radioGiftType07, RadioButton radioGiftType08,
            TextView tvGiftNumHint, CommonShapeTextView tvGiftOk, TextView tvGiftCancel, TextView tvGiftConfirm,
            TextView tvGiftRemain, Space spaceGift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editGiftNum = editGiftNum;
        this.radioGiftType01 = radioGiftType01;
        this.radioGiftType02 = radioGiftType02;
        this.radioGiftType03 = radioGiftType03;
        this.radioGiftType04 = radioGiftType04;
        this.radioGiftType05 = radioGiftType05;
        this.radioGiftType06 = radioGiftType06;
        this.radioGiftType07 = radioGiftType07;
        this.radioGiftType08 = radioGiftType08;
        this.tvGiftNumHint = tvGiftNumHint;
        this.tvGiftOk = tvGiftOk;
        this.tvGiftCancel = tvGiftCancel;
        this.tvGiftConfirm = tvGiftConfirm;
        this.tvGiftRemain = tvGiftRemain;
        this.spaceGift = spaceGift;
    }

    /**
     * The implementation stores the listener, sets its dirty bit and requests a rebind. The
     * listener therefore reaches the views only when the pending bindings run, not during this
     * call.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * This overload delegates to the four-argument form using the default binding component.
     */
    @NonNull
    public static DialogUserLivePanelGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUserLivePanelGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are handed to inflateInternal. When attachToRoot is false
        // the inflated view is not added to root.
        return ViewDataBinding.<DialogUserLivePanelGiftBinding>inflateInternal(inflater, R.layout.dialog_user_live_panel_gift, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUserLivePanelGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the component overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUserLivePanelGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add binding.getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<DialogUserLivePanelGiftBinding>inflateInternal(inflater, R.layout.dialog_user_live_panel_gift, null, false, component);
    }

    public static DialogUserLivePanelGiftBinding bind(@NonNull View view) {
        // This binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserLivePanelGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_user_live_panel_gift layout.
        return (DialogUserLivePanelGiftBinding)bind(component, view, R.layout.dialog_user_live_panel_gift);
    }
}
