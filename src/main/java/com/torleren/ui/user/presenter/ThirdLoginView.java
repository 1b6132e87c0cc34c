/*
 * View contract for third-party login. Loading may be shown more than once per attempt, success
 * carries a non-null User, and the error text may be null when the presenter only knows that the
 * request failed.
 */
package com.torleren.ui.user.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.user.User;

import mvp.AwakenContract;

public interface ThirdLoginView extends AwakenContract {
	void showThirdLoginLoading();
	void onThirdLoginSuccess(@NonNull User user);
	void onThirdLoginError(@Nullable String error);
}
