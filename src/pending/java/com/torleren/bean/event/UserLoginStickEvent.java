package com.torleren.bean.event;

import com.torleren.base.app.EsApplication;
import com.torleren.bean.user.User;
import com.torleren.util.EventBus;

public final class UserLoginStickEvent implements EventBus.StickyEvent{
	// runs the application's setup as soon as this event class is loaded
	static {
		EsApplication.getInstance().initialize();
	}
	/**
	 * These are compile-time constants, so reading them never triggers the static initialize()
	 * call.
	 */
	public static final int LOGOUT=0;
	public static final int LOGIN=1;
	public static final int UPDATE=2;

	public final User user;
	/**
	 * Neither state nor user is checked here.
	 */
	public final int state;

	public UserLoginStickEvent(User user, int state){
		this.user=user;
		this.state=state;
	}
}
