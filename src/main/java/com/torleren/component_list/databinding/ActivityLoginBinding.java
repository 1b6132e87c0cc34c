/*
 * Binds the login screen's 22 views, plus its ConstraintLayout root, to typed fields. inflate
 * inflates unattached, adds the root to parent on request, and hands it to bind. bind resolves
 * every id in a fixed order and passes the views to the private constructor in that same order.
 * The first id not found aborts the lookup and throws a NullPointerException naming that resource,
 * so a returned binding has every view present. Some fields are plain View, CheckBox or
 * CheckableImageButton, and the layout must use a matching class under each of their ids.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torleren.component_list.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.video.BannerVideoView;

/**
 * Binding for activity_login (BaseLoginActivity, RegLoginController): background video, phone and password entries with their clear and show-password buttons, agreement box, submit, mode switch, forgot password, and the other-login panel (channel, WeChat, Weibo, QQ).
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, already cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed BannerVideoView, so the element under bv_login_bg must be that class or a subclass, or
     * the lookup throws ClassCastException.
     */
    @NonNull
    public final BannerVideoView bgVideo;

    @NonNull
    public final CheckBox cbMoreLogin;

    /**
     * A plain View, so any view class under v_login_morePanel satisfies the lookup.
     */
    @NonNull
    public final View vMorePanel;

    @NonNull
    public final CheckBox cbEula;

    @NonNull
    public final CheckableImageButton cbPasswordVisible;

    @NonNull
    public final TextView tvEula;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    /**
     * Also a plain View; nothing about the divider's class is checked.
     */
    @NonNull
    public final View vMoreDivider;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final ImageView ivPhoneClear;

    @NonNull
    public final ImageView ivMoreArrow;

    @NonNull
    public final LinearLayout llForm;

    @NonNull
    public final TextView tvChannelLogin;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivWeibo;

    @NonNull
    public final TextView tvSwitchMode;

    @NonNull
    public final TextView tvMoreLogin;

    @NonNull
    public final ImageView ivWechat;

    /**
     * The parameter order must match the argument order at the single call in bind. Neighbouring
     * parameters of the same type, such as etPassword and etPhone, or ivQq and ivWeibo, would swap
     * silently if reordered.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull BannerVideoView bgVideo, @NonNull CheckBox cbMoreLogin, @NonNull View vMorePanel, @NonNull CheckBox cbEula, @NonNull CheckableImageButton cbPasswordVisible, @NonNull TextView tvEula, @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull View vMoreDivider, @NonNull ImageView ivBack, @NonNull ImageView ivPasswordClear, @NonNull ImageView ivPhoneClear, @NonNull ImageView ivMoreArrow, @NonNull LinearLayout llForm, @NonNull TextView tvChannelLogin, @NonNull TextView tvSubmit, @NonNull TextView tvForgotPassword, @NonNull ImageView ivQq, @NonNull ImageView ivWeibo, @NonNull TextView tvSwitchMode, @NonNull TextView tvMoreLogin, @NonNull ImageView ivWechat) {
        this.rootView = rootView;
        this.bgVideo = bgVideo;
        this.cbMoreLogin = cbMoreLogin;
        this.vMorePanel = vMorePanel;
        this.cbEula = cbEula;
        this.cbPasswordVisible = cbPasswordVisible;
        this.tvEula = tvEula;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.vMoreDivider = vMoreDivider;
        this.ivBack = ivBack;
        this.ivPasswordClear = ivPasswordClear;
        this.ivPhoneClear = ivPhoneClear;
        this.ivMoreArrow = ivMoreArrow;
        this.llForm = llForm;
        this.tvChannelLogin = tvChannelLogin;
        this.tvSubmit = tvSubmit;
        this.tvForgotPassword = tvForgotPassword;
        this.ivQq = ivQq;
        this.ivWeibo = ivWeibo;
        this.tvSwitchMode = tvSwitchMode;
        this.tvMoreLogin = tvMoreLogin;
        this.ivWechat = ivWechat;
    }

    /**
     * Returns the same root object bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are ignored until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the result is the layout root. addView attaches it afterward,
        // and attachToParent true with a null parent throws at that call.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first absent id. For example, if
        // tv_login_submit and iv_login_qq were both missing, only tv_login_submit is reported,
        // because iv_login_qq is never searched.
        missingId: {
            id = R.id.bv_login_bg;
            // findChildViewById looks among the root's descendants only. Assigning its result to a
            // typed local throws ClassCastException when the found view has another class.
            BannerVideoView bgVideo = ViewBindings.findChildViewById(rootView, id);
            if (bgVideo == null) {
                break missingId;
            }

            id = R.id.cb_login_more;
            CheckBox cbMoreLogin = ViewBindings.findChildViewById(rootView, id);
            if (cbMoreLogin == null) {
                break missingId;
            }

            id = R.id.v_login_morePanel;
            View vMorePanel = ViewBindings.findChildViewById(rootView, id);
            if (vMorePanel == null) {
                break missingId;
            }

            id = R.id.cb_login_eula;
            CheckBox cbEula = ViewBindings.findChildViewById(rootView, id);
            if (cbEula == null) {
                break missingId;
            }

            id = R.id.cb_login_passwordVisible;
            CheckableImageButton cbPasswordVisible = ViewBindings.findChildViewById(rootView, id);
            if (cbPasswordVisible == null) {
                break missingId;
            }

            id = R.id.tv_login_eula;
            TextView tvEula = ViewBindings.findChildViewById(rootView, id);
            if (tvEula == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_login_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.v_login_moreDivider;
            View vMoreDivider = ViewBindings.findChildViewById(rootView, id);
            if (vMoreDivider == null) {
                break missingId;
            }

            id = R.id.iv_login_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_login_passwordClear;
            ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordClear == null) {
                break missingId;
            }

            id = R.id.iv_login_phoneClear;
            ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneClear == null) {
                break missingId;
            }

            id = R.id.iv_login_moreArrow;
            ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreArrow == null) {
                break missingId;
            }

            id = R.id.ll_login_form;
            LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
            if (llForm == null) {
                break missingId;
            }

            id = R.id.tv_login_channel;
            TextView tvChannelLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_login_forgotPassword;
            TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_login_weibo;
            ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
            if (ivWeibo == null) {
                break missingId;
            }

            id = R.id.tv_login_switchMode;
            TextView tvSwitchMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchMode == null) {
                break missingId;
            }

            id = R.id.tv_login_more;
            TextView tvMoreLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreLogin == null) {
                break missingId;
            }

            // This is the last of the 22 lookups; the binding is built only after it succeeds.
            id = R.id.iv_login_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            // Every view was found here. The root must be a ConstraintLayout, or this cast throws.
            return new ActivityLoginBinding((ConstraintLayout) rootView, bgVideo, cbMoreLogin, vMorePanel, cbEula, cbPasswordVisible, tvEula, etPassword, etPhone, vMoreDivider, ivBack, ivPasswordClear, ivPhoneClear, ivMoreArrow, llForm, tvChannelLogin, tvSubmit, tvForgotPassword, ivQq, ivWeibo, tvSwitchMode, tvMoreLogin, ivWechat);
        }
        // id still holds the last id searched, which is the missing one. getResourceName turns it
        // into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
