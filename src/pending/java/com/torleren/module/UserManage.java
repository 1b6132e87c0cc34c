/*
 * Manages the signed-in user: native registration and login, third-party login by access token and
 * id, profile updates, and logout. Each of these writes its result into the shared UserHolder.
 * Network calls come from ApiService as Observables that the caller must subscribe to. Users are
 * stored by side effects only when a result reports success, so nothing is saved before
 * subscription. Logout clears the holder and the push user, and when given an Activity it also
 * signs out of the three platforms on the main thread.
 */
package com.torleren.module;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CheckResult;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.b.c_2;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.lib_xiaomipush.PushDispatcher;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RequestBodyUtil;
import com.torleren.retrofitUtil.exception.ApiException;
import com.torleren.umeng.ThirdPlatform;
import com.torleren.umeng.UMengOauth;
import com.torleren.util.uri.UriUtil;

import java.util.Map;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <p>
 * 用户管理器，负责用户的第三方登录、注册、更新、退出请求。并持有{@link UserHolder 用户信息}实例。
 * </p>
 *
 * @see UserHolder
 */
@Keep
public class UserManage {

    public static final String MSG_NoSuchElement_UserLoginEvent = "用户没有的登陆、退出登录或更新信息";

    private static final String TAG = "KW_UserManage";

    // 手机号的正则表达式，包含 0 或 1 个 0
    public static final String phoneRegex = "^0?1[3-9][0-9]\\d{8}$";
    // 邮箱验证的正则表达式
    public static final String emailRegex = "^[a-zA-Z0-9]+([\\.-_+][a-zA-Z0-9]+)*[\\.-_+]?@([a-zA-Z0-9-_+]{2,}\\.)+[a-zA-Z]{2,3}$";
    // 密码验证的正则表达式
    public static final String passwordRegex = "^.{1,}$";

    /**
     * Every successful login, registration or profile update writes to this holder, and logout
     * sets it to null.
     */
    private final UserHolder mUserHolder;

    /**
     * Used only by logoutThirdPlatforms to sign out of each platform.
     */
    private final UMengOauth mUMengOauth;

    /**
     * 请求API服务。
     */
    private final ApiService mNetApi;

    public UserManage(@NonNull UserHolder userHolder, @NonNull ApiService netApi, @NonNull UMengOauth UMengOauth) {
        mUserHolder = userHolder;
        mNetApi = netApi;
        mUMengOauth = UMengOauth;
    }

    /**
     * 注销，退出用户登录
     */
    public void logout(@NonNull Context context) {
        Log.d("KW_UserManage", "登出账号");
        // Third-party logout needs an Activity, so with any other context only the local state
        // below is cleared.
        if (context instanceof Activity) {
            Runnable logoutRunnable = () -> logoutThirdPlatforms(this, context);
            // The platform logout runs directly when already on the main thread and is otherwise
            // posted to a main-looper Handler. In the posted case it may finish after this method
            // returns and after the holder has been cleared.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                logoutRunnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(logoutRunnable);
            }
        }
        // This clearing happens synchronously for every context type, so getUser() returns null as
        // soon as logout returns.
        mUserHolder.setUser(null);
        PushDispatcher.setUser(context, null);
        c_2.b();
    }

    /**
     * 登出第三方平台
     *
     * @param context 上下文
     */
    static void logoutThirdPlatforms(@NonNull UserManage userManage, @NonNull Context context) {
        // The cast relies on the caller having checked the context type; logout checks for an
        // Activity before calling this.
        userManage.mUMengOauth.logout((Activity) context, ThirdPlatform.WEIXIN, null);
        userManage.mUMengOauth.logout((Activity) context, ThirdPlatform.QQ, null);
        userManage.mUMengOauth.logout((Activity) context, ThirdPlatform.SINA, null);
    }


    /**
     * 更新用户资料，只提交与当前用户信息不同的部分
     *
     * @param context 上下文
     * @param user    用户信息
     * @param avatar  要设置的头像
     */
    @CheckResult
    public Observable<NetResult<User>> uploadUser(@NonNull Context context, @NonNull User user, @Nullable Uri avatar) {
        // Without a current user, the stream fails with ApiException before any request is built.
        if (mUserHolder.getUser() == null)
            return Observable.error(new ApiException("登录信息未找到"));
        final User oldUser = mUserHolder.getUser();

        // Each flag is true only when the new value is non-empty and differs from the stored one,
        // so an empty field never clears an existing value. For example, old username "a" with new
        // "b" sets hasUsername, while a new value of "" or "a" leaves it false.
        final boolean hasAvatar = avatar != null && UriUtil.isValid(context, avatar);
        final boolean hasUsername = !TextUtils.isEmpty(user.getUsername()) && !user.getUsername().equals(oldUser.getUsername());
        final boolean hasSex = !TextUtils.isEmpty(user.getSex()) && !user.getSex().equals(oldUser.getSex());
        final boolean hasSignature = !TextUtils.isEmpty(user.getSignature()) && !user.getSignature().equals(oldUser.getSignature());
        // Location counts as changed when either the province or the city differs. Both values are
        // then sent joined by a space, e.g. "P C", and both are copied onto the new user.
        final boolean hasLocation = (!TextUtils.isEmpty(user.getProvince()) && !user.getProvince().equals(oldUser.getProvince())
                || !TextUtils.isEmpty(user.getCity()) && !user.getCity().equals(oldUser.getCity()));
        // When nothing has changed, the stream fails with IllegalArgumentException instead of
        // emitting the unchanged user.
        if (!hasAvatar && !hasUsername && !hasSex && !hasSignature && !hasLocation) {
            return Observable.error(new IllegalArgumentException("用户没有更新资料"));
        }

        // 没有新头像时沿用旧头像地址
        Observable<NetResult<String>> headimgApi = hasAvatar ?
                mNetApi.uploadHeadimg(RequestBodyUtil.createFilePart(context, "headimg", avatar)) : Observable.fromCallable(() -> {
                    // This synthesised success result carries the old avatar URL, so the combiner
                    // below can read an avatar from the first result in both cases.
                    NetResult<String> result = new NetResult<>();
                    result.setStatus(1);
                    result.setContent(oldUser.getHeadimgurl());
                    return result;
                });
        // A status-1 placeholder shared by every unchanged field; fromCallable builds a fresh
        // result on each subscription.
        Observable<NetResult> empty = Observable.fromCallable(() -> {
            NetResult result = new NetResult<>();
            result.setStatus(1);
            return result;
        });
        // Only changed fields reach the network; the others reuse the placeholder.
        Observable<NetResult> usernameApi = hasUsername ? mNetApi.updateUsername(user.getUsername()) : empty;
        Observable<NetResult> sexApi = hasSex ? mNetApi.updateSex(user.getSex()) : empty;
        Observable<NetResult> signatureApi = hasSignature ? mNetApi.updateSignature(user.getSignature()) : empty;
        Observable<NetResult> addressApi = hasLocation ? mNetApi.updateAddress(user.getProvince() + " " + user.getCity()) : empty;

        // 与旧的数据进行合并
        return Observable.b(headimgApi.l(ResultMapper.create()), usernameApi.l(EmptyResultMapper.create()),
                sexApi.l(SexResultMapper.create()), signatureApi.l(SignatureResultMapper.create()), addressApi.l(LocationResultMapper.create()),
                (headimgResult, usernameResult, sexResult, signatureResult, addressResult) -> {
                    // Starts from a copy of the old user and overlays only the flagged fields. The
                    // avatar URL always comes from the first result: either the uploaded URL or
                    // the old one.
                    User newUser = new User(oldUser);
                    newUser.setHeadimgurl((String) headimgResult.getContent());
                    if (hasUsername) {
                        newUser.setUsername(user.getUsername());
                    }
                    if (hasSex) {
                        newUser.setSex(user.getSex());
                    }
                    if (hasSignature) {
                        newUser.setSignature(user.getSignature());
                    }
                    if (hasLocation) {
                        newUser.setProvince(user.getProvince());
                        newUser.setCity(user.getCity());
                    }
                    // The holder is updated inside the combiner, so the new user is stored before
                    // the caller receives the success result.
                    mUserHolder.setUser(newUser);
                    NetResult<User> result = new NetResult<>();
                    result.setStatus(1);
                    result.setContent(newUser);
                    return result;
                });

    }

    /**
     * 本地账号登录或注册成功后保存用户信息。
     */
    private final Action1<NetResult<User>> mUserNativeLoginAction = new Action1<NetResult<User>>() {
        // Shared by registration and native login through doOnNext, so both store the user the
        // same way.
        @Override
        public void call(NetResult<User> userNetResult) {
            onLoginResult(userNetResult);
        }

        public void onLoginResult(NetResult<User> userNetResult) {
            // A failed result leaves the holder untouched and raises no exception.
            if (userNetResult.requestSuccess()) {
                final User user = userNetResult.getContent();
                mUserHolder.setUser(user);
                c_2.a("native", String.valueOf(user.getUid()));
                Log.i(TAG, "登陆成功 " + user);
            }
        }
    };

    /**
     * 用户注册
     *
     * @param first    账号
     * @param password 密码
     * @param type     账号类型
     * @param captcha  验证码
     */
    @CheckResult
    public Observable<NetResult<User>> regUseNativePlatform(@NonNull String first, @NonNull String password, final int type, @NonNull String captcha) {
        // The user is stored when the response arrives, before downstream subscribers see it.
        // Unlike login, registration applies no phone or email format check to the account.
        return mNetApi.register(first, password, captcha, type).doOnNext(mUserNativeLoginAction);
    }

    /**
     * 用户登陆
     *
     * @param first    账号
     * @param password 密码
     */
    @CheckResult
    public Observable<NetResult<User>> loginUseNativePlatform(@NonNull String first, @NonNull String password) {
        // 账号须为手机号或邮箱
        if (!(Pattern.matches(phoneRegex, first) || (Pattern.matches(emailRegex, first)))) {
            // An account matching neither pattern fails before any request; for example, "12345"
            // is neither a phone number nor an email.
            return Observable.error(new IllegalArgumentException("用户账号不合法"));
        }
        return mNetApi.login(first, password).doOnNext(mUserNativeLoginAction);
    }

    /**
     * 用户登录，支持微信QQ新浪登陆。
     */
    @CheckResult
    public Observable<NetResult<User>> loginUsePlatform(@NonNull final ThirdPlatform sharePlatform, @NonNull final Map<String, String> auth_info) {
        Log.d("KW_UserManage", "登陆平台：，" + sharePlatform);
        // The id key depends on the platform: SINA supplies "uid", while QQ and WEIXIN supply
        // "openid". A missing key yields null from the map.
        final String accessToken = auth_info.get("access_token");
        String uid = "";
        switch (sharePlatform) {
            case SINA:
                uid = auth_info.get("uid");
                break;
            case QQ:
            case WEIXIN:
                uid = auth_info.get("openid");
                break;
            default:
                // Any other platform fails immediately without sending a request.
                return Observable.error(new IllegalArgumentException("进行第三方登陆时的平台不支持 " + sharePlatform));
        }
        return thirdLogin(sharePlatform, accessToken, uid).d(Schedulers.io());
    }

    /**
     * Picks the login endpoint and a platform label for each platform: QQ maps to "qq", WEIXIN to
     * "wechat" and SINA to "weibo". The label is passed to onThirdLoginResult along with the
     * server result.
     */
    @CheckResult
    @NonNull
    private Observable<NetResult<User>> thirdLogin(@NonNull ThirdPlatform thirdPlatform, @NonNull String accessToken, @NonNull String openid) {
        Log.i(TAG, "login");
        String platform;
        Observable<NetResult<User>> netResult;
        switch (thirdPlatform) {
            case QQ:
                platform = "qq";
                netResult = mNetApi.loginQQ(accessToken, openid);
                break;
            case WEIXIN:
                platform = "wechat";
                netResult = mNetApi.loginWechat(accessToken, openid);
                break;
            case SINA:
                platform = "weibo";
                netResult = mNetApi.loginWeibo(accessToken, openid);
                break;
            default:
                platform = "unsupport";
                netResult = Observable.error(new IllegalArgumentException("登陆平台不支持"));
                break;
        }
        // The lambda captures platform, so it must stay effectively final; each switch branch
        // assigns it exactly once.
        return netResult.doOnNext(result -> onThirdLoginResult(this, platform, result));
    }

    /**
     * 第三方登录成功后保存用户信息。
     */
    static void onThirdLoginResult(@NonNull UserManage userManage, String platform, NetResult<User> userNetResult) {
        // As with native login, unsuccessful results are ignored and the holder keeps its current
        // user.
        if (!userNetResult.requestSuccess()) {
            return;
        }
        final User user = userNetResult.getContent();
        // Replaces the held user with the user returned by the server.
        userManage.mUserHolder.setUser(user);
        c_2.a(platform, String.valueOf(user.getUid()));
        Log.i(TAG, "登陆成功 " + user);
    }

}
