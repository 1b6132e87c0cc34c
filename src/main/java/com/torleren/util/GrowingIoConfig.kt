package com.torleren.util

/** growing io 配置 */
data class GrowingIoConfig(
    /** growing io projectId, 非空 */
    val projectId: String,
    /** growing io url_scheme, 非空  */
    val uRLScheme: String,
) {
    /**
     * Labels the output GrowingIO instead of the data-class default name.
     */
    override fun toString(): String = "GrowingIO(ProjectId=$projectId, URLScheme=$uRLScheme)"
}
