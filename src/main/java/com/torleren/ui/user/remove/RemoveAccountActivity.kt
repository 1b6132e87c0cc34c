/*
 * Runs the account removal screen. On creation it loads the removal list in a lifecycle coroutine
 * and shows either that list or a summary. The confirm button opens a dialog, and its OK button
 * starts an Rx request whose result replaces the interests area with a result layout. The flag
 * from that result is read later by finish(), which reopens the main screen and logs out only
 * after a result has been shown.
 */
package com.torleren.ui.user.remove

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.MainNavigation
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.RemoveAccountDetailModel
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityRemoveAccountBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.view.asyncinflater.ViewInflater
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import router.Router

@Route(
    path = "/vip/removeAccount",
    extras = 2
)
class RemoveAccountActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityRemoveAccountBinding

    /**
     * Set only by showRemoveDetail. finish() reads it to decide whether to skip the logout.
     */
    private var removeFailure = false

    /**
     * 跳转回到首页. & finish自身.
     */
    fun navigateToMainAndFinish(view: View) {
        // The main screen intent comes from the router's "/main/iProvider" provider. Calling
        // finish() afterwards also runs the override below and its visibility check.
        startActivity(
            (Router.getInstance().build("/main/iProvider").navigation() as MainNavigation).createIntent(this)
        )
        finish()
    }

    /**
     * [finish].
     */
    fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 弹出注销账户二次确认对话框.
     */
    fun showRemoveConfirmDialog(view: View) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.user_remove_account_dialog_title))
            .setMessage(getString(R.string.user_remove_account_dialog_message))
            .setPositiveButton(getString(R.string.user_remove_account_dialog_ok)) { dialog, which -> requestAccountRemoval(dialog, which) }
            .setNegativeButton(getString(R.string.user_remove_account_dialog_cancel), null)
            .show()
    }

    private fun requestAccountRemoval(dialog: DialogInterface, which: Int) {
        // The transformer processes the NetResult, and results are observed on the main thread
        // because onRemoveResult changes views. Errors go to the default consumer, so on failure
        // the interests stay visible and finish() behaves as if nothing was requested.
        AppServiceLocator.userAccountApi.getAccountRemovalDetail()
            .compose(NetResultRxUtil.netResultTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRemoveResult, RxUtil.defaultErrorConsumer())
    }

    /**
     * 申请注销结果.
     */
    private fun onRemoveResult(result: NetResult<RemoveAccountDetailModel>) {
        showRemoveDetail(result.content)
    }

    override fun finish() {
        // Only showRemoveDetail sets interests to GONE. This branch therefore runs only once a
        // removal result has been displayed, and before that finish() simply closes the screen.
        if (viewBinding.interests.visibility == View.GONE) {
            //跳转到首页
            startActivity(
                (Router.getInstance().build("/main/iProvider").navigation() as MainNavigation).createIntent(this)
                    .apply {
                        // CLEAR_TOP removes the activities stacked above an existing main screen
                        // instance.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
            )
            //如果注销失败, 那就什么都不必要做
            if (!removeFailure) {
                // The logout callback is empty, so the activity finishes without waiting for
                // logout to complete.
                AppServiceLocator.userManager.logout(this) { }
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(R.layout.activity_remove_account, ActivityRemoveAccountBinding::bind)
        viewBinding.backIndex.setOnClickListener(::navigateToMainAndFinish)
        viewBinding.back.setOnClickListener(::onBackClicked)
        viewBinding.determine.setOnClickListener(::showRemoveConfirmDialog)
        LifecycleScopeRegistry.scopeOf(this).launch {
            // The list may be null, and the checks below treat null the same as empty.
            val list = AppServiceLocator.userAccountApi.getAccountRemovalList().awaitLocalContent()

            // For example, a null or empty list hides rightLayout and shows summary, while a list
            // of three items does the reverse.
            val hasAnyInterest = list != null && list.isNotEmpty()
            viewBinding.rightLayout.visibility = if (hasAnyInterest) View.VISIBLE else View.GONE
            viewBinding.summary.visibility = if (hasAnyInterest) View.GONE else View.VISIBLE

            // The list is inflated only when there is at least one item to bind.
            if (list != null && list.isNotEmpty()) {
                ViewInflater.inflateAsync(viewBinding.interestsLayout, list, InterestItemBinder())
            }
        }
    }

    /**
     * 显示结果界面: 隐藏 [ActivityRemoveAccountBinding.interests] & 显示 [ActivityRemoveAccountBinding.resultLayout].
     */
    fun showRemoveDetail(model: RemoveAccountDetailModel?) {
        viewBinding.interests.visibility = View.GONE
        viewBinding.resultLayout.visibility = View.VISIBLE
        viewBinding.doneTitle.text = model?.title
        viewBinding.doneSummary.text = model?.info
        // With a null model the flag becomes false, so finish() will still log the user out.
        removeFailure = model?.isRemoveFailure() == true
    }
}
