/*
 * Builds the course home header row as a composite of three child binders that share one
 * CourseViewHolder. The ad banner gets the header's flash list, the category menu gets courseType,
 * and the direction row gets the whole header. Clicks from each child are forwarded to the
 * abstract onFlashBannerClick, onCourseTypeClick and onFlashDirectionClick that the owner
 * implements. Each bind reports the category menu's bottom edge through onLayoutHeight, right away
 * if layout is done or else after the next layout pass, and it hides the direction row in lite
 * packages.
 */
package app.course.holders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppConstants
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.CourseType
import com.torleren.bean.main.Flash
import com.torleren.binder.CompositeBinder
import com.torleren.binder.banner.BannerAdItemBinder
import com.torleren.component_list.databinding.ItemCourseHeadBinding
import com.torleren.ui.course.index.binder.CourseViewHolder
import kotlin.reflect.typeOf

//主页-head
abstract class CourseHeadBinder(activity: Activity) :
    CompositeBinder<CourseIndexHeader, CourseViewHolder>() {

    //布局高度监听
    var onLayoutHeight: (h: Int) -> Unit = { h -> }

    /**
     * Each child is registered with a selector for its part of the header, the CourseViewHolder
     * sub-holder it fills, the child binder and a type key built from typeOf.
     */
    init {
        //广告轮播
        addChildBinder(CourseIndexHeader::flash, CourseViewHolder::vhBanner, object : BannerAdItemBinder(activity, 0, true) {
                override fun onFlashClick(flash: Flash) {
                    onFlashBannerClick(flash)
                }

                // Finds the header whose flash list is the very list this banner holder shows,
                // checked by identity and not by equality, then removes the closed ad from it; if
                // no header in the adapter matches, it returns and changes nothing.
                override fun onCloseAd(
                    holder: ViewBindingHolder<List<IdGetter>, *>,
                    data: IdViewAd
                ) {
                    //移除
                    val courseHeader = this@CourseHeadBinder.adapterItems.find { it is CourseIndexHeader && it.flash === holder.item } as? CourseIndexHeader
                        ?: return
                    courseHeader.flash.remove(data)
                    // Runs only after the removal, with this binder's adapter and the header found
                    // above, so the changed list is the one passed on.
                    com.drakeet.multitype.j_2.a(this@CourseHeadBinder.adapter, courseHeader)
                }

            }, typeOf<List<IdGetter>>().q())

        //分类
        addChildBinder(
            CourseIndexHeader::courseType, CourseViewHolder::vhContentMenu, object : CourseMenuBinder() {
                override fun onTypeSelected(data: CourseType) {
                    onCourseTypeClick(data)
                }
            }, typeOf<List<CourseType>>().q())
        //课程学习方向
        addChildBinder({ it }, CourseViewHolder::vhDirection, object : CourseDirectionBinder() {
            override fun onDirectionClick(data: Flash) {
                onFlashDirectionClick(data)
            }
        }, typeOf<CourseIndexHeader>().q())

    }


    override fun onBindViewHolder(
        holder: CourseViewHolder,
        item: CourseIndexHeader
    ) {
        // When the view is laid out and no layout is pending, bottom is already final; otherwise
        // it could still be 0 or out of date, so it is read after the next layout.
        val view = holder.itemView
        //监听布局结束
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            //回调布局高度
            onLayoutHeight(holder.vhContentMenu.itemView.bottom)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on its first call, so each bind reports at most once; without this,
                    // every rebind would add another listener and report again on each layout.
                    view.removeOnLayoutChangeListener(this)
                    //回调布局高度
                    onLayoutHeight(holder.vhContentMenu.itemView.bottom)
                }
            })
        }



        //去掉超级右课
        if (AppConstants.LITE_PACKAGE_NAMES.contains(holder.context.packageName)) {
            // The row is only hidden here and never made visible again; for other packages it
            // keeps the visibility set in its layout.
            holder.vhDirection.itemView.visibility = View.GONE
        }


    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun inflateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): CourseViewHolder {
        return CourseViewHolder(ItemCourseHeadBinding.inflate(layoutInflater, parent, false))
    }

    /**广告点击*/
    abstract fun onFlashBannerClick(data: Flash)

    /**分类点击*/
    abstract fun onCourseTypeClick(data: CourseType)

    /**方向点击*/
    abstract fun onFlashDirectionClick(data: Flash)
}
