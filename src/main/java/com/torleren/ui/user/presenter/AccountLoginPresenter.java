/*
 * Runs account and password login for a view. login shows loading, calls the user manager, unwraps
 * the network result with the shared transformer, switches to the main thread and routes the
 * result to onLoginSuccess or onLoginError. Both branches report to the view, and analytics events
 * tagged ClickLogin_fromAccountLogin carry a status string.
 */
package com.torleren.ui.user.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import adapter.ApiException;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;

import analytics.Analytics;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 用户登录
 */
public class AccountLoginPresenter extends BasePresenter< AccountLoginView> {
    public final static String TAG = "KW_AccountLoginPre";


    public AccountLoginPresenter(LifecycleOwner lifecycleOwner, AccountLoginView contract) {
        super(lifecycleOwner, contract);
    }

    //用户登录
    @SuppressLint("CheckResult")
    public void login(Context context, String account, String password) {
        contract.showLoading();
        // observeOn comes after compose, so both handlers, and the view calls they make, run on
        // the main thread.
        AppServiceLocator.getUserManager().loginByAccount(account, password)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess, this::onLoginError);

    }

    private void onLoginSuccess(NetResult<User> netResult) throws Exception {
        // getContent is the logged-in User, passed straight to the view.
        contract.onLoginSuccess(netResult.getContent());
        Analytics.onEvent("ClickLogin_fromAccountLogin", Collections.singletonMap("status", "1 OK"));
    }

    private void onLoginError(Throwable throwable) throws Exception {
        RxUtil.ignoreError(throwable);
        // The view receives the raw throwable message, which may be null.
        contract.onLoginError(throwable.getMessage());
        if (throwable instanceof ApiException) {
            // The status is the code plus the message: an ApiException with code 10014 and message
            // "x" logs "10014 x". Errors that are not ApiException log no event.
            Analytics.onEvent("ClickLogin_fromAccountLogin", Collections.singletonMap("status", ((ApiException) throwable).getCode() + " " + throwable.getMessage()));
        }
    }
}
