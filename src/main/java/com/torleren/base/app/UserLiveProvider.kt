package com.torleren.base.app

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.bean.liveTopic.LiveSubject

/**
 * The user-live module (route /userLive/iProvider): going live on a topic.
 */
interface UserLiveProvider : IProvider {
    /** Goes live on [subject] (null: no topic): opens the recording screen of the user's live room, bound to [owner]'s lifecycle. */
    fun startLiveOnSubject(context: Context, owner: LifecycleOwner, subject: LiveSubject?)

    /** Goes live without a topic. */
    fun startLive(context: Context, owner: LifecycleOwner)
}
