/*
 * Serves the screen routed at /live1/index and hosts LiveIndexLazyFragment under a title taken
 * from the launching intent. onCreate reads the "title" extra itself, so the title is set whether
 * or not ARouter injection ran, and then applies it as the activity title.
 */
package com.torleren.ui.main.live

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R

@Route(path = "/live1/index")
class LiveIndexListActivity : BaseFragmentContentActivity<Fragment>() {

    /**
     * JvmField exposes this as a plain public field, the form ARouter's injection assigns.
     */
    @Autowired(name = "title")
    @JvmField
    var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        // A missing extra leaves the field as it was, whether injected or still null.
        if (title != null) {
            this.title = title
        }
        setTitle(this.title)
    }

    override fun initLayout() = setContentView(R.layout.unite_activity_view_ad)

    override fun createFragment(): Fragment = LiveIndexLazyFragment()
}
