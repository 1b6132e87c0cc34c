package adapter

/**
 * 准备下载时的失败（解析下载地址时的 IO 或数据错误），[cause] 为原始异常。
 */
class DownloadException(cause: Throwable) : Exception(cause.message, cause)
