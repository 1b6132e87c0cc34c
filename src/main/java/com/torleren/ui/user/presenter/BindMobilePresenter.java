/*
 * Binds or changes the account's mobile number using the captcha token cached by
 * CaptchaPresenter.sendCaptcha, so sendCaptcha must succeed first for a token to exist. Both
 * methods return a Single for the caller to subscribe to, delivering on the main thread. Errors
 * pass through errorHandler, which reacts only to the bind-conflict code and lets every error flow
 * on to the subscriber.
 */
package com.torleren.ui.user.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import adapter.ApiException;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.util.ToastUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class BindMobilePresenter extends CaptchaPresenter<BindMobileView> {

	public final UserManager userManager;

	public BindMobilePresenter(LifecycleOwner lifecycleOwner, BindMobileView bindMobileView) {
		super(lifecycleOwner, bindMobileView);
		this.userManager = AppServiceLocator.getUserManager();
	}

	public Single<NetResult<String>> bindMobile(Context context, String mobile, String captcha) {
		// The token is read when bindMobile is called, not at subscription, and is null if no
		// captcha was sent.
		return userManager.bindMobile(mobile, getCaptchaToken(), captcha)
				.compose(NetResultRxUtil.netResultTransformer())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(errorHandler());
	}

	public Single<NetResult<String>> bindMobileWithPassword(Context context, String oldMobile, String password, String newCaptcha) {
		// Sends the old mobile and password together with the new number's captcha token and code.
		return userManager.changeMobile(oldMobile, password, getCaptchaToken(), newCaptcha)
				.compose(NetResultRxUtil.netResultTransformer())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(errorHandler());
	}

	/**
	 * Used with doOnError, which only observes, so the error still reaches the subscriber.
	 */
	public final Consumer<Throwable> errorHandler() {
		return this::handleBindError;
	}

	private void handleBindError(Throwable throwable) throws Exception {
		// Only an ApiException with code 10014 notifies the view and shows the server message as a
		// toast; any other error is ignored here.
		if (throwable instanceof ApiException && ((ApiException) throwable).getCode() == 10014) {
			contract.onBindConflict();
			ToastUtil.showText(throwable.getMessage());
		}
	}
}
