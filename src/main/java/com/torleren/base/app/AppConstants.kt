package com.torleren.base.app

/**
 * 应用包名常量：完整版与极速版使用不同的包名。
 */
object AppConstants {
    /**
     * 本应用的包名，取自构建生成的 R 类所在的包（即 manifest 的 package）。
     */
    @JvmField
    val PACKAGE_NAME: String = com.torleren.R::class.java.name.substringBeforeLast('.')

    /**
     * 完整版包名
     */
    @JvmField
    val PACKAGE_NAMES: Array<String> = arrayOf(PACKAGE_NAME)

    /**
     * 极速版包名：本构建只有完整版，没有极速版包名。
     */
    @JvmField
    val LITE_PACKAGE_NAMES: Array<String> = arrayOf()

    /** manifest meta-data: the VCS commit id the build was made from */
    @JvmField
    val VCS_COMMIT_ID_KEY: String = "$PACKAGE_NAME.VcsCommitId"

    /** manifest meta-data: the build date */
    @JvmField
    val BUILD_DATE_KEY: String = "$PACKAGE_NAME.BuildDate"
}
