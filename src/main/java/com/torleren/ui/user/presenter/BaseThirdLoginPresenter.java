/*
 * Drives login through QQ, Weibo, WeChat or a channel-specific flavor feature. Each entry point
 * shows loading on the view and obtains either an openId/token pair from the share SDK or a ready
 * Call from the channel feature. It then enqueues a server login call whose callback reports
 * success or error to the view only while isActive() holds. createAuthCallback is the hook
 * subclasses override for the three social platforms; the base version simply reuses
 * createLoginCallback. handleActivityResult relays activity results to the auth helper.
 */
package com.torleren.ui.user.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.component_list.R;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.NetCallback;
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface;
import com.torleren.util.flavors.ProductFlavorsProxy;
import com.torleren.util.flavors.general.UMengLogin;

import analytics.Analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;

import app.share.ShareTarget;
import app.share.UmengAuthHelper;

/**
 * 第三方登录（QQ、微博、微信）及渠道登录。
 */
public abstract class BaseThirdLoginPresenter extends BasePresenter<ThirdLoginView> {
	public final UserManager      userManager;
	/**
	 * Used for install checks and activity-result handling; the login itself goes through
	 * UMengLogin.
	 */
	public final UmengAuthHelper thirdPartyLogin;

	public BaseThirdLoginPresenter(LifecycleOwner lifecycleOwner, ThirdLoginView loginView) {
		super(lifecycleOwner, loginView);
		this.userManager = AppServiceLocator.getUserManager();
		this.thirdPartyLogin = AppServiceLocator.getUmengAuthHelper();
	}

	public void loginWithChannel(FragmentActivity activity) {
		ChannelFlavorFeaturesInterface feature = ProductFlavorsProxy.INSTANCE.getChannelFeature();
		// When the flavor's channel feature does not support login, nothing happens, and no
		// loading is shown.
		if (feature instanceof ChannelFlavorFeaturesInterface.Login) {
			ChannelFlavorFeaturesInterface.Login login = (ChannelFlavorFeaturesInterface.Login) feature;
			contract.showThirdLoginLoading();
			login.onLogin(activity, this, call -> handleCallLogin(activity, call));
		}
	}

	/**渠道登录*/
	@NotNull
	private Unit handleCallLogin(FragmentActivity activity, Call<NetResult<User>> call) {
		// A null Call means the channel produced no login request, so the view gets the generic
		// failure text.
		if (call == null) {
			contract.onThirdLoginError(activity.getString(R.string.regLogin_fail));
		} else {
			// Channel login uses createLoginCallback directly, so createAuthCallback overrides do
			// not apply to it.
			call.enqueue(createLoginCallback(activity));
		}
		// Unit is returned because the lambda implements a Kotlin function type.
		return Unit.INSTANCE;
	}

	public void loginWithQq(Activity activity) {
		Analytics.trackEvent("LoginViaQQ");
		// QQ and WeChat are checked for installation before login; if missing, the view gets an
		// error naming the platform label and no loading is shown. Weibo has no such check.
		if (thirdPartyLogin.isInstalled(activity, ShareTarget.QQ)) {
			contract.showThirdLoginLoading();
			UMengLogin.INSTANCE.login(activity, ShareTarget.QQ, (openId, token) -> handleQqLogin(activity, openId, token));
		} else {
			String error = activity.getString(R.string.regLogin_thirdLogin_noInstall, ShareTarget.QQ.getLabel());
			contract.onThirdLoginError(error);
		}
	}

	@NotNull
	private Unit handleQqLogin(Activity activity, String openId, String token) {
		if (openId == null || token == null) {
			contract.onThirdLoginError(activity.getString(R.string.regLogin_fail));
		} else {
			// Each provider passes its own numeric code (WeChat 1, QQ 2, Weibo 3) unchanged to the
			// user manager, together with the openId and token.
			userManager.loginWithOpenId(activity, this, 2, openId, token)
					.enqueue(createAuthCallback(activity, ShareTarget.QQ));
		}
		return Unit.INSTANCE;
	}

	public void loginWithWeibo(Activity activity) {
		Analytics.trackEvent("LoginViaWeibo");
		contract.showThirdLoginLoading();
		UMengLogin.INSTANCE.login(activity, ShareTarget.SINA, (openId, token) -> handleWeiboLogin(activity, openId, token));
	}

	@NotNull
	private Unit handleWeiboLogin(Activity activity, String openId, String token) {
		if (openId == null || token == null) {
			contract.onThirdLoginError(activity.getString(R.string.regLogin_fail));
		} else {
			userManager.loginWithOpenId(activity, this, 3, openId, token)
					.enqueue(createAuthCallback(activity, ShareTarget.SINA));
		}
		return Unit.INSTANCE;
	}

	public void loginWithWechat(Activity activity) {
		Analytics.trackEvent("LoginViaWechat");
		ShareTarget target = ShareTarget.WEIXIN;
		if (thirdPartyLogin.isInstalled(activity, target)) {
			contract.showThirdLoginLoading();
			UMengLogin.INSTANCE.login(activity, target, (openId, token) -> handleWechatLogin(activity, openId, token));
		} else {
			String error = activity.getString(R.string.regLogin_thirdLogin_noInstall, target.getLabel());
			contract.onThirdLoginError(error);
		}
	}

	@NotNull
	private Unit handleWechatLogin(Activity activity, String openId, String token) {
		// Returns without touching the view if the activity is finishing. Otherwise loading is
		// shown again before the openId and token are checked.
		if (activity.isFinishing()) return Unit.INSTANCE;
		contract.showThirdLoginLoading();
		if (openId == null || token == null) {
			contract.onThirdLoginError(activity.getString(R.string.regLogin_fail));
		} else {
			userManager.loginWithOpenId(activity, this, 1, openId, token)
					.enqueue(createAuthCallback(activity, ShareTarget.WEIXIN));
		}
		return Unit.INSTANCE;
	}

	/**用于分享Sdk回调的入口。*/
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		thirdPartyLogin.handleActivityResult(requestCode, resultCode, data);
	}

	/**授权Callback*/
	public Callback<NetResult<User>> createAuthCallback(Activity activity, ShareTarget target) {
		return createLoginCallback(activity);
	}

	/**登录Callback*/
	public final Callback<NetResult<User>> createLoginCallback(Activity activity) {
		return new NetCallback<User>() {
			@Override
			protected void onRequestFailed(@Nullable NetResult<? extends User> body) {
				// A body with status 3 skips the superclass failure handling, while a null body or
				// any other status runs it. In every case the view then gets a null error, if
				// active.
				if (body == null || body.getStatus() != 3)
					super.onRequestFailed(body);
				if (isActive()) {
					contract.onThirdLoginError(null);
				}
			}

			@Override
			public void onSuccess(User data) {
				if (isActive()) {
					contract.onThirdLoginSuccess(data);
				}
			}

			@Override
			public void onFailure(@NotNull Call<NetResult<User>> call, @NotNull Throwable throwable) {
				// Transport-level failure: the superclass handling runs first, then the view gets
				// the generic failure text.
				super.onFailure(call, throwable);
				if (isActive()) {
					contract.onThirdLoginError(activity.getString(R.string.regLogin_fail));
				}
			}
		};
	}

}
