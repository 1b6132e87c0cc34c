package com.torleren.bean.talker

import com.torleren.bean.user.Talker

/**
 * 讲者详情（Index/talkerDetail）：讲者信息与各个模块，没有内容的模块为null
 */
data class TalkerDetailBean(
    val talker: Talker? = null,
    val scene: TalkerDetailSection? = null,
    val jinju: TalkerDetailSection? = null,
    val video: TalkerDetailSection? = null,
    val roadshow: TalkerDetailSection? = null,
    val course: TalkerDetailSection? = null
)
