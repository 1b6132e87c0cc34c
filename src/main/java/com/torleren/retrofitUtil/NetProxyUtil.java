/*
 * Wraps API interface implementations in a dynamic proxy and handles the routing side of errors.
 * createProxy sends each interface call through invokeWithScheduler, which picks a strategy by the
 * method's return type. handleError reacts to login and mobile-binding errors: it logs the user
 * out, shows a message, sets portrait orientation and navigates with ARouter. createErrorConsumer
 * packages handleError for Rx error hooks. API_HOST and isAppHost compare hosts with the
 * configured URLs.
 */
package com.torleren.retrofitUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.util.ToastUtil;
import com.torleren.view.OrientationUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import adapter.ApiException;
import adapter.BaseApiException;
import adapter.BindMobileException;
import adapter.ErrorThrowable;
import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.Call;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public class NetProxyUtil {

    public static <T> T createProxy(Class<T> clazz, final T target) {
        // The proxy implements only clazz and uses clazz's class loader; the unchecked cast holds
        // because the proxy implements T.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, (proxy, method, args) -> invokeWithScheduler(target, proxy, method, args));

    }

    public static Consumer<Throwable> createErrorConsumer(Context context) {
        return throwable -> handleError(context, throwable);
    }

    /**
     * 请求的host与{@link UrlConstants#DEFAULT_API_URL}的host（{@link #API_HOST}）相同
     */
    public static boolean isApiRequest(Request originalRequest) {
        // Compares hosts only, so any scheme, port or path on the same host counts as an API
        // request.
        return API_HOST.equals(originalRequest.url().host());
    }

    /**
     * 判断host是否属于本应用域名
     */
    public static boolean isAppHost(String host) {

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // Suffix match, so subdomains count: a host made of api. followed by DOMAIN returns true.
        return host.endsWith(UrlConstants.DOMAIN);
    }

    /**
     * Computed once at class initialisation from DEFAULT_API_URL; HttpUrl.get throws
     * IllegalArgumentException if that URL cannot be parsed, which fails the class load.
     */
    public static final String API_HOST = HttpUrl.get(UrlConstants.DEFAULT_API_URL).host();

    public static Object invokeWithScheduler(Object target, Object proxy, Method method, Object[] args) throws Throwable {
        Class<?> returnType = method.getReturnType();
        if (returnType == Call.class) {
            // Methods returning a Retrofit Call are wrapped in CoroutineCall, and the target is
            // not invoked at this point.
            return new CoroutineCall(target, method, args);
        }
        // Deferring this callable makes the target method run only when the Rx source is
        // subscribed. subscribeOn(io) runs that call on the IO scheduler, and each new
        // subscription invokes it again.
        Callable callable = () -> {
            return invokeMethod(method, target, args);
        };
        // Rx 返回类型：订阅时才调用目标方法
        if (returnType == Maybe.class) {
            return Maybe.defer(callable).subscribeOn(Schedulers.io());
        }
        if (returnType == Single.class) {
            return Single.defer(callable).subscribeOn(Schedulers.io());
        }
        if (returnType == Flowable.class) {
            return Flowable.defer(callable).subscribeOn(Schedulers.io());
        }
        if (returnType == Observable.class) {
            return Observable.defer(callable).subscribeOn(Schedulers.io());
        }
        // Any other return type is invoked immediately on the calling thread.
        return method.invoke(target, args);
    }

    public static Object invokeMethod(Method method, Object target, Object[] args) throws Exception {
        return method.invoke(target, args);
    }

    public static void handleError(Context context, Throwable throwable) throws Exception {
        // Throwables outside the BaseApiException family are ignored here.
        if (!(throwable instanceof BaseApiException)) {
            return;
        }
        //授权错误
        if (throwable instanceof ErrorThrowable) {
            // The result passed to the logout callback is ignored.
            AppServiceLocator.INSTANCE.getUserManager().logout(context, aBoolean -> Unit.INSTANCE);

            ToastUtil.showMessage(context, throwable.getMessage());

            if (context instanceof Activity && OrientationUtils.isLandscape(((Activity) context))) {
                // An IllegalStateException from forcing portrait is swallowed, so the navigation
                // to the login route below still runs.
                try {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (IllegalStateException ignore) {
                }
            }

            ARouter.getInstance()
                    .build("/user/loginGateway")
                    .navigation();
        }

        // This check is separate from the one above, not an else branch.
        if (throwable instanceof BindMobileException) {
            ARouter.getInstance()
                    .build("/user/bindMobile")
                    .navigation();
        }


        if (throwable instanceof ApiException) {
        }
    }

}
