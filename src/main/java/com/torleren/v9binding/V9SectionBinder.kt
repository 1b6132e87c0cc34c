/*
 * Builds a section's content by passing its data list to ViewInflater on the row's root view. One
 * CategoryContentBinder subclass forwards both item clicks and video tag clicks to the two
 * abstract callbacks.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9CategoryBinding
import com.torleren.view.asyncinflater.ViewInflater

/**
 * ## V9版本 首页
 * V9MainSection项绑定器
 * @see V9MainSection
 */
internal abstract class V9SectionBinder : ViewBindingItemBinder<V9MainSection, ItemMainV9CategoryBinding>(ItemMainV9CategoryBinding::inflate) {
    /**
     * A single listener per binder is reused for every holder and every bind.
     */
    private val sectionListener = SectionEventListener()

    override fun onBindItem(holder: ViewBindingHolder<V9MainSection, ItemMainV9CategoryBinding>, bean: V9MainSection) {
        // There is no creation-time setup, so the children shown depend wholly on this call with
        // the current bean's data.
        ViewInflater.inflate(holder.binding.root, bean.data, sectionListener)
    }

    /**
     * 当item点击
     */
    abstract fun onSectionItemClick(bean: MainSectionBean)

    /** item中视频标签点击 */
    abstract fun onSpeechInfoClick(speechInfo: SpeechNewInfo)

    /**
     * 将item与视频标签的点击转发给外部
     */
    private inner class SectionEventListener : CategoryContentBinder() {
        override fun onCategoryClick(bean: MainSectionBean) {
            // Both overrides only forward, leaving the outer subclass to decide what a click does.
            onSectionItemClick(bean)
        }

        override fun onSpeechClick(speechInfo: SpeechNewInfo) {
            onSpeechInfoClick(speechInfo)
        }
    }
}
