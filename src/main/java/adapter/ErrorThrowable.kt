package adapter

/**
 * 授权错误：接口要求重新登录（状态 10010）。
 */
class ErrorThrowable(message: String?) : BaseApiException(message)
