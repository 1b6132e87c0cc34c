/*
 * Renders a SpecialsGroup as a nested, fixed-ratio RecyclerView that holds bundle cells and a more
 * cell. onViewHolderCreated runs once per holder: it sets the inner list's ratio and gives it its
 * own MultiTypeAdapter. bindItem then swaps that adapter's items for item.adapterItems(). Taps on
 * inner cells are sent to the two abstract callbacks that a subclass must implement.
 */
package app.course.holders

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemMainSpecialsBinding

/**
 * 主课程-专题的Binder
 */
abstract class SpecialsBinder : ViewBindingItemBinder<SpecialsGroup, ItemMainSpecialsBinding>(
        ItemMainSpecialsBinding::inflate
    ){

    /**
     * Called when any inner bundle cell is tapped.
     */
    abstract fun onSectionClick(section: CourseSection)

    /**
     * Called when the inner more cell is tapped.
     */
    abstract fun onMoreClick(more: MainMore<CourseTitle>)

    override fun onViewHolderCreated(
            holder: ViewBindingHolder<SpecialsGroup, ItemMainSpecialsBinding>,
            group: ViewGroup
    ) {
        // The super call comes first, so whatever the base binder sets up on creation is kept
        // before the inner list is configured.
        super.onViewHolderCreated(holder, group)
        holder.binding.rvContent.also { recycler->
            //拿到布局参数
            val params =  recycler.layoutParams as ConstraintLayout.LayoutParams
            //定高宽
            params.dimensionRatio = "750:256"
            // Assigning the params back to the view makes it request a new layout, so the changed
            // ratio takes effect.
            recycler.layoutParams = recycler.layoutParams
        }
        holder.binding.rvContent.apply {
            adapter = MultiTypeAdapter().apply {
                // CourseSection items go to an anonymous BundleBinder, whose clicks are forwarded
                // to onSectionClick.
                register(CourseSection::class.java, object : BundleBinder() {
                    override fun onBeanClick(section: CourseSection) = onSectionClick(section)
                })
                // No class is passed here, so the item class is taken from the binder's MainMore
                // type; its clicks are forwarded to onMoreClick.
                register(object : MoreItemBinder<CourseTitle>(){
                    override fun onBeanClick(more: MainMore<CourseTitle>) = onMoreClick(more)
                })
            }
        }
    }

    override fun bindItem(
            holder: ViewBindingHolder<SpecialsGroup, ItemMainSpecialsBinding>,
            item: SpecialsGroup
    ) {
        (holder.binding.rvContent.adapter as MultiTypeAdapter).run {
            // Each bind replaces the whole inner item list. The cast above relies on the
            // MultiTypeAdapter that onViewHolderCreated installed on this holder.
            items = item.adapterItems()
            // A full refresh is needed because the item list was swapped as a whole.
            notifyDataSetChanged()
        }
    }
}
