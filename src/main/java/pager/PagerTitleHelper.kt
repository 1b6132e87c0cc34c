package pager

import androidx.viewpager.widget.ViewPager
import com.torleren.R

/**
 * Page titles for a pager whose adapter has none of its own (banners): the titles are kept on the
 * pager, one per page in page order, and read back with [getTitle].
 */
object PagerTitleHelper {

    @JvmStatic
    fun setTitles(pager: ViewPager, titles: List<String>) {
        pager.setTag(R.id.pagerTitles, ArrayList(titles))
    }

    /** The title of page [position], or null when none was set for it. */
    @JvmStatic
    fun getTitle(pager: ViewPager, position: Int): String? =
        (pager.getTag(R.id.pagerTitles) as? List<*>)?.getOrNull(position) as? String
}

/** Same as [PagerTitleHelper.setTitles]. */
fun ViewPager.setPageTitles(titles: List<String>) = PagerTitleHelper.setTitles(this, titles)
