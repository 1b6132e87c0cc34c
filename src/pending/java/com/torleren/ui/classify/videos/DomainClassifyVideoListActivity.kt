/*
 * Shows a tabbed pager of video lists with one page per domain passed in the launching intent. The
 * screen is built only when a default domain is present. The "domainClassifies" list then feeds
 * the pager adapter, the tabs follow the pager, and the page whose id matches the default domain
 * is selected.
 */
package com.torleren.ui.classify.videos

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.appcore.ktx.android.parcelableExtra
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityDomainClassifyVideoListBinding
import com.torleren.util.kotlin.bindContentView

@Route(path = "/domain/hotVideos")
class DomainClassifyVideoListActivity : BaseActivity() {

    object ViewBindingFactory : (View) -> ActivityDomainClassifyVideoListBinding {
        override fun invoke(view: View): ActivityDomainClassifyVideoListBinding {
            return ActivityDomainClassifyVideoListBinding.bind(view)
        }
    }

    /**
     * Builds a domain from an id alone, leaving its title empty.
     */
    object DomainFactory : (Int) -> MainRecommendDomain {
        override fun invoke(id: Int): MainRecommendDomain {
            return MainRecommendDomain(id, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extraDefaultDomain = parcelableExtra(DomainFactory)
        // When no default domain is found, no layout is bound and the screen stays empty.
        if (extraDefaultDomain != null) {
            val vb = bindContentView(R.layout.activity_domain_classify_video_list, ViewBindingFactory)
            val domainClassifies = intent.getParcelableArrayListExtra<MainRecommendDomain>("domainClassifies")
            vb.contentPager.adapter =
                DomainClassifyVideoListAdapter(supportFragmentManager, domainClassifies)
            vb.tabs.setViewPager(vb.contentPager)
            // indexOfFirst compares ids only, so titles need not agree, and it gives -1 when no
            // listed domain has that id.
            vb.contentPager.currentItem = domainClassifies.indexOfFirst { it.id == extraDefaultDomain.id }
        }
    }
}
