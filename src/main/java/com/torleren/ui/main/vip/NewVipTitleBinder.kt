/*
 * Binds a section title row whose tap opens the section's more_page. The more indicator shows only
 * when more_page is non-blank, and the whole row is clickable only in that case. A non-empty
 * more_mark puts the jump behind valid VIP status; without it, more_mark is shown as a toast
 * instead.
 */
package com.torleren.ui.main.vip

import android.text.TextUtils
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppServiceLocator
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemNewVipTitleBinding
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil

/**
 * 主页模块Title绑定器。
 */
class NewVipTitleBinder : ViewBindingItemBinder<VipTitleViewBean, ItemNewVipTitleBinding>(ItemNewVipTitleBinding::inflate) {
    override fun bindItem(holder: ViewBindingHolder<VipTitleViewBean, ItemNewVipTitleBinding>, viewBean: VipTitleViewBean) {
        holder.binding.title.text = viewBean.sectionBean.title
        holder.binding.more.isVisible = !viewBean.sectionBean.more_page.isNullOrBlank()
        holder.itemView.setOnClickListener {
            val isVip = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid()
            if (!TextUtils.isEmpty(viewBean.sectionBean.more_mark)) {
                //无vip，或已过期
                if (AppServiceLocator.userHolder.getCurrentUser() == null || !isVip!!) {
                    ToastUtil.show(holder.context, viewBean.sectionBean.more_mark)

                } else {
                    //更多
                    WebSettingUtil.jumpToPage(holder.context, viewBean.sectionBean.more_page)
                }
            } else {
                WebSettingUtil.jumpToPage(holder.context, viewBean.sectionBean.more_page)
            }

        }
        // This must come after setOnClickListener, which marks the view clickable; it turns
        // clicking back off for rows whose more indicator is hidden.
        holder.itemView.isClickable = holder.binding.more.isVisible
    }
}
