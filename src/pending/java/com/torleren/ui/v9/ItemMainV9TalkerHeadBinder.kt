/*
 * Binds the talker head row: a CompositeBinder that passes a FlashSectionSet's flash list to a
 * banner delegate attached to the row's vhBanner child holder. For each holder, the delegate gets
 * an indicator listener and a video banner controller through ViewBindingDelegate. When a page is
 * selected, the indicator looks up that flash's section bean and fills the parent row's talker
 * name, position and summary. Clicks go to the subclass's onFlashClicked, and removed ads are
 * deleted from the section that owns the list.
 */
package com.torleren.ui.v9

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drakeet.multitype.a
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.CompositeBinder
import com.torleren.binder.banner.BannerAdBinder
import com.torleren.binder.banner.BannerAdItemBinder
import com.torleren.binder.banner.BaseVideoBannerController
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_base.databinding.ItemTalkerV9HeadBinding
import com.torleren.util.kotlin.ViewBindingDelegate
import com.torleren.widget.BGABanner
import com.torleren.widget.video.BannerVideoView
import kotlin.reflect.typeOf

abstract class ItemMainV9TalkerHeadBinder(activity: Activity) :
    CompositeBinder<FlashSectionSet, V9TalkerViewHolder>() {

    class TalkerBannerDelegate(
        activity: Activity,
        binder: ItemMainV9TalkerHeadBinder
    ) : BannerAdItemBinder(activity, requestedPlatformId = 1, fixSizeInPixel = true) {

        private class BannerAdItemHolder(
            activity: Activity,
            itemView: View,
            banner: BGABanner,
            ivPlaceholder: FrameLayout,
            bannerVideoView: BannerVideoView,
            onFlashClick: (View, Flash) -> Unit,
            onRemoveAd: (IdViewAd) -> Unit
        ) : BannerAdBinder(activity, itemView, banner, ivPlaceholder, bannerVideoView, 1, onFlashClick, onRemoveAd) {

            /**
             * Supplies the talker-specific layout for each ad item shown in the banner.
             */
            override fun getLayoutId(): Int {
                return com.torleren.component_list.R.layout.item_talker_v9_head_banner_view_ad_item
            }
        }

        private val binder =
            binder

        /**
         * Drops the ad from the section whose flash list is bound to [holder] and refreshes that section.
         */
        override fun removeAdFromHolder(
            holder: ViewBindingHolder<List<IdGetter>, *>,
            it: IdViewAd,
        ) {
            for (any in binder.adapterItems) {
                if (any !is FlashSectionSet) {
                    continue
                }
                // This is an identity check: only the section whose flash list is the very
                // instance bound to the holder matches, and a section with equal contents is
                // skipped.
                if (any.flash !== holder.item) {
                    continue
                }

                // Removal changes the list in place, and that list is the same instance the banner
                // holder has as its item.
                any.flash.remove(it)
                binder.adapter.a(any)
                break
            }
        }

        override fun onFlashClick(flash: Flash) {
            binder.onFlashClicked(flash)
        }

        /**
         * The indicator is typed for Flash but exposed as a listener of IdGetter, which is why the
         * unchecked cast warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter> by ViewBindingDelegate(
            com.torleren.component_list.R.id.bannerDotIndicatorAnim
        ) { h ->
            (object : HeightDotBannerIndicatorAnim<Flash>(
                h.context,
                h.binding.llContentIndicator,
                0xFF0CFFFC.toInt(),
                0xffbbbbbb.toInt(),
            ) {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The cast holds because the init block binds this delegate to
                    // V9TalkerViewHolder::vhBanner, which is a ChildViewHolder.
                    val mainV9TextViewHolder = (h as V9TalkerViewHolder.ChildViewHolder).parentViewHolder
                    // With no dots there is no flash to map to, and the modulo below would divide
                    // by zero.
                    if (dotCount == 0) {
                        return
                    }
                    // The position can exceed the dot count. For example, position 7 with 3 dots
                    // gives index 1, the section's second flash.
                    val index = position % dotCount
                    // If the row has no item or the map has no bean for that flash, the talker
                    // texts are set to null and the position label is hidden.
                    val mainSectionBean = mainV9TextViewHolder.item?.let { item ->
                        item.sectionMap[item.flash[index]]
                    }
                    val binding = mainV9TextViewHolder.binding
                    val talkerInfo = mainSectionBean?.talker_info
                    binding.tvTalkerName.text = talkerInfo?.name
                    val talkerInfoPosition = talkerInfo?.position
                    binding.tvTalkerNo.visibility = if (talkerInfoPosition.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.tvTalkerNo.text = talkerInfoPosition

                    binding.tvTalkerSummary.text = talkerInfo?.title
                }
            }) as BannerIndicatorListener<IdGetter>
        }

        /**
         * Builds the video banner controller from the include's banner, placeholder and video
         * view. Its callbacks route back to this delegate's click and ad-removal handlers for the
         * same holder h.
         */
        override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.bannerController: BaseVideoBannerController<IdGetter> by ViewBindingDelegate(
            com.torleren.component_list.R.id.bannerController
        ) { h ->
            BannerAdItemHolder(
                activity = activity,
                itemView = h.itemView,
                banner = h.binding.vpBanner,
                ivPlaceholder = h.binding.flVideo,
                bannerVideoView = h.binding.vvBannerVideo,
                onFlashClick = { _, it ->
                    onFlashClick(it)
                },
                onRemoveAd = {
                    removeAdFromHolder(h, it)
                })
        }
    }

    /**
     * Registers the banner delegate so each bound FlashSectionSet's flash list goes to the row's
     * vhBanner child holder; typeOf keeps the full generic list type.
     */
    init {
        addChildBinder(
            FlashSectionSet::flash,
            V9TalkerViewHolder::vhBanner,
            TalkerBannerDelegate(activity, this),
            typeOf<List<IdGetter>>()
        )
    }

    /**
     * The binding is inflated with attachToRoot false, which leaves attaching the row view to the
     * list.
     */
    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): V9TalkerViewHolder {
        return V9TalkerViewHolder(
            ItemTalkerV9HeadBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    /**
     * Receives each flash click from the banner, forwarded by TalkerBannerDelegate.onFlashClick.
     */
    abstract fun onFlashClicked(flash: Flash)
}
