/*
 * Builds the A–Z talker page: a RecyclerView holding an optional title, an optional domain header,
 * then for each letter with talkers a letter row followed by its talkers, plus a side RadioGroup
 * of letter indicators. bindTalkers stores the letter-keyed map, appends the title and header,
 * then calls rebuildSections, which cuts everything after the domain header and adds the letter
 * sections again, filtered by the selected domain bits. Domain clicks travel from the header's
 * onDomainChanged to updateSelectedDomains, which rebuilds only on a changed set with data
 * present. Indicator taps scroll to the letter's position in items, and the scroll listener shares
 * that same items list.
 */
package com.torleren.ui.talker.a2z

import com.alibaba.android.arouter.launcher.ARouter
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.binder.TalkerCharBinder
import com.torleren.binder.TalkerIndicatorBinder
import com.torleren.binder.TalkerPinyin
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.talker.TalkersMap
import com.torleren.bean.user.Talker
import com.torleren.ui.publisher.list.FastScrollerRecyclerViewScrollListener
import com.torleren.util.ViewGroupTouchListener
import com.torleren.util.kotlin.removeRange
import com.torleren.util.kotlin.smoothScrollTo
import com.torleren.v9binding.FragmentV9Binder
import com.torleren.v9binding.V9SectionItem
import com.torleren.view.asyncinflater.ViewInflater
import java.util.BitSet

class TalkerIndexAdapter(
    host: Fragment,
    rgIndicator: RadioGroup,
    recyclerView: RecyclerView
) : FragmentV9Binder(host, recyclerView) {

    /**
     * 全部索引列表
     */
    private val indicators = ArrayList<TalkerPinyin>(27).apply {
        //add A-Z
        'A'.rangeTo('Z').forEach {
            // The 26 letters plus '#' fill the capacity of 27, and this order fixes the order of
            // sections in the list.
            add(TalkerPinyin(it))
        }
        //add #
        add(TalkerPinyin('#'))
    }

    /**
     * 被选中的域
     */
    private var selectedDomains: BitSet = BitSet()

    /**
     * 全部数据
     */
    private var talkersByLetter: Map<Char, List<Talker>> = emptyMap()

    /**
     * Created in init once the indicators exist; bindTalkers sets its stickyPosition to the number
     * of header items.
     */
    private val fastScrollListener: FastScrollerRecyclerViewScrollListener

    init {
        adapter.register(TalkerPinyin::class.java, TalkerCharBinder())
        adapter.register(Talker::class.java, TalkerDetailBinder())
        // The header binder's domain callback forwards the chosen bits to updateSelectedDomains.
        adapter.register(TalkerDomainHeaderBinder.Data::class.java, object : TalkerDomainHeaderBinder() {
            override fun onDomainChanged(tids: BitSet) {
                updateSelectedDomains(tids)
            }
        })

        ViewInflater.inflate(rgIndicator, indicators, object : TalkerIndicatorBinder() {
            override fun onBeanClick(indicator: TalkerPinyin) {
                // Finds the same TalkerPinyin instance that rebuildSections added; a letter with
                // no shown talkers is absent, so index is -1 and no scroll happens.
                val index = items.indexOf(indicator)
                if (index >= 0) {
                    smoothScrollTo(recyclerView, index)
                }
            }
        })
        // Checks the button whose id is the char code of 'A', 65.
        rgIndicator.check(indicators.first().indicatorChar.code)

        rgIndicator.setOnTouchListener(ViewGroupTouchListener(rgIndicator))

        fastScrollListener = FastScrollerRecyclerViewScrollListener(rgIndicator, items)
        recyclerView.addOnScrollListener(fastScrollListener)
    }

    override fun bindSections(list: List<V9MainSection>) {
        super.bindSections(list)
    }

    /**
     * 更新selectedDomains
     */
    private fun updateSelectedDomains(domains: BitSet) {
        //域数据没有变化
        if (selectedDomains == domains) return
        //更新域
        selectedDomains = domains
        //没有绑定响应数据
        if (talkersByLetter.isEmpty()) return
        rebuildSections(talkersByLetter, selectedDomains)
        adapter.notifyDataSetChanged()
    }

    /**
     * 绑定数据
     */
    fun bindTalkers(talkersMap: TalkersMap<Char>) {
        // A null talkerData becomes an empty map, so no letter sections are built.
        talkersByLetter = talkersMap.talkerData ?: emptyMap()
        talkersMap.title?.let {
            addTypedSingleItem(item = V9SectionItem(V9MainSection(title = it)))
        }
        talkersMap.domain?.let {
            addTypedSingleItem(item = TalkerDomainHeaderBinder.Data(it))
        }

        // Counted before the sections are added, so with both title and header present it is 2.
        fastScrollListener.stickyPosition = items.size
        rebuildSections(talkersByLetter, selectedDomains)
        adapter.notifyDataSetChanged()
    }

    /**
     * 根据filter来重新build各section
     */
    private fun rebuildSections(data: Map<Char, List<Talker>>, selectedDomains: BitSet) {
        //最后一个item不为域时，移除域之后的旧数据
        val list = items as? MutableList
        // When the header is last there is nothing after it to cut; e.g. [title, header, A, t1,
        // t2] gives index 1 and removes positions 2 to 4.
        if (list != null && list.lastOrNull() !is TalkerDomainHeaderBinder.Data) {
            val index = list.indexOfFirst {
                it is TalkerDomainHeaderBinder.Data
            }
            if (index >= 0) list.removeRange(IntRange(index + 1, list.lastIndex))
        }


        indicators.forEach { indicator ->
            val talkerList = data[indicator.indicatorChar]?.let { list ->
                if (selectedDomains.isEmpty) list else list.filter {
                    selectedDomains[it.id]
                }
            }
            // Letters left with no talkers get no letter row, which is why an indicator tap can
            // find no index for them.
            if (talkerList.isNullOrEmpty()) return@forEach

            addTypedSingleItem(item = indicator, layoutParams = generateTypedDefaultLayoutParams<TalkerPinyin> {
                it.binderClazz = TalkerCharBinder::class.java
            })
            addFullSpanListItems(list = talkerList, binderClazz = TalkerItemBinder::class.java)
        }
    }

    class TalkerDetailBinder : TalkerItemBinder() {
        override fun onBeanClick(item: Talker) {
            // Opens the "/talker/detail" route with the clicked Talker passed as the parcelable
            // "detail".
            ARouter.getInstance()
                .build("/talker/detail")
                .withParcelable("detail", item)
                .navigation()
        }
    }
}
