/*
 * Hosts the domain detail fragment below a toolbar and header area. initLayout reads the domain
 * argument, finishing the activity if it is absent, and inflates the layout. createFragment then
 * passes that domain to the fragment, which later fills the header through updateHeader. The
 * options menu adds a search action.
 */
package com.torleren.ui.classify.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.classify.DomainClassifyHeader
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityDomainClassifyDetailBinding
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.loadArgument
import router.Router

@Route(path = "/v9domain/detail")
class DomainClassifyDetailActivity : BaseFragmentContentActivity<V9DomainClassifyDetailFragment>() {

    private lateinit var domain: MainRecommendDomain

    private lateinit var binding: ActivityDomainClassifyDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only by initLayout, and only after domain was stored. This check
        // therefore also makes sure domain is set before its title is read.
        if (!::binding.isInitialized) return
        // This is a provisional title from the argument; updateHeader replaces it with
        // header.title.
        binding.toolbar.title = domain.title
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_domain_classify_detail, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            Router.getInstance().build("/search/search").navigation()
        }
        // The search route does not consume the event, so the item still goes to super.
        return super.onOptionsItemSelected(item)
    }

    override fun initLayout() {
        // The lambda builds a domain from an id alone, with an empty title, so the toolbar can
        // start blank until updateHeader runs.
        val domain =
            loadArgument { id: Int -> MainRecommendDomain(id, "") }
        if (domain == null) {
            // Returning here leaves binding and domain unset, which the guard in onCreate relies
            // on.
            finish()
            return
        }
        this.domain = domain
        binding = bindActivityWithBlock(R.layout.activity_domain_classify_detail) {
            ActivityDomainClassifyDetailBinding.bind(it)
        }
    }

    override fun createFragment(): V9DomainClassifyDetailFragment {
        // domain is lateinit, so this requires initLayout to have stored it first.
        return V9DomainClassifyDetailFragment.newInstance(domain)
    }


    /**
     * The fragment calls this once the index data arrives; binding must already be assigned.
     */
    fun updateHeader(header: DomainClassifyHeader) {
        binding.toolbar.title = header.title
        binding.tvSlogan.text = header.slogan
        binding.tvGreeting.text = header.greeting
        binding.tvNewNum.text = header.new_content_number
        binding.tvNew.text = header.new_content
        binding.tvTotalNum.text = header.all_content_number
        binding.tvTotal.text = header.all_content
    }
}
