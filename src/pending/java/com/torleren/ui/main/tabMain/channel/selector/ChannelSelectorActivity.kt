/*
 * Shows the home tab channels in a four-column grid where the user can reorder them and pick one.
 * The list holds the selected channels, then the title flag as a divider, then the remaining
 * channels. It is rebuilt on the main thread from data loaded on an IO thread. One editing flag is
 * shared by the edit button, its label callback, the item binder and the drag callback. A drag
 * reveals the reset button. On finish, the part before the divider is saved if it differs from the
 * first loaded selection, and the result carries any clicked channel.
 */
package com.torleren.ui.main.tabMain.channel.selector

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.drakeet.multitype.MultiTypeAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.torleren.R
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.main.TabMainChannel
import com.torleren.data.ChannelRepository
import com.torleren.lifecycle.coroutines.lifecycleScope

import d.a.a.a.a.d_2

import kotlinx.android.synthetic.main.activity_channel_selector.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页顶部分类排序器选择界面
 */
class ChannelSelectorActivity : StatisticsActivity() {

    /**
     * Set only by a channel click. finish puts it under RESULT_CHANNEL, and null gives a result
     * with no intent.
     */
    private var selectorChannel: TabMainChannel? = null
    /**
     * Backing list for the adapter, also given to the binder and the drag callback. Everything
     * before the title is treated as the saved selection.
     */
    private val list = mutableListOf<Any>()
    /**
     * Serves both as the divider item and as the flag for whether any unselected channels remain.
     * It is the only ObservableBoolean in the list, so ChannelTitleBinder renders it.
     */
    private val title = ObservableBoolean()
    /**
     * Taken from data.my on the first load only. A reset reloads data but keeps this, so finish
     * compares against the starting state.
     */
    private var original: List<TabMainChannel>? = null

    companion object {
        const val RESULT_CHANNEL = "selectorChannel"
    }

    private fun loadData() {
        lifecycleScope.launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) { ChannelRepository.loadChannels(this@ChannelSelectorActivity, true) }
            // All channels are hidden first, then my and local are shown. For any object in
            // several lists, the later set wins.
            data.all.forEach { it.isShown.set(false) }
            data.my.forEach { it.isShown.set(true) }
            if (original == null) {
                original = data.my
            }
            data.local.forEach { it.isShown.set(true) }
            list.clear()
            list.addAll(data.local)
            list.add(title)
            // Uses element equality. For example, all A,B,C,D with local B,D gives others A,C, so
            // the list becomes B,D,title,A,C.
            val others = data.all - data.local

            list.addAll(others)

            title.set(others.isNotEmpty())
            // After a load the list matches the repository, so there is nothing to reset.
            tv_reset.visibility = View.GONE
            VdsAgent.onSetViewVisibility(tv_reset, View.GONE)
            // A full refresh is needed because the whole list was replaced.
            rv_content.adapter?.notifyDataSetChanged()
        }
    }

    override fun finish() {
        val intent = selectorChannel?.let { Intent().putExtra(RESULT_CHANNEL, it) }
        // Before the first load the list is empty, and the save is skipped. The index of title
        // bounds the selected channels, which are compared with original through List equality.
        if (list.isNotEmpty() && list.subList(0, list.indexOf(title)) != original) {
            list.subList(0, list.indexOf(title)).also {
                @Suppress("UNCHECKED_CAST")
                ChannelRepository.instance.saveChannels(this, it as List<TabMainChannel>)
            }
            // RESULT_OK only when the selection differs. The clicked channel is sent in either
            // case.
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED, intent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_channel_selector)

        iv_close.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View) {
                VdsAgent.onClick(this, view)
                finish()
            }
        })
        tv_reset.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View) {
                VdsAgent.onClick(this, view)
                AlertDialog.Builder(this@ChannelSelectorActivity)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(R.string.channelSelector_resetAlert)
                    .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                        @Instrumented
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            VdsAgent.onClick(this, dialog, which)
                            // Confirming discards in-memory changes by reloading from the
                            // repository.
                            loadData()
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        })
        // Stays hidden until the drag callback reports a change.
        tv_reset.visibility = View.GONE
        VdsAgent.onSetViewVisibility(tv_reset, View.GONE)

        // The same flag drives the button listener, the label callback, the item binder and the
        // drag callback.
        val editing = ObservableBoolean()
        tv_edit.setOnClickListener(EditToggleListener(editing))
        editing.addOnPropertyChangedCallback(EditTextCallback(editing, this, editing))

        val layoutManage = GridLayoutManager(this, 4)
        rv_content.layoutManager = layoutManage

        val adapter = MultiTypeAdapter(list)

        adapter.register(TabMainChannel::class.java,
            object : ChannelItemBinder(editing, list, title) {
                override fun onChannelClick(item: TabMainChannel) {
                    // Picking a channel closes the screen, and finish still saves any reordering
                    // first.
                    this@ChannelSelectorActivity.selectorChannel = item
                    finish()
                }
            }
        )
        adapter.register(ObservableBoolean::class.java, ChannelTitleBinder())

        rv_content.adapter = adapter

        // 获取默认的 GridLayoutManage.SpanSize 处理器
        val lookup = layoutManage.spanSizeLookup
        // View type number for the title, used to give it its own span size.
        val titleType = adapter.types.firstIndexOf(title::class.java)
        // 让标题占满一整行
        layoutManage.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The title fills all four columns. Other items keep the previous lookup, or 1 if
            // there is none.
            override fun getSpanSize(position: Int): Int = if (adapter.getItemViewType(position) == titleType) layoutManage.spanCount else lookup?.getSpanSize(position) ?: 1
        }
        loadData()

        val dragCallback = object : ChannelDragCallback(editing, adapter, list, title) {
            override fun onChanged() {
                // Any drag change makes reset available.
                tv_reset.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(tv_reset, View.VISIBLE)
            }
        }
        ItemTouchHelper(d_2(dragCallback)).attachToRecyclerView(rv_content)
    }
}
