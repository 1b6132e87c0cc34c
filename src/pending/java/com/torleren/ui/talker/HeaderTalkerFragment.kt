/*
 * Shows a talker header made of a banner of header talkers, hot talkers grouped in threes, and
 * talker counters, with a pager below a collapsing app bar. onViewCreated binds the layout and
 * stores it in mBinding. It then makes the app bar offset drive pull-to-refresh and banner
 * autoplay, and sizes the state view to the root. requestListImpl fetches the talkers, rebuilds
 * mBannerTalkers and mHorizontalTalkers, and pushes them into the banner through onLoadTalkers.
 * The lifecycle and visibility callbacks re-evaluate banner autoplay through
 * checkVisibleForBanner, using the last offset stored by the app bar listener.
 */
package com.torleren.ui.talker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import com.sydara.contentlistfragment.library.LazyLoadFragment
import com.google.android.material.appbar.AppBarLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.torleren.R
import com.torleren.base.app.AppContext
import com.torleren.base.mvp.BaseContract
import com.torleren.bean.user.Talker
import com.torleren.databinding.FragmentMainTabMainTalkersBinding
import com.torleren.databinding.IncludeMainTabMainTalkersBinding
import com.torleren.retrofitUtil.ErrorHandler
import com.torleren.retrofitUtil.MainScheduler
import com.torleren.retrofitUtil.NetApi
import com.torleren.util.fragment.FragmentVisibility
import com.torleren.util.track.PageTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.dip
import kotlin.math.abs

open class HeaderTalkerFragment : LazyLoadFragment(), BaseContract {
    companion object {
        const val NEW = 0
        const val HOT = 1
    }

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, and more negative as it
     * collapses.
     */
    @JvmField
    protected var mAppBarOffset = 0

    private val mNetApi: NetApi = AppContext.getNetApi()
    @JvmField
    protected var mBinding: FragmentMainTabMainTalkersBinding? = null
    private val mBannerTalkers = ArrayList<Talker>()
    /**
     * Each entry holds up to three hot talkers, so the trailing slots are null when the count is
     * not a multiple of three.
     */
    internal val mHorizontalTalkers = ArrayList<Array<Talker?>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_tab_main_talkers, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, a network result arriving after the view is gone skips every
        // view update through the safe calls.
        mBinding = null
    }

    override fun onPause() {
        super.onPause()
        checkVisibleForBanner()
    }

    override fun onResume() {
        super.onResume()
        checkVisibleForBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentMainTabMainTalkersBinding.bind(view).also { binding ->
            mBinding = binding
            binding.lifecycleOwner = this

            HeaderTalkerBinder.bind(this, binding, binding.includeMainTalkers)

            val include = binding.includeMainTalkers
            // Reset so that a recreated view does not inherit the offset of the previous app bar.
            mAppBarOffset = 0
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                mAppBarOffset = verticalOffset
                // Pull-to-refresh works only when the app bar is fully expanded.
                binding.refreshLayout.isEnabled = verticalOffset == 0
                // Autoplay runs while any part of the banner is still on screen. With a banner 300
                // px high, an offset of -120 keeps it playing and -350 stops it.
                if (Math.abs(verticalOffset) < include.banner.measuredHeight) {
                    include.banner.startAutoPlay()
                } else {
                    include.banner.stopAutoPlay()
                }
            })

            //stateview position
            val stateView = binding.includeListState.stateView
            stateView.setNetworkErrorHint(R.mipmap.state_empty_main, R.string.mainMain_networkError)
            stateView.setEmptyHint(R.mipmap.state_empty_main, R.string.mainMain_networkError)
            stateView.enableDefaultRefresh(this)
            val root = binding.root
            // A measured height is usable only after a completed layout. Otherwise the listener
            // waits for the first layout and then removes itself, so the sizing happens once.
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                stateView.minimumHeight = binding.root.measuredHeight
                stateView.layoutParams.height = binding.root.measuredHeight
                stateView.requestLayout()
            } else {
                // Size the state view to the root once it has been laid out
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        stateView.minimumHeight = binding.root.measuredHeight
                        stateView.layoutParams.height = binding.root.measuredHeight
                        stateView.requestLayout()
                    }
                })
            }
            // The state view stays visible until a successful response hides it.
            stateView.show()
        }
    }

    @SuppressLint("CheckResult")
    override fun requestListImpl(isRefresh: Boolean) {

        // The subscription is disposed at ON_DESTROY and results are handled on the main thread.
        mNetApi.getMainTalkers().compose(MainScheduler.transformer())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // When content is null, the lists and views keep their previous state, but
                    // onLoad is still called.
                    it.content?.also { content ->

                        mBannerTalkers.clear()
                        content.header?.also { header ->
                            mBannerTalkers.addAll(header)
                        }

                        mHorizontalTalkers.clear()
                        content.hot_talker?.also { hot ->
                            for (i in hot.indices step 3) {
                                mHorizontalTalkers.add(
                                    arrayOf(
                                        hot.getOrNull(i),
                                        hot.getOrNull(i + 1),
                                        hot.getOrNull(i + 2)
                                    )
                                )
                            }
                        }

                        mBinding?.includeMainTalkers?.also { mainTalkersBinding ->
                            onLoadTalkers(mainTalkersBinding)
                        }

                        content.talker_count?.also { counter ->

                            mBinding?.includeMainTalkers?.talkerCounter?.also { mainTalkerCounterBinding ->
                                mainTalkerCounterBinding.totalTalkerText.text = counter.total_talker
                                mainTalkerCounterBinding.weekTalkerText.text = counter.week_talker
                            }
                        }
                        mBinding?.includeListState?.stateView?.hide()
                    }

                    // onLoad runs on every successful response, while the error branch below skips
                    // it.
                    onLoad()
                },
                {
                    mBinding?.includeListState?.stateView?.onNetworkError()
                    ErrorHandler.handle(it)
                })
        // The pager adapter is replaced as soon as the request is issued, without waiting for the
        // response.
        if (isRefresh) {
            mBinding?.viewPager?.adapter = createAdapter()
        }
    }

    /**
     * Subclasses can override this to supply a different pager adapter.
     */
    protected open fun createAdapter(): PagerAdapter = TalkerPagerAdapter(childFragmentManager)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkVisibleForBanner()
    }

    private fun checkVisibleForBanner() {
        mBinding?.includeMainTalkers?.also { mainTalkersBinding ->
            if (abs(mAppBarOffset) < mainTalkersBinding.banner.measuredHeight && mainTalkersBinding.banner.isShown && FragmentVisibility.isVisibleToUser(
                    this
                )
            ) {
                mainTalkersBinding.banner.startAutoPlay()
            } else {
                mainTalkersBinding.banner.stopAutoPlay()
            }
        }
    }

    /**
     * 加载头部讲者横幅
     * */
    private fun onLoadTalkers(include: IncludeMainTabMainTalkersBinding) {
        // The banner is filled from mBannerTalkers, so this must run after the list has been
        // rebuilt.
        include.banner.setData(R.layout.item_main_tab_main_talkers_banner_item, mBannerTalkers, null)
        val viewPager = include.banner.viewPager
        PageTracker.track(viewPager, mBannerTalkers.map { it.name })
        viewPager.clipToPadding = false
        // A 25dp padding on each side, with clipToPadding off, lets the neighbouring banner pages
        // show at the edges.
        val px25dp = requireActivity().dip(25)
        viewPager.setPaddingRelative(px25dp, 0, px25dp, 0)
        // The list adapter is refreshed after the hot talker groups have been rebuilt.
        include.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun config(config: LazyLoadFragment.Config): LazyLoadFragment.Config {
        return config.b("setUserVisibleHint").a(0)
    }
}
