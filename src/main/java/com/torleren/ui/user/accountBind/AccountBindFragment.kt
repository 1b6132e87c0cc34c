/*
 * Account binding screen built as a preference fragment. Summaries come from
 * AccountBindPreferencePresenter, and bind actions either navigate by router path or start a
 * third-party login through AccountBindThirdLoginPresenter. Login results come back through the
 * activity into onThirdLoginResult. That presenter then reports through the ThirdLoginView
 * callbacks, which show or cancel one shared progress dialog. On creation and after each
 * successful login, refreshUserInfo syncs the logged-in user and rebinds the summaries.
 */
package com.torleren.ui.user.accountBind

import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.LocalResult
import com.torleren.bean.user.User
import com.torleren.ui.user.presenter.AccountBindThirdLoginPresenter
import com.torleren.ui.user.presenter.ThirdLoginView
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch
import router.Router

class  AccountBindFragment : PreferenceFragmentCompat(), AccountBindContract, ThirdLoginView {

    /**
     * Null until onCreatePreferences; refreshUserInfo uses a safe call, so a sync that finishes
     * without a presenter changes nothing.
     */
    private var presenter: AccountBindPreferencePresenter? = null

    /**
     * Created on first use, which can be the first bind action or the first forwarded activity
     * result.
     */
    val thirdLoginPresenter by lazy {
        AccountBindThirdLoginPresenter(this, this)
    }

    fun onThirdLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        thirdLoginPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * One instance is reused for every login: shown on loading, cancelled on error or success.
     * Lazy creation needs the fragment to be attached to a context.
     */
    val progressDialog by lazy { ProgressDialog(requireContext()).apply {
        setMessage(getString(com.torleren.component_list.R.string.regLogin_doLogin))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    } }

    override fun showThirdLoginLoading() {
        progressDialog.show()
    }

    override fun onThirdLoginError(msg: String?) {
        // A null message only dismisses the dialog without a toast.
        msg?.also {
            ToastUtil.showToast(this, it)
        }
        progressDialog.cancel()
    }

    fun refreshUserInfo(){
        lifecycleScope.launch {
            val result = AppServiceLocator.userManager.syncLoggedUser()
            // Only a success result updates the summaries; any other result leaves the screen as
            // it was.
            if (result is LocalResult.Success<User>) {
                presenter?.bindSummaries(result.content)
            }
        }
    }

    override fun onThirdLoginSuccess(user: User) {
        progressDialog.cancel()
        refreshUserInfo()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        presenter = AccountBindPreferencePresenter(this,this)
        refreshUserInfo()
    }

    override fun bindPhone() {
        // A missing user, missing info or empty phone all count as unbound and open the bind
        // screen; otherwise the bound number is shown.
        val phone = AppServiceLocator.userHolder.currentUser?.info?.phone
        if (phone.isNullOrEmpty()) {
            //绑定
            Router.getInstance().build("/user/bindMobile").navigation()
        } else {
            Router.getInstance().build("/user/showMobile").navigation()
        }
    }

    override fun bindWechat() {
        thirdLoginPresenter.loginWechat(requireActivity())
    }

    override fun bindQq() {
        thirdLoginPresenter.loginQq(requireActivity())
    }

    override fun bindWeibo() {
        thirdLoginPresenter.loginWeibo(requireActivity())
    }

    override fun bindHuawei() {
        // On any other channel the action does nothing.
        if (ProductFlavorsProxy.channelName == "huawei")
            thirdLoginPresenter.loginHuawei(requireActivity())
    }

    override fun removeBinding() {
        Router.getInstance().build("/vip/removeAccount").navigation()
    }

}
