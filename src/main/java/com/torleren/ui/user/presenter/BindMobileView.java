/*
 * View hook the bind presenter calls when binding fails with error code 10014.
 */
package com.torleren.ui.user.presenter;

import mvp.AwakenContract;

public interface BindMobileView extends AwakenContract {
	void onBindConflict();
}
