/*
 * Immutable event-bus event carrying a user and a LOGIN, LOGOUT or UPDATE state. Loading the class
 * registers AppContext2::refreshUser as the AppHooks user hook, so the hook exists only once this
 * class is first used.
 */
package com.torleren.bean.event;

import com.torleren.bean.user.User;

import lib.common.user.session.AppContext2;
import lib.common.util.AppHooks;
import lib.common.util.EventBus;

/**
 * 用户登录/登出事件.
 */
public final class UserLoginEvent implements EventBus.Event {

    /**
     * 登录
     */
    public static final int LOGIN = 1;

    /**
     * 登出
     */
    public static final int LOGOUT = 0;

    /**
     * 更新用户数据
     */
    public static final int UPDATE = 2;

    /**
     * 登入后user
     */
    public final User user;

    /**
     * 变更
     */
    public final int state;

    static {
        AppHooks.Companion.setUserHook(AppContext2::refreshUser);
    }

    public UserLoginEvent(User user, int state) {
        this.user = user;
        this.state = state;
    }

}
