/*
 * Fragment that holds an ImageLoadTarget and releases it on detach. An instance without a target
 * removes itself after attaching.
 */
package com.torleren.util.glide

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import app.base.util.MainThreadHandler
import app.base.util.fragment.FragmentHelper
import app.base.util.image.ImageLoadTarget

/**
 * Kotlin gives this class a no-arg constructor, which leaves target null, so such an instance
 * removes itself.
 */
@SuppressLint("ValidFragment")
class TargetFragment(private val target: ImageLoadTarget? = null) : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 没有目标时移除自身
        if (target == null) MainThreadHandler.post { FragmentHelper.remove(this) }
    }

    override fun onDetach() {
        super.onDetach()
        target?.release()
    }
}
