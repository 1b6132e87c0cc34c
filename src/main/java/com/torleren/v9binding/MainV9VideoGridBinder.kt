/*
 * Routes VideoTwoRowBinder's recommend clicks to the abstract onDomainClick that subclasses
 * implement.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainRecommendDomain

/**
 * 两列网格中的视频项，布局与绑定同 [VideoTwoRowBinder]；标签点击交给 onDomainClick。
 */
abstract class MainV9VideoGridBinder : VideoTwoRowBinder() {

    abstract fun onDomainClick(domain: MainRecommendDomain)

    override fun onRecommendClick(domain: MainRecommendDomain) {
        onDomainClick(domain)
    }
}
