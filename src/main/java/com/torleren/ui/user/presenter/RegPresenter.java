/*
 * Registers a mobile account. register first checks locally that a captcha token was cached and a
 * code was typed. It then shows loading, sends mobile, password, code and token through
 * loginWithTicket, and routes the main-thread result to the success or error handler. Success
 * reports the new User to the view and logs a ClickRegister_fromAccountLogin event plus a login
 * event. Errors report the message and, for API errors, also log the code and message.
 */
package com.torleren.ui.user.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import adapter.ApiException;

import com.torleren.base.app.AppServiceLocator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;

import analytics.Analytics;

import java.util.Collections;

/**注册*/
public class RegPresenter extends CaptchaPresenter<RegView> {

    public RegPresenter(LifecycleOwner lifecycleOwner, RegView regView) {
        super(lifecycleOwner, regView);
    }

    //用注册
    @SuppressLint("CheckResult")
    public void register(Context context, String mobile, String password, String code) {

        String captchaToken = getCaptchaToken();

        // Fails fast without a request when no token is stored or the code is empty, for example
        // code "" gives the captcha-check error. Loading is never shown in this case.
        if (TextUtils.isEmpty(captchaToken) || TextUtils.isEmpty(code)) {
            contract.onRegError(context.getString(R.string.regLogin_captcha_checkError));
            return;
        }

        contract.showLoading();

        // The token read above is the one sent, so a resend that replaces the cached token during
        // this request does not change it.
        AppServiceLocator.getUserManager().loginWithTicket(mobile, password, code, captchaToken)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netResult -> onRegSuccess(mobile, netResult), this::onRegError);

    }

    private void onRegSuccess(String account, NetResult<User> netResult) throws Exception {
        contract.onRegSuccess(netResult.getContent());
        Analytics.onEvent("ClickRegister_fromAccountLogin", Collections.singletonMap("status", "1 OK"));
        // A successful registration is also recorded as a login for analytics.
        Analytics.onLogin(netResult.getContent());
    }


    private void onRegError(Throwable throwable) throws Exception {
        contract.onRegError(throwable.getMessage());
        if (throwable instanceof ApiException) {
            // The status joins code and message: code 10014 with message "x" gives "10014 x".
            // Errors that are not ApiException log no event.
            Analytics.onEvent("ClickRegister_fromAccountLogin", Collections.singletonMap("status", ((ApiException) throwable).getCode() + " " + throwable.getMessage()));
        }
    }
}
