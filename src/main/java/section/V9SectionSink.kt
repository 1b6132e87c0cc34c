package section

import com.torleren.bean.main.V9MainSection

/**
 * Receives the home feed's search-bar section (the first section with view_type 6), or null when
 * the feed has none.
 */
interface V9SectionSink {
    fun updateSection(section: V9MainSection?)
}
