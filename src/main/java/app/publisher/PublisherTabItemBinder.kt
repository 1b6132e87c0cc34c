/*
 * Turns TabLayout items into TextView tabs for the async inflater. createView inflates the tab
 * layout, and bindView sets its text to the PagerAdapter title at the tab's position. bindView
 * also copies the tab's selected state.
 */
package app.publisher

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.view.asyncinflater.AsyncViewInflater.InflatingAdapter
import com.torleren.widget.TabLayout
import com.torleren.widget.TabLayout.TabItem

/**
 * adapter supplies the tab titles by position.
 */
class PublisherTabItemBinder(val adapter: PagerAdapter) :
    InflatingAdapter<LinearLayout, TabItem> {

    /**
     * Only delegates to the interface default while adding the main-thread annotation.
     */
    @MainThread
    override fun canReuse(view: View): Boolean = super.canReuse(view)

    /**
     * The cast needs the root of item_publisher_video_column_item to be a TextView. Any other root
     * throws ClassCastException.
     */
    override fun bindView(view: View, item: TabItem) {
        (view as TextView).run {
            text = adapter.getPageTitle(item.position)
            isSelected = item.isSelected
        }
    }

    /**
     * The view is returned unattached, and parent only supplies its layout params.
     */
    override fun createView(inflater: LayoutInflater, parent: LinearLayout): View =
        inflater.inflate(R.layout.item_publisher_video_column_item, parent, false)

}
