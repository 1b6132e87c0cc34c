/*
 * Variant of RxUtil's NetResult transformer that, after the toast handling, also passes each error
 * to NetProxyUtil for login and mobile-binding routing.
 */
package com.torleren.retrofitUtil;

import com.torleren.bean.result.NetResult;
import com.torleren.util.ActivityStack;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口数据处理工具类
 */
public class NetResultRxUtil extends RxUtil {

    /**
     * Static methods hide RxUtil's, so this routing version is used only when called through this
     * class. The unchecked cast reuses one shared transformer for every T.
     */
    public static <T> SingleTransformer<T, T> netResultTransformer() {
        return (SingleTransformer<T, T>) ROUTING_NET_RESULT_TRANSFORMER;
    }

    public static final SingleTransformer<NetResult<?>, NetResult<?>> ROUTING_NET_RESULT_TRANSFORMER = observable -> applyNetResult(observable);

    public static SingleSource applyNetResult(Single<NetResult<?>> upstream) {
        // The top context is fetched when the transformer is applied, not when an error arrives,
        // so the routing uses the screen that was on top when the chain was built.
        return upstream
                .subscribeOn(Schedulers.io())
                .doOnSuccess(NetApiUtil::checkResult)
                .doOnError(throwable -> handleError(throwable))
                .doOnError(NetProxyUtil.createErrorConsumer(ActivityStack.INSTANCE.getTopContext()));
    }

    public static void handleError(Throwable throwable) throws Exception {
        NetApiUtil.handleError(null, throwable);
    }
}
