/*
 * Defers creating the toolbar fragment until LazyInitInnerFragment requests it, returning a new
 * instance each call.
 */
package com.torleren.ui.main.thumbs

import com.torleren.base.fragment.LazyInitInnerFragment

class ThumbsLiveLazyFragment : LazyInitInnerFragment<ThumbsLiveToolbarFragment>() {

    override fun createInnerFragment(): ThumbsLiveToolbarFragment {
        return ThumbsLiveToolbarFragment()
    }
}
