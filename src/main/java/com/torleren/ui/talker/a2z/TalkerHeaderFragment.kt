/*
 * Shows an indexed talker list with a search action. loadData requests the index sections and the
 * cached talkers at the same time, binds both into TalkerIndexAdapter, and starts flash-ad loading
 * for the sections. onViewCreated must create the adapter and the scroll listener before loadData
 * uses them. The search icon starts fully transparent. The scroll listener holds a reference to
 * the search property and receives the title section index once sections are bound.
 */
package com.torleren.ui.talker.a2z

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.component_list.R
import com.torleren.component_main.databinding.FragmentTalkersListBinding
import com.torleren.module.TalkersListCache
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getIntegerParam
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexMenuVisibleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import app.api.ApiHolder

class TalkerHeaderFragment : ContentListNewApiFragment() {

    lateinit var viewBinding: FragmentTalkersListBinding

    lateinit var binding: TalkerIndexAdapter

    lateinit var tabMainSearchBarVisibleScrollListener: RecyclerViewScrollPositionOutOfIndexMenuVisibleListener

    private var search: MenuItem? = null

    override fun loadData(isRefresh: Boolean) {

        // Falls back to 7 when the intent carries no id.
        val id = requireActivity().intent.getIntegerParam("id") ?: 7

        lifecycleScope.launch(Dispatchers.Main) {

            // Started before the index request so both load in parallel; it is awaited only after
            // the sections are handled.
            val talkersDeferred = async { TalkersListCache.fetchTalkers(requireContext()) }

            val api = ApiHolder.commonApi.fetchIndexV9(id)

            val talkerIndices = api.awaitLocalContent()
            // A null index skips section binding and ads, but talkers are still bound below.
            if (talkerIndices != null) {
                binding.bindSections(talkerIndices)
                // Must follow bindSections so the index is looked up in the newly bound sections.
                tabMainSearchBarVisibleScrollListener.updateIndex(binding.findTitleSectionIndex())

                // These are child coroutines, so the code below and onLoadFinished do not wait for
                // them.
                launch {
                    binding.getFlashes()?.apply {
                        binding.getFlashAdapter().bindFlashAds(this)
                    }
                }
                launch {
                    binding.getFlashAdapter().launchAdsForSections(talkerIndices)
                }
            }

            val talkersMap = talkersDeferred.await()
            if (talkersMap != null) {
                binding.bindTalkers(talkersMap)
            }
            // Runs even when both the index and the talkers came back null.
            onLoadFinished()
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.withEmptyContentClickable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentTalkersListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        search = menu.findItem(R.id.action_search)
        search?.apply {
            // mutate keeps the alpha change from leaking into other users of the same drawable.
            icon = icon?.mutate()
            icon?.alpha = 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            ARouter.getInstance().build("/search/search").navigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding and the listener are lateinit and are read in loadData, so they must be assigned
        // here first.
        binding = TalkerIndexAdapter(this, viewBinding.rgIndicator, viewBinding.baseListRecyclerView)
        // Passes a property reference, so the listener sees the menu item that onCreateOptionsMenu
        // assigns later.
        tabMainSearchBarVisibleScrollListener = RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(::search)
        viewBinding.baseListRecyclerView.addOnScrollListener(tabMainSearchBarVisibleScrollListener)
    }
}
