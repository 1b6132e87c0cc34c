/*
 * Holds one featured section bean for a title row.
 */
package com.torleren.ui.main.vip

import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean

data class VipTitleViewBean(val sectionBean: NewVipFeaturedSectionBean)
