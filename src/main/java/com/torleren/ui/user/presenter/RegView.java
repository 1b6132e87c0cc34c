package com.torleren.ui.user.presenter;

import com.torleren.bean.user.User;

import mvp.AwakenContract;

/**
 * Registration callbacks: showLoading is called only when a request is actually sent, followed by
 * success with the new User or an error message. The error path also covers the local captcha
 * check.
 */
public interface RegView extends AwakenContract {

    /*显示loading.*/
    void showLoading();

    /*注册成功*/
    void onRegSuccess(User user);

    /*注册失败*/
    void onRegError(String errorMsg);
}
