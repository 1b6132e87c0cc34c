package com.torleren.content

import androidx.core.content.FileProvider

/**
 * 应用分享文件用的 [FileProvider]（路径见 res/xml/yike_file_paths.xml）
 */
class YikeFileProvider : FileProvider()
