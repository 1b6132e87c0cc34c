package com.torleren.bean.classify

import com.torleren.bean.main.DomainSection

/**
 * 分类信息
 */
data class DomainClassify(
        val background_pic: String,
        val rgb: String,
        val domain: DomainSection,
        val section: List<DomainClassifySection>?
)
