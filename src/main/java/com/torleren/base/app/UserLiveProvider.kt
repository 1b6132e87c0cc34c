package com.torleren.base.app

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.bean.liveTopic.LiveSubject

/**
 * The user-live module (route /userLive/iProvider): going live on a topic.
 */
interface UserLiveProvider : IProvider {
    /** Opens the user's lives of [subject], bound to [owner]'s lifecycle. */
    fun openLiveList(context: Context, owner: LifecycleOwner, subject: LiveSubject)
}
