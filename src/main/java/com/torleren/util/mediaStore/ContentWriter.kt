package com.torleren.util.mediaStore

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.OutputStream

/**
 * 导出到相册/文件的内容来源；由 [FileExportFragment] 以无参构造创建
 */
interface ContentWriter {

    /**
     * 从宿主 [host] 与参数 [arg] 准备内容；返回 false 时不导出
     */
    fun prepare(host: Fragment, arg: Bundle?): Boolean = true

    /** 写出内容 */
    fun writeTo(stream: OutputStream)
}
