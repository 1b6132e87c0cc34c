/*
 * Changes or resets a password depending on whether a user is logged in. With no current user it
 * goes through loginWithTicket, which yields the logged-in User. With a current user it calls
 * modifyPassword and replaces the response with an empty User result. requestPasswordCaptcha
 * checks a code against the token cached by sendCaptcha. Every Single is returned unsubscribed and
 * delivers on the main thread.
 */
package com.torleren.ui.user.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.AppServiceLocator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.module.UserHolder;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.NetResultRxUtil;

import mvp.AwakenContract;

import io.reactivex.Single;

public class ChangePasswordPresenter extends CaptchaPresenter<AwakenContract> {

	public final UserHolder userHolder;
	public final UserManager userManager;

	public ChangePasswordPresenter(LifecycleOwner lifecycleOwner, AwakenContract changePasswordView) {
		super(lifecycleOwner, changePasswordView);
		this.userManager = AppServiceLocator.getUserManager();
		this.userHolder = AppServiceLocator.getUserHolder();
	}

	public Single<NetResult<User>> changePassword(Context context, String account, String password, String newPassword, String code) {
		// The logged-in state is read once, when changePassword is called, not at subscription.
		if (userHolder.getCurrentUser() == null) {
			return userManager.loginWithTicket(account, code, newPassword, password)
					.compose(NetResultRxUtil.netResultTransformer())
					.observeOn(AndroidSchedulers.mainThread());
		}
		return captchaRepository.modifyPassword(account, password, newPassword, code, code)
				.compose(NetResultRxUtil.netResultTransformer())
				.observeOn(AndroidSchedulers.mainThread())
				.map(ChangePasswordPresenter::toEmptyResult);
	}

	public static NetResult<User> toEmptyResult(NetResult<Object> result) throws Exception {
		// The server content is discarded, and the caller gets a NetResult<User> with null
		// content, so only success or failure carries meaning.
		return NetResult.create(null);
	}

	public Single<NetResult<Object>> requestPasswordCaptcha(Context context, String account, String code) {
		// The token is null if sendCaptcha has not succeeded yet.
		return captchaRepository.checkCaptcha(getCaptchaToken(), code)
				.compose(NetResultRxUtil.netResultTransformer())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
