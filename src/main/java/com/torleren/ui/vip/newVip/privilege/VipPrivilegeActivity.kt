/*
 * Shows VIP privileges as swipeable pages with a tab strip, and pre-selects the privilege given by
 * the "id" intent parameter. In onCreate, one coroutine loads the privilege list, builds the pager
 * adapter and tab titles, and drives the refresher's spinner; a second coroutine loads a short
 * text and hides its view when empty. Each page's rich text is bound with this activity as its
 * tag, which is why onDestroy clears RichText for this activity.
 */
package com.torleren.ui.vip.newVip.privilege

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.recyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.VipPrivilege
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipPrivilegeBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getIntegerParam
import com.zzhoujay.richtext.RichText
import density.DensityUtils
import kotlinx.coroutines.launch

/**
 * VIP特权页
 */
@Route(path = "/vip/right/summary")
class VipPrivilegeActivity : BaseActivity() {

    // 要选中的特权id，取自intent参数
    private val id: Int by lazy {
        // Falls back to 0 when the parameter is absent, so only a privilege whose id is 0 would
        // then be preselected.
        intent.getIntegerParam("id") ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            bindActivityWithBlock(R.layout.activity_vip_privilege, ActivityVipPrivilegeBinding::bind)
        // Equal 22.5dp side padding with clipping off lets the pager's inner RecyclerView draw
        // neighbouring pages inside the padding.
        binding.vpContent.recyclerView.run {
            clipChildren = false
            clipToPadding = false
            val start = DensityUtils.dpToPxInt(context, 22.5f)
            val end = DensityUtils.dpToPxInt(context, 22.5f)
            // The relative setter swaps start and end in RTL layouts; top and bottom padding are
            // kept as they were.
            setPaddingRelative(start, paddingTop, end, paddingBottom)
        }

        binding.refresher.run {
            lifecycleScope.launch {
                this@run.isRefreshing = true
                val vipPrivilegeList: List<VipPrivilege>? =
                    AppServiceLocator.vipGatewayPayApi.getRightDetail(0).awaitLocalContent()
                // A null list leaves the pager and tabs empty, but the spinner is still stopped
                // below.
                vipPrivilegeList?.let {
                    val adapter = MultiTypeAdapter(it).apply {
                        register(VipPrivilege::class.java, VipPrivilegeBinder(this@VipPrivilegeActivity))
                    }
                    binding.vpContent.adapter = adapter
                    // Titles are mapped in list order, so tab i always names page i.
                    binding.tabs.setViewPager(binding.vpContent, it.map {
                        it.name
                    })
                    // For ids [3, 5, 8] and id 5 the result is 1, selecting the second page; for
                    // id 7 it is -1 and the first page stays.
                    val indexOfFirst = it.indexOfFirst {
                        it.id == this@VipPrivilegeActivity.id
                    }
                    if (indexOfFirst >= 0) {
                        binding.vpContent.currentItem = indexOfFirst
                    }
                }
                this@run.isRefreshing = false
                // Turned off after this single load, so the refresher only serves as a loading
                // indicator.
                this@run.isEnabled = false
            }
        }
        binding.tvInaWord.run {
            lifecycleScope.launch {
                val content = AppServiceLocator.vipApi.getWord("2").awaitLocalContent()
                text = content
                // A null or empty result hides the view entirely.
                visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases rich text rendered by VipPrivilegeBinder under this activity's tag.
        RichText.clear(this)
    }

}
