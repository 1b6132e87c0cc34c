package com.torleren.retrofitUtil;

import com.torleren.bean.result.NetResult;
import com.torleren.util.ActivityStack;

import uh.b_2;

/**
 * 接口数据处理工具类
 */
public class NetResultRxUtil extends RxUtil {

    /**
     * Hides RxUtil's version; this transformer also handles login and phone-binding errors.
     */
    public static <T> eh.r0_2<T, T> netResultTransformer() {
        return (eh.r0_2<T, T>) NET_RESULT_TRANSFORMER2;
    }

    public static final eh.r0_2<NetResult<?>, NetResult<?>> NET_RESULT_TRANSFORMER2 = observable -> applyNetResult(observable);

    public static eh.q0_2 applyNetResult(eh.k0_2<NetResult<?>> o) {
        // The top activity's context is read when the transformer is applied, not when an error
        // arrives. The context-free handler runs first, then the routing one.
        return o
                .c1(b_2.d())
                .U(NetApiUtil::checkResult)
                .R(throwable -> handleError(throwable))
                .R(NetProxyUtil.createErrorConsumer(ActivityStack.INSTANCE.getTopContext()));
    }

    public static void handleError(Throwable throwable) throws Exception {
        NetApiUtil.handleError(null, throwable);
    }
}
