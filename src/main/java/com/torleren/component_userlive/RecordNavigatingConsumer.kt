/*
 * Handles a successful live room lookup by opening the record screen with the returned room info,
 * then closing the waiting dialog.
 */
package com.torleren.component_userlive

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveRoomInfo

import io.reactivex.functions.Consumer

class RecordNavigatingConsumer(private val dialog: ProgressDialog) : Consumer<NetResult<LiveRoomInfo>> {
    override fun accept(result: NetResult<LiveRoomInfo>) {
        // The room info is passed under the detail key; content must be non-null for the !! to
        // pass.
        ARouter.getInstance().build("/userLive/record")
            .withParcelable("detail", result.content!!)
            .navigation()
        dialog.dismiss()
    }
}
