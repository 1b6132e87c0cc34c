/*
 * Renders one VipPrivilege page: its name, summary and cover, plus a rich-text description drawn
 * into the details view. Tapping an image inside the description routes to a photo preview of that
 * image, titled with the privilege name. Each render is registered under richTextTag, so the owner
 * can clear all of them together later.
 */
package com.torleren.ui.vip.newVip.privilege

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.VipPrivilege
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipPrivilegeBinding
import com.torleren.viewModel.setImageUrlOrRes
import com.zzhoujay.richtext.RichText
import router.Router

/**
 * VIP特权项Binder
 */
open class VipPrivilegeBinder(private val richTextTag: Any) :
    ViewBindingItemBinder<VipPrivilege, ItemVipPrivilegeBinding>(VipPrivilegeInflater) {

    override fun bindItem(
        holder: ViewBindingHolder<VipPrivilege, ItemVipPrivilegeBinding>,
        item: VipPrivilege
    ) {
        holder.binding.run {
            titleView.text = item.name
            summaryView.text = item.summary
            setImageUrlOrRes(coverView, item.cover, R.drawable.video_detail_recommend)
            // bind groups this render under richTextTag for a later RichText.clear; imageClick
            // supplies the description's image URLs and the tapped index.
            RichText.from(item.description).bind(richTextTag).imageClick { list, i ->
                    openPhotoPreview(item, list, i)
                }.into(viewDetailsContentView)
        }
    }

    private fun openPhotoPreview(item: VipPrivilege, list: List<String>, i: Int) {
        // list[i] is the URL of the tapped image, so a tap on the third image (i = 2) previews
        // list[2].
        Router.getInstance().build("/view/photo").withString("url", list[i]).withString("title", item.name)
            .navigation()
    }

    /**
     * Public, unlike the inflater in VipPptBinder, so code outside this class can reuse the same
     * layout factory.
     */
    object VipPrivilegeInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemVipPrivilegeBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemVipPrivilegeBinding {
            return ItemVipPrivilegeBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
