package com.torleren.bean.live

/**
 * 评论信息，用来承接socket响应信息。
 * @property id 直播间id
 * @property uid  用户id
 * @property mid 机器人id。
 * @property username 用户名
 * @property msg 评论内容
 * @property create_time 时间。时间戳，以秒为单位
 * @property headimgurl 用户头像图片地址。
 */
data class LiveComment(
  val id: Int = 0,
  val uid: Int = 0,
  val mid: Int = 0,
  val username: String? = null,
  val msg: CharSequence? = null,
  val create_time: Long = 0,
  val headimgurl: String? = null
)
