/*
 * Wraps a featured section bean and exposes its data list as sections.
 */
package com.torleren.ui.main.vip

import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean

data class VipSpeechViewBean(val section: NewVipFeaturedSectionBean) {
    val sections: List<NewVipFeaturedSection> = section.data
}
