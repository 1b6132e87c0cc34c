/*
 * Shows the account's user data in the view by observing the user store's live data and passing
 * each value to updateUserInfo. The init block checks the owner's lifecycle: if it is already
 * started it observes at once; otherwise it adds a nested lifecycle observer that starts observing
 * on resume and then removes itself.
 */
package com.torleren.ui.main.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.core.data.remote.AccountManager
import app.core.ui.main.my.UserStateListener

import com.torleren.base.mvp.BasePresenter
import com.torleren.util.SimpleLifecycleObserver

class MyUserInfoPresenter(owner: LifecycleOwner, contract: UserStateListener) :
    BasePresenter<UserStateListener>(owner, contract) {

    /**
     * Holds the presenter and owner so that observing can begin later, when the owner resumes.
     */
    private class CreatedEventObserver(
        private val removeAfterResume: Boolean,
        private val lifecycle: Lifecycle,
        private val presenter: MyUserInfoPresenter,
        private val owner:LifecycleOwner
    ) : SimpleLifecycleObserver() {
        override fun onResume(owner: LifecycleOwner) {
            // Observes with the stored owner, so updates stop when that owner is destroyed.
            AccountManager.userStore().userLiveData().observe(this.owner, Observer { user ->
                presenter.view.updateUserInfo(user)
            })
            // With false, each resume would add another live data observer, so each update would
            // reach the view several times.
            if (removeAfterResume) {
                lifecycle.removeObserver(this)
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.run {
            // 当前已启动则立即监听，否则在首次resume时监听
            if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Because the owner is already started, LiveData delivers the current user value
                // here, if one is set.
                AccountManager.userStore().userLiveData().observe(owner, Observer { user ->
                    view.updateUserInfo(user)
                })
            } else {
                // Passing true detaches this observer after the first resume, so observing is
                // registered only once.
                addObserver(CreatedEventObserver(true, this, this@MyUserInfoPresenter,owner))
            }
        }
    }
}
