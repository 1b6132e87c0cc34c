package com.torleren.bean.course

import com.torleren.bean.PaymentCellInterface

/**
 * 课程接口。视频课程，音频课程，课程系列等单项课程都必须实现此接口。
 */
interface CourseInterface : PaymentCellInterface {
    /**
     * Values mediaType is compared against; use these constants instead of repeating the literal
     * strings.
     */
    companion object {
        //课程媒体类型：视频
        const val VIDEO = "video"

        //课程媒体类型：音频
        const val AUDIO = "audio"
    }

    /**
     * 封面。
     */
    val cover: String?

    /**
     * 讲师/老师 姓名
     */
    val talkerName: String?

    /**
     * 课程标题
     */
    val title: String?

    /**
     * 系列课程, 包含课程的数量
     */
    val totalCourse: Int

    /**
     * 课程媒体类型。[VIDEO], [AUDIO]
     */
    val mediaType: String?

    /** 学习人数 */
    val studyNum: String?
}
