package adapter


/**
 * 服务器返回的数据无法解析为所需的类型（Json格式错误、结果类无法实例化等）。
 * Unchecked, as the converters that throw it declare no exceptions; Retrofit reports it to the call's onFailure.
 */
class ParseDataException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
