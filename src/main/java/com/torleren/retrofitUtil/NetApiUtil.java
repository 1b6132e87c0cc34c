/*
 * Helpers that turn a parsed NetResult into success or a typed exception. They also turn any
 * request failure into a log entry and a toast for the user. checkResult is used as a success
 * hook, so a failed status becomes an error in the stream. handleError then sorts that error into
 * a message.
 */
package com.torleren.retrofitUtil;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.torleren.bean.result.NetResult;
import com.torleren.lib_base.R;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

import adapter.ApiException;
import adapter.BindMobileException;
import adapter.ErrorThrowable;

/**
 * 接口数据处理工具类
 */
public class NetApiUtil {
    public static final String TAG = "KW_NetApiUtil";

    /**
     * Returns true only when the result reports success; otherwise it throws instead of returning.
     * NEED_LOGIN gives ErrorThrowable, NEED_BIND_MOBILE gives BindMobileException, and any other
     * status gives ApiException carrying the whole result. A null result throws
     * NullPointerException.
     */
    public static <T> boolean checkResult(NetResult<T> result) {
        if (result == null) {
            throw new NullPointerException("接口解析失败");
        }

        if (!result.requestSuccess()) {
            switch (result.getStatus()) {
                case NetResult.NEED_LOGIN://需要重新登录
                    throw new ErrorThrowable(result.getMessage());
                case NetResult.NEED_BIND_MOBILE://没有绑定手机
                    throw new BindMobileException(result.getMessage());
                default:
                    throw new ApiException(result);
            }
        }

        return true;
    }

    /*
     集中处理接口调用错误情况
     */
    public static void handleError(@Nullable Context context, Throwable throwable) {
        // Every error is logged first, cancellations included; a cancellation then ends here with
        // no toast.
        LogDispatcher.warn(TAG, throwable.getMessage(), throwable);

        if (throwable instanceof CancellationException) {
            return;
        }

        //1.网络超时异常
        if (throwable instanceof SocketTimeoutException) {
            ToastUtil.show(context, R.string.toast_SocketTimeoutException);
        }
        //2.无网络、接口地址不可用
        else if (throwable instanceof UnknownHostException || throwable instanceof SSLHandshakeException) {
            ToastUtil.show(context, R.string.toast_UnknownHostException);
        }
        //3.接口返回Json格式错误
        else if (throwable instanceof JsonSyntaxException) {
            ToastUtil.show(context, R.string.toast_JsonSyntaxException);
        }
        //4.接口返回错误状态
        else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // An ApiException is shown only when needToast is true; otherwise it is only logged.
            if (apiException.needToast()) {
                ToastUtil.showError(context, throwable);
            }
        }
        //5.其他异常
        else {
            ToastUtil.showError(context, throwable);
        }
    }
}
