package com.torleren.bean.vip

/**
 * 所有的权益
 *
 * @property id Int
 * @property name String 权益名称
 * @property cover String 权益左上角小图标
 * @property summary String 权益文案 分app，paas
 * @property description String? 详情描述
 * @property process String? 描述跳转
 * @property mid Int 对应的会员id == vip_info.id
 */
data class VipPrivilege(
    val id: Int,
    val name: String,
    val cover: String,
    val summary: String,
    val description: String?,
    val process: String?,
    val mid: Int
)
