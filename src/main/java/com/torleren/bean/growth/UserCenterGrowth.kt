package com.torleren.bean.growth

/**
 * 用户中心增长体系
 *
 * @param growth 当前用户增长体系信息。
 * @param growth_rank 增长体系用户排行榜
 * @param exclusive_identity 专属身份列表
 */
data class UserCenterGrowth(
    val growth: Growth? = null,
    val growth_rank: List<GrowthRankUser> = emptyList(),
    val exclusive_identity: List<ExclusiveIdentity> = emptyList()
)
