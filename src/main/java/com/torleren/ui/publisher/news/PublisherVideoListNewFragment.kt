package com.torleren.ui.publisher.news

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.publisher.PublisherTabItemBinder
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.publisher.PublisherVideoCategory
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentPublisherVideoListNewBinding
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * 主办方视频列表Fragment。
 * @property categories MutableList<PublisherVideoCategory> & Parcelable 分类
 * @property columnId Int 主办方Id
 * @property sortByNew Boolean
 * 是否按最新发布排序；默认true(最新发布)，false(最多播放)
 * @property newLabel String
 * @property hotLabel String
 */
class PublisherVideoListNewFragment : BaseFragment() {

    companion object {
        fun newInstance(
            categories: ArrayList<PublisherVideoCategory>?,
            columnId: Int
        ): PublisherVideoListNewFragment {
            val fragment = PublisherVideoListNewFragment()
            val bundle = Bundle()
            // The list may be null. onCreate then keeps only the "全部" tab.
            bundle.putParcelableArrayList("publisherVideoTabsDetail", categories) // 打包至bundle
            bundle.putInt("columnId", columnId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewBinding: FragmentPublisherVideoListNewBinding

    private var columnId: Int = 0
    /**
     * Tab order follows this list. The pager builds one page per entry, so a tab index equals the
     * list index.
     */
    private val categories = ArrayList<PublisherVideoCategory>()

    private val newLabel = "最新发布"
    private val hotLabel = "最多播放"
    /**
     * Child PublisherVideoFragment pages read this flag through resolveSortOrder each time they
     * request data.
     */
    var sortByNew = true  //true → newLabel；false → hotLabel。

    // 展开收起排序选择视图
    private fun toggleExpand(v: View) {
        // The bottom label's visibility is the expanded or collapsed state of the sort selector.
        if (viewBinding.selectBottomText.visibility == View.GONE) {
            viewBinding.selectLayout.setBackgroundResource(R.drawable.bg_item_expand) // 展开排序选择条
            viewBinding.selectBottomText.visibility = View.VISIBLE
        } else {
            viewBinding.selectLayout.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.selectBottomText.visibility = View.GONE // 收起
        }
    }

    private fun onSortClick(v: View) {

        // The current page index is saved before the flag flips and assigned back afterwards.
        val currentItem = viewBinding.viewPager.currentItem
        sortByNew = !sortByNew //true → newLabel [最新发布]；false → hotLabel [最多播放]。
        viewBinding.viewPager.currentItem = currentItem


        //这里选完一个排序要把排序标题交换，并收起排序条

        if (viewBinding.selectBottomText.text == hotLabel) {
            viewBinding.selectTopText.text = hotLabel
            viewBinding.selectBottomText.text = newLabel

            viewBinding.selectLayout.setBackgroundColor(Color.TRANSPARENT)//如果排序选择条是展开样式切换成普通样式
            viewBinding.selectBottomText.visibility = View.GONE//收起排序选择条

        } else if (viewBinding.selectBottomText.text == newLabel) {
            viewBinding.selectTopText.text = newLabel
            viewBinding.selectBottomText.text = hotLabel
            viewBinding.selectLayout.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.selectBottomText.visibility = View.GONE
        }


        // 需要通知每一个PublisherVideoFragment刷新
        childFragmentManager.fragments
            .filterIsInstance<PublisherVideoFragment>()
            .forEach { it.refresh(true) }
    }

    /**
     * Called to do initial creation of a fragment.  This is called after
     * [.onAttach] and before
     * [.onCreateView].
     *
     *
     * Note that this can be called while the fragment's activity is
     * still in the process of being created.  As such, you can not rely
     * on things like the activity's content view hierarchy being initialized
     * at this point.  If you want to do work once the activity itself is
     * created, add a [androidx.lifecycle.LifecycleObserver] on the activity's
     * [OwnerActivity.getLifecycle]
     *
     *
     * Any restored child fragments will be created before the base
     * `Fragment.onCreate` method returns.
     *
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A synthetic "全部" category with id 0 is always first, so there is at least one tab even
        // with no categories passed in.
        val top = PublisherVideoCategory(0, "全部")
        categories.add(top)
        val passedCategories =
            requireArguments().getParcelableArrayList<PublisherVideoCategory>("publisherVideoTabsDetail") //从bundle中取出
        passedCategories?.let {
            categories.addAll(it)
        }
        // columnId is 0 when the argument is missing. It is passed unchanged to every child page.
        columnId = requireArguments().getInt("columnId")
    }

    // 初始化binding对象
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPublisherVideoListNewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    // 创建viewPager，设置标签顺序并为每个分类创建fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            val adapter = FragmentInstancePagerAdapter(childFragmentManager)
            selectTopText.setOnClickListener {
                toggleExpand(it)//展开收起
            }
            selectBottomText.setOnClickListener {
                onSortClick(it)//切换排序
            }
            categories.forEach { category ->
                adapter.appendPage(
                    PublisherVideoFragment::class.java, category.name
                ) { PublisherVideoFragment.newInstance(category.id, columnId) } // 放入adapter
            }

            viewPager.adapter = adapter // viewpager适配器
            tabLayout.setHideSelfWhenOnlyOneTab(4) // 一个tab的时候不显示tab
            tabLayout.setChildTabViewCreator(PublisherTabItemBinder(adapter)) // 设置细节
            tabLayout.setupWithViewPager(viewPager, true) // 绑定tablayout和viewpager
        }
    }
}
