/*
 * Hosts TalkerTikTokListFragment inside the shared fragment-content activity. createIntent packs
 * the video sections under "tiktokVideos" and the talker under "detail" so the screen can be
 * opened with them.
 */
package com.torleren.ui.talker.tiktok

import android.content.Context
import android.content.Intent
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.util.zipExtras
import com.torleren.util.kotlin.toArrayList

class TalkerTikTokListActivity : BaseFragmentContentActivity<TalkerTikTokListFragment>() {
    companion object {
        /**
         * 新建[TalkerTikTokListActivity]
         */
        fun createIntent(context: Context, beans: List<TalkerDetailSectionBean>, talker: Talker): Intent {
            return Intent(context, TalkerTikTokListActivity::class.java).apply {
                // The list is converted to an ArrayList so it matches an Intent extra overload.
                putExtra("tiktokVideos", beans.toArrayList())
                putExtra("detail", talker)
                // zipExtras runs after both extras are put, so it acts on all of them.
                zipExtras()
            }
        }
    }

    /**
     * 提供[TalkerTikTokListFragment]实例
     */
    override fun createFragment(): TalkerTikTokListFragment {
        // The fragment is created without arguments.
        return TalkerTikTokListFragment.newInstance()
    }
}
