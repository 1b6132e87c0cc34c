/*
 * Hosts a two-tab subscription screen: a radio group switches between a recommend fragment and a
 * my/all fragment by showing one and hiding the other. The header image is resized from window
 * insets, and two counts are loaded in a coroutine and written into text views. The starting tab
 * comes from the "pageIndex" extra that createIntent sets. Checking that tab fires the change
 * listener, so the listener is registered before the tab is checked.
 */
package com.torleren.ui.publisher.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.publisher.SubscribeCountInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySubscribeBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleCoroutineScope
import com.torleren.view.applyTopMarginInsets
import com.torleren.view.attachInsetsListener
import density.DensityUtils
import kotlinx.coroutines.launch
import router.Router

@Route(path = "/publisher/all")
class SubscribeActivity : BaseActivity() {

    private lateinit var viewBinding: ActivitySubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(R.layout.activity_subscribe, ActivitySubscribeBinding::bind)
        title = null

        //# fragment show/hide init
        val tabs = arrayOf(
            Triple(R.id.rb_recommend, recommendTag,
                supportFragmentManager.findFragmentByTag(recommendTag) ?: SubscribeRecommendFragment()),
            Triple(R.id.rb_my, myTag,
                supportFragmentManager.findFragmentByTag(myTag) ?: MyOrAllSubscribeFragment())
        )

        viewBinding.rgTab.applyTopMarginInsets()
        // show the checked tab's fragment and hide the others in a single transaction
        viewBinding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            tabs.forEach { triple ->
                val (id, tag, fragment) = triple
                if (id == checkedId) {
                    // After recreation, fragments found by tag are already added, so they are only
                    // shown if hidden. New instances are added with their tag so the next
                    // findFragmentByTag lookup in onCreate returns them.
                    if (!fragment.isAdded) {
                        transaction.add(R.id.fl_content, fragment, tag)
                    } else if (fragment.isHidden) {
                        transaction.show(fragment)
                    }
                } else {
                    if (fragment.isAdded && !fragment.isHidden) {
                        transaction.hide(fragment)
                    }
                }
            }
            // Only one transaction is committed per check change, so the show and all hides apply
            // together.
            transaction.commit()
        }

        // keep the header's 750:372 ratio, stretched by the top inset less 20dp
        viewBinding.ivBackground.attachInsetsListener { view, left, top, right, bottom ->
            (viewBinding.ivBackground.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    with(viewBinding) {
                        val measuredWidth = ivBackground.measuredWidth
                        // Integer math: a width of 750px, a top inset of 60 and 20dp equal to 40px
                        // give 750*372/750 + 60 - 40 = 392, so the ratio is "750:392". With no
                        // inset the height falls 20dp below the plain ratio.
                        dimensionRatio = "$measuredWidth:${(measuredWidth * 372 / 750 + top - DensityUtils.dp2Px(view.context, 20f))}"
                    }
                }.let(viewBinding.ivBackground::setLayoutParams)

            viewBinding.ivBackground.setImageDrawable(null)
            viewBinding.ivBackground.setImageResource(R.mipmap.bg_subscribe_header)
        }

        // A missing extra defaults to 0 and selects recommend. Any other value, such as the 1 from
        // createIntent, selects my. Setting isChecked triggers the listener above, which adds the
        // first fragment.
        if (intent.getIntExtra("pageIndex", 0) == 0) {
            viewBinding.rbRecommend.isChecked = true
        } else {
            viewBinding.rbMy.isChecked = true
        }

        lifecycleCoroutineScope(this).launch {
            // If the awaited result is null, the coroutine returns early and both text views keep
            // their layout text.
            val subscribeCountInfo = AppServiceLocator.publisherApi.getSubscribeHeader()
                .awaitLocalContent<SubscribeCountInfo>() ?: return@launch
            viewBinding.tvTotal.text = subscribeCountInfo.all_content_number.toString()
            viewBinding.tvMonth.text = subscribeCountInfo.new_content_number.toString()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_subscribe, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here. Other items fall through to the superclass.
        if (item.itemId == R.id.action_search) {
            Router.getInstance().build("/search/search").navigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * These strings also serve as the FragmentManager tags that onCreate uses to reuse
         * existing fragments.
         */
        const val recommendTag = "rbRecommend"
        const val myTag = "rbMy"

        /**
         * A recommendPage of true maps to pageIndex 0 and false maps to 1, matching the check in
         * onCreate.
         */
        fun createIntent(context: Context, recommendPage: Boolean): Intent {
            return Intent(context, SubscribeActivity::class.java).apply {
                putExtra("pageIndex", if (recommendPage) 0 else 1)
            }
        }

    }
}
