package adapter

/**
 * 账号没有绑定手机（状态 10012）。
 */
class BindMobileException(message: String?) : BaseApiException(message)
