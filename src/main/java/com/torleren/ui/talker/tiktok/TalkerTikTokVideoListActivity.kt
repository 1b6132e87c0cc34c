/*
 * Hosts TalkerTikTokVideoFragment and acts as its TikTokHost. createIntent packs the video
 * sections, the talker and a targetId into the Intent. onCreate attaches a MediaProvider to the
 * activity, and finishWithResultOk closes the screen with RESULT_OK.
 */
package com.torleren.ui.talker.tiktok

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.MediaProvider
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.util.zipExtras
import com.torleren.util.kotlin.toArrayList

class TalkerTikTokVideoListActivity : BaseFragmentContentActivity<TalkerTikTokVideoFragment>(), TikTokHost {

    companion object {
        /**
         * 新建[TalkerTikTokVideoListActivity]
         */
        @JvmStatic
        fun createIntent(context: Context, beans: List<TalkerDetailSectionBean>, talker: Talker, targetId: Int): Intent {
            return Intent(context, TalkerTikTokVideoListActivity::class.java).apply {
                putExtra("tiktokVideos", beans.toArrayList())
                putExtra("detail", talker)
                // Unlike the list screen's Intent, this one also carries which video to target.
                putExtra("targetId", targetId)
                zipExtras()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is looked up at runtime by its ARouter path and cast to MediaProvider. This
        // happens after super.onCreate, so the base activity has already been set up when the
        // provider attaches.
        val mediaProvider: MediaProvider = ARouter.getInstance().build("/media/iProvider").navigation() as MediaProvider
        mediaProvider.attachActivity(this)
    }

    override fun createFragment(): TalkerTikTokVideoFragment {
        return TalkerTikTokVideoFragment.newInstance()
    }

    /**
     * The result is set before finish so that the launching screen receives RESULT_OK when this
     * activity closes.
     */
    override fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
