/*
 * Builds the site-detail header from three child binders, each fed the same GotoSiteDetailSection
 * unchanged by the { it } mapper. Each child binds into its own sub-holder of
 * GoSiteDetailHeadViewHolder: address, talker list and video list. The children are registered in
 * init, before any holder is inflated. Every child click is forwarded to one of this class's four
 * abstract methods, so a subclass handles clicks there without touching the children.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.CompositeBinder
import com.torleren.component_liveproxy.databinding.ItemGoSiteHeadBinding

abstract class GotoSiteDetailHeadBinder :
    CompositeBinder<GotoSiteDetailSection, GoSiteDetailHeadViewHolder>() {

    init {
        // The property reference picks which sub-holder this child binds; an address click reaches
        // onSectionClick.
        addChildBinder({ it }, GoSiteDetailHeadViewHolder::addressHolder, object : AddressBinder() {
            override fun onAddressClick(section: GotoSiteDetailSection) {
                this@GotoSiteDetailHeadBinder.onSectionClick(section)
            }
        })

        // The this@GotoSiteDetailHeadBinder label is required in these forwarders: the anonymous
        // objects declare methods of the same name, so an unqualified call would invoke the
        // override itself and recurse.
        addChildBinder({ it }, GoSiteDetailHeadViewHolder::firstContentHolder, object : TalkerListBinder() {
            override fun onTalkerClick(bean: GotoSiteDetailTalkerBean) {
                this@GotoSiteDetailHeadBinder.onTalkerClick(bean)
            }

            override fun onTalkerMoreClick(section: GotoSiteDetailSection) {
                this@GotoSiteDetailHeadBinder.onTalkerMoreClick(section)
            }
        })
        // The video list goes into the second content slot, and its clicks go to onVideoClick.
        addChildBinder({ it }, GoSiteDetailHeadViewHolder::secondContentHolder, object : VideoListBinder() {
            override fun onVideoClick(bean: GotoSiteDetailVideoBean) {
                this@GotoSiteDetailHeadBinder.onVideoClick(bean)
            }
        })
    }

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GoSiteDetailHeadViewHolder {
        // attachToParent is false because the list attaches the item view itself.
        return GoSiteDetailHeadViewHolder(ItemGoSiteHeadBinding.inflate(inflater, parent, false))
    }

    abstract fun onTalkerClick(bean: GotoSiteDetailTalkerBean)
    abstract fun onTalkerMoreClick(section: GotoSiteDetailSection)
    abstract fun onVideoClick(bean: GotoSiteDetailVideoBean)
    abstract fun onSectionClick(section: GotoSiteDetailSection)
}
