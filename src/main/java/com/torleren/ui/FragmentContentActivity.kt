/*
 * Hosts a fragment resolved by route from the "url" extra, and builds its page name from that
 * fragment. createFragment asks the SDK router for the url, casts the result to Fragment and gives
 * it all of the activity's extras as arguments.
 */
package com.torleren.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.SdkProvider
import keyword.KeywordCallback

@Route(path = "/view/fragment")
class FragmentContentActivity : BaseFragmentContentActivity<Fragment>(), KeywordCallback {

    /**
     * For example, a fragment class com.x.Foo that implements KeywordCallback and returns "bar"
     * gives "com.x.Foo_bar"; any other fragment gives just its class name.
     */
    override fun getPageName(): String {
        val fragment = mFragment
        return fragment::class.java.name.let {
            if (fragment is KeywordCallback) {
                "${it}_${fragment.getPageName()}"
            } else
                it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    /**
     * If the route does not yield a Fragment, the cast throws.
     */
    override fun createFragment(): Fragment {
        val url = intent.getStringExtra("url")
        return (SdkProvider.getSdk()
                .build(url)
                .navigation() as Fragment)
            .apply {
                arguments = intent.extras
            }
    }
}
