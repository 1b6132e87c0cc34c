/*
 * One screen serves login, registration and password recovery, switched by two check boxes that
 * exclude each other, and a single click listener routes every tap. Login goes to LoginPresenter,
 * while registration and recovery both submit account, password and captcha through RegPresenter.
 * The third-party buttons delegate to ThirdPartyLoginHelper, which also receives onActivityResult.
 * All presenter callbacks converge on one lazily created ProgressDialog: loading callbacks show
 * it, success paths toast and finish, and error paths dismiss it and toast any non-empty message.
 */
package com.torleren.ui.user.regLogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.torleren.R;
import com.torleren.base.activity.BaseActivity2;
import com.torleren.databinding.RegLoginBinding;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.user.account.LoginCallback;
import com.torleren.ui.user.account.LoginPresenter;
import com.torleren.ui.user.account.LoginView;
import com.torleren.ui.user.account.RegLoginView;
import com.torleren.ui.user.account.RegPresenter;
import com.torleren.ui.user.account.ThirdPartyLoginHelper;
import com.torleren.ui.user.account.ThirdPartyLoginListener;
import com.torleren.ui.user.account.ThirdPartyLoginPresenter;
import com.torleren.ui.webView.WebViewActivity;
import com.torleren.util.CountDownUtil;
import com.torleren.util.ToastUtil;
import com.torleren.util.statistics.EventTracker;

public class RegLoginActivity extends BaseActivity2
        implements ThirdPartyLoginListener, LoginView, LoginCallback, RegLoginView {
    RegLoginBinding binding;
    // 第三方登录助手
    ThirdPartyLoginHelper thirdPartyLogin;
    // 注册Presenter
    RegPresenter registerPresenter;
    // 登录Presenter
    LoginPresenter loginPresenter;
    /**
     * Dispatches by view id; the helper and presenter fields it uses are assigned in onCreate,
     * which runs before any click can arrive.
     */
    private final View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.iv_regLogin_close:
                finish();
                break;
            case R.id.iv_regLogin_wechat:
                thirdPartyLogin.loginWechat(this);
                break;
            case R.id.iv_regLogin_sina:
                thirdPartyLogin.loginSina(this);
                break;
            case R.id.iv_regLogin_qq:
                thirdPartyLogin.loginQQ(this);
                break;
            case R.id.tv_regLogin_captcha:
                sendCaptcha();
                break;
            // Register and forgot-password modes exclude each other: each branch unchecks the
            // other box and resets its label, then shows the captcha row only while its own box is
            // checked.
            case R.id.cb_regLogin_reg: {
                binding.content.forgotPasswordCheck.setChecked(false);
                binding.content.forgotPasswordCheck.setText(R.string.regLogin_forgotPassword);
                boolean checked = binding.content.registerCheck.isChecked();
                binding.content.captchaLayout.setVisibility(!checked ? View.INVISIBLE : View.VISIBLE);
                binding.content.registerCheck.setText(checked ? R.string.regLogin_returnLogin : R.string.regLogin_reg);
                // The title change goes through onTitleChanged, which copies it into the title
                // text inside the layout.
                setTitle(checked ? R.string.title_activity_reg : R.string.title_activity_login);
                break;
            }
            case R.id.cb_regLogin_rememberPassword: {
                binding.content.registerCheck.setChecked(false);
                binding.content.registerCheck.setText(R.string.regLogin_reg);
                boolean checked = binding.content.forgotPasswordCheck.isChecked();
                binding.content.captchaLayout.setVisibility(!checked ? View.INVISIBLE : View.VISIBLE);
                binding.content.forgotPasswordCheck.setText(!checked ? R.string.regLogin_forgotPassword : R.string.regLogin_returnLogin);
                setTitle(checked ? R.string.title_activity_retrieve : R.string.title_activity_login);
                break;
            }
            case R.id.tv_regLogin_doLogin: {
                String account = binding.content.accountInput.getEditText().getText().toString();
                String password = binding.content.passwordInput.getEditText().getText().toString();
                String captcha = binding.content.captchaInput.getEditText().getText().toString();
                // The captcha is read in every mode, but only the two RegPresenter paths send it;
                // plain login passes just the account and password.
                if (binding.content.registerCheck.isChecked()) {
                    registerPresenter.submit(this, account, password, captcha);
                    break;
                }
                if (binding.content.forgotPasswordCheck.isChecked()) {
                    registerPresenter.submit(this, account, password, captcha);
                    break;
                }
                loginPresenter.login(account, password);
                break;
            }
            case R.id.tv_regLogin_eula:
                startActivity(WebViewActivity.createIntent(this, getString(R.string.regLogin_EULA),
                        "http://www.lecture.example/fuwutiaokuan.html"));
                break;
            default:
                break;
        }
    };
    /**
     * Null until the first showLoading call; every later loading state reuses this one dialog.
     */
    @Nullable
    private ProgressDialog progressDialog;

    public static Intent createIntent(Context context) {
        // The source event is recorded when the Intent is built, whether or not it is then
        // started; callers that are MainBottomActivity count as the index entry.
        EventTracker.track(context instanceof MainBottomActivity ? "EnterLogin_fromIndex" : "EnterLogin_fromAnywhere");
        return new Intent(context, RegLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reg_login);
        // 设置View
        binding.setClickListener(clickListener);
        // Forces the listener binding to be applied now instead of at the next scheduled binding
        // pass.
        binding.executePendingBindings();

        new ThirdPartyLoginPresenter(this, this);
        // 初始化第三方登录助手
        thirdPartyLogin = new ThirdPartyLoginHelper(this, this);
        // 初始化注册
        registerPresenter = new RegPresenter(this, this);
        // 初始化登录Presenter
        loginPresenter = new LoginPresenter(this, this);

        // Html.fromHtml turns the markup in the hint string into styled spans.
        Spanned spanned = Html.fromHtml(getString(R.string.regLogin_hintEULA));
        binding.content.eulaHint.setText(spanned);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the third-party login helper after the base class
        // handles it.
        thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        binding.content.titleText.setText(title);
    }

    final void sendCaptcha() {
        // Uses its own dialog, which cannot be cancelled and is separate from progressDialog, so
        // sending a captcha leaves the login dialog's state alone.
        ProgressDialog dialog = new ProgressDialog(RegLoginActivity.this);
        dialog.setMessage(getString(R.string.regLogin_getCaptcha_sending));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        registerPresenter.requestCaptcha(binding.content.accountInput.getEditText().getText().toString())
                .subscribe(result -> {
                    // On success the captcha button starts a countdown; on error the dialog is
                    // also cancelled, and the toast falls back to e.toString() when the message is
                    // empty.
                    dialog.cancel();
                    CountDownUtil.start(RegLoginActivity.this, binding.content.captchaButton);
                }, e -> {
                    dialog.cancel();
                    ToastUtil.show(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
                });
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void beginLoading() {
        showLoading();
    }

    @Override
    public void resumeLoading() {
        // Re-shows the dialog only if showLoading has already created it and it is currently
        // hidden; before that, this does nothing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showMessageRes(@StringRes int messageRes) {
        ToastUtil.show(messageRes);
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void finishWithSuccess() {
        // This callback and onRegisterSuccess both end in onLoginSuccess.
        onLoginSuccess();
    }

    @Override
    public void onFailure() {
        // Passing null dismisses the dialog without a toast, since showErrorMessage skips empty
        // messages.
        showErrorMessage(null);
    }

    @Override
    public void beginLoginLoading() {
        showLoading();
    }

    @Override
    public void onError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void onRegisterSuccess() {
        onLoginSuccess();
    }

    @Override
    public void showLoading() {
        // Built once with both cancel options off, so back presses and outside taps do not close
        // it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.regLogin_doLogin));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void onLoginSuccess() {
        ToastUtil.show(R.string.regLogin_success);
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // After the toast and closing any dialog, finishing returns to whatever screen launched
        // this one.
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }
}
