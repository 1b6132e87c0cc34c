/*
 * Extends third-party login so that a successful server login for QQ, Weibo or WeChat is followed
 * by a platform profile request. Only when that request completes are login and gender analytics
 * recorded and the view told of success. ThirdLoginAuthListener carries the already logged-in User
 * through this second step. Channel logins are unaffected because they use createLoginCallback.
 */
package com.torleren.ui.user.presenter;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.retrofitUtil.NetCallback;
import com.torleren.util.LogDispatcher;

import analytics.Analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;

import app.share.ShareTarget;

/**
 * 第三方登录：登录成功后再获取平台用户信息。
 */
public class ThirdLoginPresenter extends BaseThirdLoginPresenter {
	@Override
	public Callback<NetResult<User>> createAuthCallback(Activity activity, ShareTarget target) {
		return new NetCallback<User>() {
			@Override
			protected void onRequestFailed(@Nullable NetResult<? extends User> body) {
				// The superclass failure handling runs only for a non-null body whose status is
				// not 3. The view then gets a null error whenever active.
				if (body != null && body.getStatus() != 3)
					super.onRequestFailed(body);
				if (isActive()) {
					contract.onThirdLoginError(null);
				}
			}

			@Override
			public void onSuccess(User data) {
				if (isActive()) {
					// Success is not reported yet; the listener reports it after the profile
					// fetch, and an error or cancel there reaches the view as a failure through
					// BaseUMAuthListener.
					AppServiceLocator.getUmengAuthHelper().getPlatformInfo(activity, target, new ThirdLoginAuthListener(activity, contract, data));
				}
			}

			@Override
			public void onFailure(@NotNull Call<NetResult<User>> call, @NotNull Throwable throwable) {
				super.onFailure(call, throwable);
				if (isActive()) {
					contract.onThirdLoginError(null);
				}
			}
		};
	}

	public static class ThirdLoginAuthListener extends BaseUMAuthListener {

		public final User user;

		public ThirdLoginAuthListener(Activity activity, ThirdLoginView loginView, User user) {
			super(activity, loginView);
			this.user = user;
		}

		@Override
		public void onComplete(@NotNull ShareTarget target, int action, Map<String, String> data) {
			LogDispatcher.info(LOG_TAG, "onComplete: " + target + " " + action + " " + data);
			// Capacity 1 for the single gender entry; the stored value is null when data has no
			// "gender" key.
			Map<String, String> extras = new ArrayMap<>(1);
			if (data != null) {
				extras.put("gender", data.get("gender"));
			}
			//统计登录事件。
			Analytics.onLogin(user);
			// The event name comes from the enum constant name, so QQ gives "ThirdLogin_QQ".
			Analytics.onEvent("ThirdLogin_" + target.name(), extras);
			if (canCallback()) {
				loginView.onThirdLoginSuccess(user);
			}
		}
	}

	public ThirdLoginPresenter(LifecycleOwner lifecycleOwner, ThirdLoginView loginView) {
		super(lifecycleOwner, loginView);
	}
}
