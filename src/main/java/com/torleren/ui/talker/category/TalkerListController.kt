/*
 * Sets up a vertical list of talker rows and forwards consult, follow and row clicks from the
 * registered binder to the abstract on-talker methods.
 */
package com.torleren.ui.talker.category

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.user.Talker
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter

abstract class TalkerListController(contentView: RecyclerView) : BaseMultiTypeListAdapter(contentView) {

	init {
		contentView.layoutManager = LinearLayoutManager(contentView.context)
		//adapter注册讲师项的Binder
		adapter.register(object : TalkerItemBinder() {
			override fun onConsult(talker: Talker) {
				onTalkerConsult(talker)
			}

			override fun onFollow(talker: Talker, onAttentionFinish: () -> Unit) {
				onTalkerFollow(talker, onAttentionFinish)
			}

			override fun onBeanClick(item: Talker) {
				onTalkerClick(item)
			}
		})
	}

	abstract fun onTalkerConsult(talker: Talker)

	abstract fun onTalkerFollow(talker: Talker, onAttentionFinish: () -> Unit)

	abstract fun onTalkerClick(talker: Talker)

	fun updateTalkers(refresh: Boolean, talkers: List<Talker>) {
		// A refresh replaces the list; otherwise talkers are appended, so 10 shown plus 5 new
		// gives 15. The whole list is then redrawn.
		if (refresh) {
			clearItems()
		}
		addListItems(list = talkers)
		adapter.notifyDataSetChanged()
	}
}
