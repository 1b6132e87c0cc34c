/*
 * Binds one row of the growth leaderboard: avatar, name, total time and a rank badge. The rank is
 * not carried by the item. It is looked up in the list passed to the constructor, so that list
 * must hold the same entries, in the same order, as the list the adapter shows.
 */
package com.torleren.ui.my

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.growth.GrowthRankUser
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGrowthRankBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 成长-排行榜
 */
class GrowthRankBinder(private val users: List<GrowthRankUser>) : ViewBindingItemBinder<GrowthRankUser, ItemGrowthRankBinding>(GrowthRankBinderFactory) {

    override fun bindItem(holder: ViewBindingHolder<GrowthRankUser, ItemGrowthRankBinding>, item: GrowthRankUser) {
        super.bindItem(holder, item)
        holder.binding.run {
            headerImg.setImageUrlOrRes(item.headimgurl, R.drawable.default_head_icon)
            userName.text = item.username
            duration.text = item.total_time
            // indexOf compares by equality and scans from the start. Equal entries therefore share
            // the first match's rank, and an item missing from users gives -1, which the else
            // branch shows as 0.
            val index = users.indexOf(item)    // 名次，第几名，从0开始
            when (index) {
                0 -> {
                    // 第一名
                    ranking.setBackgroundResource(R.mipmap.ic_growth_0)
                    ranking.text = null
                }
                1 -> {
                    // 第二名
                    ranking.setBackgroundResource(R.mipmap.ic_growth_1)
                    ranking.text = null
                }
                2 -> {
                    // 第三名
                    ranking.setBackgroundResource(R.mipmap.ic_growth_2)
                    ranking.text = null
                }
                else -> {
                    // 其余名次显示数字
                    ranking.background = null
                    ranking.text = (index + 1).toString()
                }
            }
        }
    }

    private object GrowthRankBinderFactory : (LayoutInflater, ViewGroup?, Boolean) -> ItemGrowthRankBinding {

        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemGrowthRankBinding {
            return ItemGrowthRankBinding.inflate(p1, p2, p3)
        }

    }

}
