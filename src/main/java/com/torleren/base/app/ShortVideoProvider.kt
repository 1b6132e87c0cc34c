package com.torleren.base.app

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.bean.liveTopic.LiveSubject

/**
 * The short-video module (route /ugc/iProvider): recording and uploading a video for a topic.
 */
interface ShortVideoProvider : IProvider {
    /** Opens the upload of a short video to [subject]. */
    fun openUpload(context: Context, subject: LiveSubject)
}
