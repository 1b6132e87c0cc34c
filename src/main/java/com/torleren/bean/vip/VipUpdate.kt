package com.torleren.bean.vip

/**
 * 升级
 *
 * @property equity List<PrivilegeAll> 我的权益
 * @property current_equity List<PrivilegeAll> 当前生效权益
 * @property privilege List<NewPrivilege> 可升级权益
 * @property vip_info VipUpdateInfo
 */
data class VipUpdate(
    val equity: List<PrivilegeAll>,
    val current_equity: List<PrivilegeAll>,
    val privilege: List<NewPrivilege>,
    val vip_info: VipUpdateInfo,
    val price_explain: PriceExplain
)
