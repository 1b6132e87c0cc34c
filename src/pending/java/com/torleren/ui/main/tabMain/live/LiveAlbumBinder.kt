/*
 * Routes a tap on a live-album entry: id 0 opens the all-live list tab, and any other id opens the
 * category list with the album passed as "detail".
 */
package com.torleren.ui.main.tabMain.live

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.binder.ItemBinder
import com.torleren.binder.ItemWrapper

/**
 * 直播专辑条目绑定器，点击后跳转到对应的直播列表。
 */
class LiveAlbumBinder : ItemBinder<LiveAlbum>() {

    override fun onClick(m: ItemWrapper<LiveAlbum>) {
        if (m.item.id == 0) {
            ARouter.getInstance().build("/live/allLiveListTab").navigation()
        } else {
            ARouter.getInstance()
                .build("/live/categoryLiveList")
                .withParcelable("detail", m.item)
                .navigation()
        }
    }
}
