package adapter

/**
 * 包装解析服务器返回的 JSON 时出现的错误, 原异常作为 cause 保留。
 */
class JsonWrapperException(cause: Throwable) : RuntimeException(cause.message, cause)
