package adapter

/**
 * 接口返回非成功状态时抛出的异常的基类：[com.torleren.retrofitUtil.NetProxyUtil.handleError] 只处理这类异常。
 */
open class BaseApiException(message: String?) : RuntimeException(message)
