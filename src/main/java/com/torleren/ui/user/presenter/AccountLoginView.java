/*
 * Callbacks the account login presenter drives: loading first, then either success with the User
 * or failure with a message.
 */
package com.torleren.ui.user.presenter;

import com.torleren.bean.user.User;

import mvp.AwakenContract;

public interface AccountLoginView extends AwakenContract {
    /*显示loading.*/
    void showLoading();

    /*登录成功*/
    void onLoginSuccess(User user);

    /*登录失败*/
    void onLoginError(String errorMsg);
}
