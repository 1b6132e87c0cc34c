package live.index.note

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveIndexEveryOneNoteBinding
import com.torleren.viewModel.setImageUrlOrRes

//直播列表的item基类
abstract class LiveIndexNoteAdapter : ClickableViewBindingBinder<LiveDetailInfo, ItemLiveIndexEveryOneNoteBinding>(ItemLiveIndexEveryOneNoteBinding::inflate) {

    /**
     * Subclasses supply the per-item rendering; bindInfo always delegates here, so each subclass
     * decides what else the item shows.
     */
    abstract fun renderInfo(info: LiveDetailInfo)

    fun bindInfo(info: LiveDetailInfo) {
        renderInfo(info)
    }

    /**
     * Fills the views every live item shares: cover, title, begin time, pay-type tag and live tag.
     */
    override fun bind(holder: ViewBindingHolder<LiveDetailInfo, ItemLiveIndexEveryOneNoteBinding>, info: LiveDetailInfo) {
        holder.binding.run {
            ivCover.setImageUrlOrRes(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title

            //时间
            tvTime.text = info.beginDate

            // Both tag binders take the holder as well as the views.
            CellBinders.bindPayType(holder,tvLiveTypeTag,info)
            CellBinders.bindLiveTag(holder, llLiveTag, tvLiveTag, ivLive, info)
        }
    }
}
