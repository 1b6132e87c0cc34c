/*
 * Builds a course page from a list of sections. It fetches the sections for the activity's "id",
 * fills each section that has a content URL with its first page of items concurrently, and binds
 * the result to a CourseSectionGridBinding over the fragment's recycler view. Flash ads and
 * per-section ads then load in child coroutines. Clicking a section opens the course detail
 * gateway.
 */
package com.torleren.ui.course.list

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.V9MainSection
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getIntegerParam
import app.api.ApiHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CourseSuperMasterFragment : ContentListNewApiFragment() {

    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    private lateinit var binding: CourseSectionGridBinding

    override fun loadData(more: Boolean) {
        // A missing "id" extra becomes 0, which is still sent to the API.
        val id = requireActivity().intent.getIntegerParam("id") ?: 0
        lifecycleScope.launch {
            val sections = ApiHolder.netApi.getCourseSections(id).awaitLocalContent()
            // A null sections result ends the load here with nothing bound.
            if (sections == null) {
                onLoadFinished()
                return@launch
            }
            //把fetchSection和item section并发拉取下来
            val sectionSet = ArrayList<Deferred<V9MainSection>>(sections.size)
            sections.forEach {
                sectionSet += async {
                    val contentRequestUrl = it.contentRequestUrl
                    // Sections without a URL pass through with their existing data.
                    if (contentRequestUrl.isNullOrBlank()) {
                        it
                    } else {
                        val courses = ApiHolder.netApi.getMainSectionsByUrl(contentRequestUrl, 1).awaitLocalContent()
                        // A null page result still overwrites data, with an empty list.
                        it.data = courses ?: emptyList()
                        it
                    }
                }.also { it.start() }
            }
            // Awaiting in list order keeps the server's section order. For example, three sections
            // give three results in that order even if the second finishes first.
            val loadedSections = sectionSet.mapTo(ArrayList(sectionSet.size)) { it.await() }

            //回到主线程
            binding.bindSections(loadedSections)
            // Both launches are children of the outer coroutine, and onLoadFinished below runs
            // without waiting for them.
            launch {
                val flashes = binding.getFlashes() ?: return@launch
                binding.getFlashAdapter().bindFlashAds(flashes)
            }
            launch {
                binding.getFlashAdapter().launchAdsForSections(loadedSections)
            }

            //所有都加载完了
            onLoadFinished()
        }
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config
            .setEnabled(true)
            .withOffset(5)
            .withEmptyContentClickable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = object : CourseSectionGridBinding(this@CourseSuperMasterFragment, getRecyclerView()) {
            override fun onSectionClicked(section: CourseSection) {
                // Passes the tapped section's id, with withPlay set to 0.
                ARouter.getInstance().build("/courseDetail/gateway").withInt("id", section.id).withInt("withPlay", 0).navigation()
            }
        }
    }

}
