/*
 * Builds the header row from an inflated binding and gives its flash list to a banner child
 * binder. It passes itself to that child, so the banner can reach adapterItems and the adapter and
 * can send flash events to the subclass's onFlash.
 */
package com.torleren.ui.main.thumbs

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.IdGetter
import com.torleren.bean.main.Flash
import com.torleren.binder.CompositeBinder
import com.torleren.component_main.databinding.IncludeThumbsSheepHeadBinding
import kotlin.reflect.typeOf

/**
 * 顶部 Banner 头部.
 */
abstract class ThumbsSheepHeadBinder(activity: Activity) :
    CompositeBinder<ThumbSpeechHeader, ThumbsSheepHeadViewHolder>() {

    /**
     * typeOf<List<IdGetter>>().isMarkedNullable is always false here, because the type is not
     * declared nullable.
     */
    init {
        addChildBinder(
            ThumbSpeechHeader::flash,
            ThumbsSheepHeadViewHolder::bannerHolder,
            ThumbsSheepBannerBinder(activity, this),
            typeOf<List<IdGetter>>().isMarkedNullable
        )
    }

    /**
     * attachToParent is false because the RecyclerView attaches the holder's view itself.
     */
    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ThumbsSheepHeadViewHolder =
        ThumbsSheepHeadViewHolder(IncludeThumbsSheepHeadBinding.inflate(inflater, parent, false))

    abstract fun onFlash(flash: Flash)

}
