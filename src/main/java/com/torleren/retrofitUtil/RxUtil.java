/*
 * RxJava helpers for network calls. The NetResult transformer moves a Single onto the IO scheduler
 * and uses NetApiUtil.checkResult to turn a failed status into an error. It reports each error
 * through NetApiUtil.handleError without a context. The other methods build or combine
 * Consumer<Throwable> values for subscribe error callbacks, and several return a consumer that
 * does nothing.
 */
package com.torleren.retrofitUtil;

import android.content.DialogInterface;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.torleren.bean.result.NetResult;
import com.torleren.util.LogDispatcher;

import java.util.NoSuchElementException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 工具类
 */
public class RxUtil {

    public static final String TAG = "KW_RxJavaUtil";

    /**
     * 回调 返回类型为 T 的接口转换器
     */
    public static <T> SingleTransformer<T, T> netResultTransformer() {
        // Unchecked cast: one shared transformer serves every T. Callers are expected to use
        // NetResult types, since checkResult receives every emitted value.
        return (SingleTransformer<T, T>) NET_RESULT_TRANSFORMER;
    }

    public final static SingleTransformer<NetResult<?>, NetResult<?>> NET_RESULT_TRANSFORMER = observable -> applyNetResult(observable);

    public static SingleSource applyNetResult(Single<NetResult<?>> upstream) {
        // checkResult throws for a failed status, and doOnSuccess turns that throw into onError,
        // so failed results reach subscribers as errors. handleError logs and toasts each error
        // but does not consume it; subscribers still receive onError.
        return upstream.subscribeOn(Schedulers.io())
                .doOnSuccess(NetApiUtil::checkResult)
                .doOnError(throwable -> handleError(throwable));
    }

    public static void handleError(Throwable throwable) throws Exception {
        NetApiUtil.handleError(null, throwable);
    }

    /**
     * If t is an instance of cls, it goes to requestSuccess, which may be null to ignore it. Any
     * other throwable goes to requestFailure, which must not be null.
     */
    public static <T extends Throwable> void acceptIfInstance(Class<T> cls, Consumer<T> requestSuccess, Consumer<Throwable> requestFailure, Throwable t) throws Exception {
        //noinspection unchecked
        if (cls.isInstance(t)) {
            if (requestSuccess != null) {
                requestSuccess.accept((T) t);
            }
        } else {
            requestFailure.accept(t);
        }
    }

    @CheckResult
    public static Consumer<Throwable> defaultErrorConsumer() {
        return errorConsumer(1);
    }

    @CheckResult
    public static Consumer<Throwable> errorConsumer(int warningType) {
        // warningType is not read; the result is a consumer that does nothing.
        return Functions.emptyConsumer();
    }


    @CheckResult
    public static Consumer<Throwable> tagErrorConsumer(String tag) {
        return Functions.emptyConsumer();
    }

    /**
     * 构造DialogErrorConsumer
     */
    @CheckResult
    public static Consumer<Throwable> dialogErrorConsumer(@Nullable DialogInterface dialogInterface) {
        // Without a dialog, the caller gets the same do-nothing consumer as errorConsumer.
        if (dialogInterface == null) {
            return errorConsumer(1);
        }
        return throwable -> dismissDialog(dialogInterface, throwable);

    }

    public static void dismissDialog(DialogInterface dialogInterface, Throwable throwable) throws Exception {
        dialogInterface.dismiss();
    }

    @CheckResult
    public static <T extends Throwable> Consumer<Throwable> typedErrorConsumer(Class<T> cls, @Nullable Consumer<T> typedConsumer) {
        return Functions.emptyConsumer();
    }

    public static void acceptAndDismiss(Consumer<Throwable> consumer, DialogInterface dialogInterface, Throwable throwable) throws Exception {
        // The consumer runs first; if it throws, the dialog stays open.
        consumer.accept(throwable);
        dialogInterface.dismiss();
    }

    /**
     * 忽略错误
     */
    public static void ignoreError(Throwable throwable) {

    }

    /**
     * NoSuchElementException 只记录日志，其他错误交给 next 处理
     */
    public static void handleNoSuchElement(String tag, String msg, Consumer<Throwable> next, Throwable throwable) throws Exception {
        // The tag and message go into the log line, the throwable itself is not logged, and next
        // is skipped.
        if (throwable instanceof NoSuchElementException) {
            LogDispatcher.warn(TAG, tag + "\nNoSuchElement: " + msg);
            return;
        }
        next.accept(throwable);
    }
}
