/*
 * Binds a live-calendar section in which date buttons are inflated into a RadioGroup from
 * bean.live_calendar, and a nested RecyclerView shows the SpeechNewInfo items of the checked date.
 * onViewHolderCreated builds the nested adapter once per holder and hooks the group's
 * checked-change listener to onCalendarChecked, which reads whatever item the holder currently
 * holds. bindItem then selects the first date, either by calling onCalendarChecked directly or
 * through check(). Clicks on list items are forwarded to this binder's own onBeanClick, which
 * subclasses implement.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9LiveCalendarBinding
import com.torleren.util.BaseContextLazy
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.asyncinflater.AsyncViewInflater
import density.dpToPx

abstract class LiveCalendarBinder :
    ViewBindingItemBinder<MainSectionBean, ItemMainV9LiveCalendarBinding>(ItemMainV9LiveCalendarBinding::inflate),
    BeanClickListener<SpeechNewInfo> {

    /**
     * Passed to the inflater in bindItem to build the children of dateGroup.
     */
    private val childBinder = LiveTypeViewFactory()

    /**
     * One instance is registered in every holder's nested adapter, and its clicks are routed to
     * the outer binder.
     */
    private val itemListener = object : LiveCalendarDateBinder() {
        override fun onBeanClick(bean: SpeechNewInfo) = this@LiveCalendarBinder.onBeanClick(bean)
    }

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveCalendarBinding>,
        bean: MainSectionBean
    ) {
        // Expects live_calendar to hold at least one entry, because index 0 is read right after.
        AsyncViewInflater.inflateViewsWithAdapter(holder.binding.dateGroup, bean.live_calendar, childBinder)

        val firstId = bean.live_calendar[0].id
        // The comparison only works when each button carries its entry's id. check() with the
        // already checked id does not fire the listener, so without this branch a reused holder
        // would keep the previous item's list.
        if (holder.binding.dateGroup.checkedRadioButtonId == firstId) {
            onCalendarChecked(
                holder,
                holder.binding.calendarList.adapter as MultiTypeAdapter,
                holder.binding.dateGroup,
                firstId
            )
        } else {
            // A different id makes RadioGroup fire the listener set in onViewHolderCreated, which
            // loads that date's items.
            holder.binding.dateGroup.check(firstId)
        }
    }

    companion object {
        /**
         * Held in the companion, so all instances of this binder resolve their pools from this
         * single factory.
         */
        private var recycledViewPoolFactory: BaseContextLazy<RecyclerView.RecycledViewPool> =
            BaseContextLazy { RecyclerView.RecycledViewPool() }

        private fun onCalendarChecked(
            holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveCalendarBinding>,
            adapter: MultiTypeAdapter,
            group: RadioGroup,
            checkedId: Int
        ) {
            // Nothing is shown when the listener fires before an item has been bound.
            val bean = holder.item ?: return
            // checkedId is used as an index into live_calendar, so button ids must equal list
            // positions; for example, id 2 shows live_calendar[2].data.
            adapter.items = bean.live_calendar[checkedId].data
            // The whole list is replaced, so the full change is signalled.
            adapter.notifyDataSetChanged()
        }

    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveCalendarBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)

        // 设置圆角
        holder.itemView.apply {
            // Rounds the card to 8dp, and clipToOutline clips the children to that shape.
            outlineProvider = RoundOutlineProvider(dpToPx(holder.context, 8f))
            clipToOutline = true
        }

        val adapter = MultiTypeAdapter().apply {
            register(SpeechNewInfo::class.java, itemListener)
        }

        // The layout manager comes from the layout, so the prefetch count of 5 applies only when
        // it is a LinearLayoutManager.
        holder.binding.calendarList.apply {
            (layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = 5

            setRecycledViewPool(recycledViewPoolFactory.resolve(holder.context))
            this.adapter = adapter
        }

        // Registered once per holder; the lambda captures this holder and its adapter.
        holder.binding.dateGroup.setOnCheckedChangeListener { group, checkedId ->
            onCalendarChecked(holder, adapter, group, checkedId)
        }
    }

}
