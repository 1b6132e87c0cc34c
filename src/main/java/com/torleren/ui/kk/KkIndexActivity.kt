/*
 * Registers an activity under its route path, with a new KkIndexFragment as its content fragment.
 */
package com.torleren.ui.kk

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/kk/index")
class KkIndexActivity : BaseFragmentContentActivity<KkIndexFragment>() {

    override fun createFragment() = KkIndexFragment()

}
