package exception

/**
 * 当前渠道（flavor）不提供所请求的功能或配置。
 */
class FlavorNotSupportedException(message: String? = "This product flavor does not support this feature") :
    UnsupportedOperationException(message)
