/*
 * Base share-SDK auth callback that holds an activity and a login view. Start is ignored. Errors
 * and cancellations are logged and both reach the view as the same generic failure message.
 * Completion is left to subclasses, and canCallback gates every view call.
 */
package com.torleren.ui.user.presenter;

import android.app.Activity;

import com.torleren.component_list.R;
import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;

import app.share.ShareAuthCallback;
import app.share.ShareTarget;

public abstract class BaseUMAuthListener implements ShareAuthCallback {
	public final static String LOG_TAG = "KW_BaseUMAuthListener";
	public final Activity activity;
	public final ThirdLoginView loginView;

	public BaseUMAuthListener(Activity activity, ThirdLoginView loginView) {
		this.activity = activity;
		this.loginView = loginView;
	}

	public boolean canCallback() {
		// Only the view is null-checked, so activity must be non-null; a destroyed activity
		// suppresses the callback.
		return loginView != null && !activity.isDestroyed();
	}

	@Override
	public void onStart(@NotNull ShareTarget target) {

	}

	@Override
	public void onError(@NotNull ShareTarget target, int action, @NotNull Throwable t) {
		LogDispatcher.error(LOG_TAG, "UMAuthListener onError " + target, t);
		if (canCallback()) {
			loginView.onThirdLoginError(activity.getString(R.string.regLogin_fail));
		}
	}

	@Override
	public void onCancel(@NotNull ShareTarget target, int action) {
		// A cancel is logged at debug level rather than error, but the user sees the same failure
		// text as for an error.
		LogDispatcher.debug(LOG_TAG, "UMAuthListener onCancel " + target);
		if (canCallback()) {
			loginView.onThirdLoginError(activity.getString(R.string.regLogin_fail));
		}
	}
}
