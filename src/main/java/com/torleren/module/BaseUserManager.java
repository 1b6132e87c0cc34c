/*
 * Provides user account operations on top of a shared UserHolder and two network APIs. init must
 * run first, since it fills userHolder, userApi and vipApi from AppServiceLocator and every other
 * call dereferences them. Login and registration calls return Singles that pass through
 * NetResultRxUtil's transformer and then userCallback, which saves the returned user into
 * userHolder once subscribed. Mobile binding and VIP lookups fail at once with ErrorThrowable when
 * no user is held, and on success write the new mobile or member info back into userHolder.
 */
package com.torleren.module;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.result.LocalResult;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.bean.vip.VipMemberUserInfoBean;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.UserAccountApi;
import com.torleren.retrofitUtil.VipApi;
import com.torleren.util.LogDispatcher;

import analytics.Analytics;

import adapter.ErrorThrowable;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 用户管理接口
 */
public abstract class BaseUserManager implements IProvider {

    public static final int RESULT_CODE = 222;
    //用户没有的登录、退出登录或更新信息
    public static final String promptMessage = "用户没有的登录、退出登录或更新信息";

    public static final String LOG_TAG = "KW_UserManage";

    /**
     * 用户相关信息支持类
     */
    public UserHolder userHolder;
    public UserAccountApi userApi;
    public VipApi vipApi;
    /**
     * 响应更新用户信息.
     */
    public final Consumer<NetResult<User>> userCallback = result -> {
        if (!result.requestSuccess()) return;
        User user = result.getContent();
        saveUser(user);
        LogDispatcher.info(LOG_TAG, "登录成功 " + user);
    };


    /*** 检查是否领取福利 */
    public static void checkWelfare(@NonNull NetResult<User> result) {
        if (!result.requestSuccess()) return;
        User content = result.getContent();
        // Navigates to the welfare route only when content exists and getWelfare is exactly 0; any
        // other value leaves the caller where it is.
        if (content != null && content.getWelfare() == 0) {
            ARouter.getInstance().build("/user/welfare").navigation();
        }
    }

    @Override
    public void init(Context context) {
        // The fields stay null until this runs; ARouter calls init on an IProvider when it first
        // creates it.
        userHolder = AppServiceLocator.INSTANCE.getUserHolder();
        userApi = AppServiceLocator.INSTANCE.getUserAccountApi();
        vipApi = AppServiceLocator.INSTANCE.getVipApi();
    }

    /** API 登录 手机验证码去登录 */
    @CheckResult
    public Single<NetResult<User>> loginByMobile(@NonNull String areaCodeMobile, @NonNull String code) {
        // Nothing is sent until the Single is subscribed, hence @CheckResult. userCallback then
        // saves the user only if requestSuccess is true.
        return userApi.loginWithPhoneCode(areaCodeMobile, code)
                .compose(NetResultRxUtil.netResultTransformer())
                .doOnSuccess(userCallback);
    }

    /** API 登录 用户名密码登录 */
    @CheckResult
    public Single<NetResult<User>> loginByAccount(@NonNull String areaCodeMobile, @NonNull String password) {
        return userApi.loginWithPassword(areaCodeMobile, password)
                .compose(NetResultRxUtil.netResultTransformer())
                .doOnSuccess(userCallback);
    }

    /** API 登录，返回的 ssid 为空时改用密码登录 */
    @CheckResult
    public Single<NetResult<User>> loginWithTicket(@NonNull String areaCodeMobile,
                                                    @NonNull String token,
                                                    String partnerId,
                                                    @NonNull String sourceType) {
        // The registration result decides the next step in loginWithSsidOrFallback, so
        // userCallback runs once on whichever branch it picks.
        return userApi.registerUser(areaCodeMobile, token, sourceType, partnerId)
                .compose(NetResultRxUtil.netResultTransformer())
                .flatMap(result -> loginWithSsidOrFallback(areaCodeMobile, token, result));
    }

    /** API 注册 新用户注册 */
    public Single<NetResult<User>> registerUser(int
                                                         codeType, @NonNull String mobile, @NonNull String verificationCode, @NonNull String pwd) {
        return userApi.checkUser(codeType, mobile, verificationCode, pwd)
                .compose(NetResultRxUtil.netResultTransformer())
                .doOnSuccess(userCallback);
    }

    /*** 登出账号 */
    public void logout(Context context, @NonNull Function1<Boolean, Unit> callback) {
        LogDispatcher.debug(LOG_TAG, "登出账号");
        // Passing null clears the held user before Analytics is told about the logout.
        saveUser(null);
        Analytics.onLogout();
    }

    /*** 更新用户信息 [注意这是直接保存替换的是全部] */
    public void updateUser(@NonNull User user) {
        // Replaces the whole stored user, so any fields absent from user are lost.
        saveUser(user);
    }

    /** 更新用户数据 */
    public void saveUser(User user) {
        userHolder.updateUser(user);
    }

    /** 绑定手机号 */
    public Single<NetResult<String>> bindMobile(String code, String mobile,
                                                 String verificationCode) {
        if (userHolder.getCurrentUser() == null) {
            // Fails without a network call when nobody is logged in; changeMobile and fetchVipInfo
            // make the same check.
            return Single.error(new ErrorThrowable(""));
        }
        return userApi.bindMobile(code, mobile, verificationCode)
                .compose(NetResultRxUtil.netResultTransformer())
                .doOnSuccess(this::onMobileBound);
    }

    /** 更改手机号 */
    public Single<NetResult<String>> changeMobile(String mobile,
                                                   String code, String newMobile, String newMobileCode) {
        if (userHolder.getCurrentUser() == null) return Single.error(new ErrorThrowable(""));
        return userApi.rebindMobile(mobile, code, newMobile, newMobileCode)
                .compose(NetResultRxUtil.netResultTransformer())
                .doOnSuccess(this::onMobileUpdated);
    }

    /** 绑定手机回调 */
    private void onMobileBound(NetResult<String> result) throws Exception {
        if (result.requestSuccess()) {
            // Sets the mobile from the response content on the held user object, then saves that
            // same object so the holder takes the change.
            userHolder.getCurrentUser().setMobile(result.getContent());
            saveUser(userHolder.getCurrentUser());
        }
    }

    /** 修改手机回调 */
    private void onMobileUpdated(NetResult<String> result) throws Exception {
        if (result.requestSuccess()) {
            userHolder.getCurrentUser().setMobile(result.getContent());
            saveUser(userHolder.getCurrentUser());
        }
    }

    /**
     * 打开登录页面来验证用户
     */
    public LocalResult<User> openLoginGateway() {
        // Only wraps the route postcard in a LocalResult; navigation and the returned user are
        // left to that wrapper.
        return new LocalResult.ARouter<>(ARouter.getInstance().build("/user/loginGateway"));
    }

    /** 登录状态下获取会员信息 */
    @CheckResult
    public Single<NetResult<VipMemberUserInfoBean>> fetchVipInfo() {
        if (userHolder.getCurrentUser() == null) {
            return Single.error(new ErrorThrowable(""));
        }
        // observeOn places onVipInfoLoaded and downstream subscribers on the Android main thread.
        return vipApi.getMemberInfoAsync()
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::onVipInfoLoaded);
    }

    private void onVipInfoLoaded(NetResult<VipMemberUserInfoBean> result) throws Exception {
        userHolder.updateVipMemberInfo(result.getContent());
    }

    private SingleSource<NetResult<User>> loginWithSsidOrFallback(@NonNull String mobile, @NonNull String password, NetResult<User> result) throws Exception {
        User user = result.getContent();
        // Falls back when registration gave no user or an empty ssid. For example, a user whose
        // ssid is null sends the call to loginByAccount with the same mobile and token strings,
        // while a non-empty ssid keeps the registration result.
        if (user == null || TextUtils.isEmpty(user.getSsid())) {
            return loginByAccount(mobile, password);
        } else {
            // Re-wraps the existing result so userCallback still saves the user, as loginByAccount
            // does on the other branch.
            return Single.just(result).doOnSuccess(userCallback);
        }
    }

}
