package adapter

import com.torleren.bean.result.NetResult

/**
 * 接口返回的其他错误状态：[code] 为返回的状态码，消息为服务器给出的说明。
 */
class ApiException(val result: NetResult<*>) : BaseApiException(result.message) {

    val code: Int get() = result.status

    /** Only a server message is worth a toast; without one the caller shows its own text. */
    fun needToast(): Boolean = !result.message.isNullOrBlank()
}
