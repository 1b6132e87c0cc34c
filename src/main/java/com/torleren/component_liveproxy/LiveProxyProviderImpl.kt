/*
 * Lets other modules start a live reservation purchase through the router. It forwards every
 * argument, including the lifecycle owner and source, to
 * LiveReservationHelper.reserveWithCallback.
 */
package com.torleren.component_liveproxy

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.LivePurchaser
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.liveDetail.LiveReservationHelper

@Route(path = "/liveProxy/iProvider")
class LiveProxyProviderImpl: IProvider, LivePurchaser {
    override fun startPurchase(
        context: Context,
        owner: LifecycleOwner,
        info: LiveDetailInfo,
        source: String,
        callback: (Boolean) -> Unit
    ) {
        // Nothing is returned. The caller learns the outcome only through callback's Boolean.
        LiveReservationHelper.reserveWithCallback(context,owner,info,source,callback)
    }

    override fun init(context: Context) {
    }
}
