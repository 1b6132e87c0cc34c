/*
 * Binds the list header: a title, a subtitle with one part coloured, and a banner of flashes and
 * ads. Each holder gets its own banner controller when it is created, kept in a weak map keyed by
 * that holder. Each bind then hands the item list to that controller and sets it up again. Flash
 * clicks and ad closes go to the two abstract methods, and the ad close also carries the holder it
 * came from.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.BaseBinder
import com.torleren.binder.banner.AdAwareBannerBinder
import com.torleren.component_main.databinding.ItemNewVipHeadBinding
import java.util.WeakHashMap

/**
 * 小主推荐头部的标题与瞬闪轮播(含广告)
 * @see ItemNewVipFeaturedHeadBinder
 */
abstract class VipFeaturedListBinder(
    private val activity: Activity,
    private val title: String,
    private val subTitle: String,
    private val subtitleColouredString: String?
) : BaseBinder<List<IdGetter>, ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>>() {

    /** 每个holder一个轮播控制器 */
    private val bannerBinders = WeakHashMap<ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>, AdAwareBannerBinder>()

    /** 瞬闪点击 */
    abstract fun onFlashSelected(flash: Flash)

    /** 轮播中的广告被关闭 */
    abstract fun onViewAdClosed(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd)

    /**
     * The layout is inflated without attaching it to the parent, and the holder keeps the binding
     * that both hooks below read.
     */
    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>(ItemNewVipHeadBinding.inflate(inflater, parent, false))

    override fun onHolderCreated(holder: ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        val banner = holder.binding.banner
        // Keyed weakly, so a controller is kept only as long as its holder is still referenced.
        // The close callback captures this holder so the subclass knows which row lost the ad.
        bannerBinders[holder] = object : AdAwareBannerBinder(
            activity, banner.root, banner.vpBanner, banner.flVideo, banner.vvBannerVideo,
            { _: View, flash: Flash -> onFlashSelected(flash) },
            { ad: IdViewAd -> onViewAdClosed(holder, ad) }
        ) {
            // Banner pages get no extra binding here.
            override fun onBannerItemBound(banner: BGABanner, itemView: View, flash: Flash?, position: Int) {}
        }
    }

    override fun bindItem(holder: ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>, item: List<IdGetter>) {
        holder.binding.title.text = title
        // 副标题中的彩色部分高亮显示
        val coloured = subtitleColouredString
        // Gives -1 when the coloured part is null, empty or not found. For subTitle "abcdef" and
        // coloured "cd", start is 2 and the span covers 2 to 4.
        val start = if (coloured.isNullOrEmpty()) -1 else subTitle.indexOf(coloured)
        holder.binding.summary.text = if (start < 0) subTitle else SpannableString(subTitle).apply {
            val color = ContextCompat.getColor(holder.itemView.context, android.R.color.holo_orange_light)
            // start is 0 or more only when coloured was non-empty, so the !! holds here. Only the
            // first occurrence is coloured.
            setSpan(ForegroundColorSpan(color), start, start + coloured!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // 没有瞬闪时隐藏轮播
        holder.binding.banner.root.visibility = if (item.isEmpty()) View.GONE else View.VISIBLE
        // Runs on every bind, even when the list is empty and the banner is hidden. setup follows
        // setItems.
        bannerBinders[holder]?.apply {
            setItems(item)
            setup()
        }
    }
}
