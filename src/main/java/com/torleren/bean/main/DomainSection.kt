/*
 * Pairs a required domain title with a list of MainRecommendDomain entries that is empty by
 * default.
 */
package com.torleren.bean.main

data class DomainSection(val content: List<MainRecommendDomain> = emptyList(), val domain_title: String)
