/*
 * On an item click, opens the "/live/speech" route through ARouter with the clicked item as the
 * Parcelable extra "detail"; the views are ignored.
 */
package com.torleren.ui.main.tabMain.speech

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.ItemClickListener

/**
 * 演讲列表项，点击后带着该项打开演讲页。
 */
class SpeechItemClickListener : ItemClickListener<LiveDetailInfo>() {

    override fun onItemClick(item: LiveDetailInfo, vararg views: View) {
        ARouter.getInstance().build("/live/speech").withParcelable("detail", item).navigation()
    }

}
