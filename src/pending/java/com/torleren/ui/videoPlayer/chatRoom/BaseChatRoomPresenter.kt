/*
 * Base presenter for chat room screens that keeps the contract's add-comment control in step with
 * login state. regUserLoginEvent sets the control from the current user, then subscribes to
 * UserLoginEvent on the EventBus and applies each event on the main thread. It also adds a
 * lifecycle observer that repeats the same read and subscription on every onResume. The network
 * API is built lazily on first access.
 */
package com.torleren.ui.videoPlayer.chatRoom

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.app.context.AppContext2
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.event.UserLoginEvent
import com.torleren.retrofitUtil.ErrorHandler
import com.torleren.retrofitUtil.NetApi
import com.torleren.util.EventBus
import com.torleren.util.SimpleLifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

open class BaseChatRoomPresenter<Contract : BaseChatRoomContract>(
    lifecycleOwner: LifecycleOwner,
    contract: Contract
) : BasePresenter<Contract>(lifecycleOwner, contract) {

    /**
     * Taken from AppContext2 on first access and kept for later calls.
     */
    protected val mNetApi: NetApi by lazy { AppContext2.netApi() }

    /**-----------------------UserLoginEvent--------------------------**/

    @SuppressLint("CheckResult")
    fun regUserLoginEvent() {
        lifecycleOwner.lifecycle.apply {
            // 已启动时立即订阅，此后每次 onResume 再订阅一次
            if (currentState == Lifecycle.State.STARTED) {
                // A non-null current user counts as logged in, so the control is set at once
                // rather than waiting for the first event.
                contract.enableAddComment(AppContext2.userManager().currentUser() != null)
                e.c0.b.f.a.c.a_2.a(EventBus.getDefault().toObservable(UserLoginEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_RESUME).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer {
                            // An event state of 0 disables commenting; any other value enables it.
                            contract.enableAddComment(it.state != 0)
                        },
                        ErrorHandler.create("用户没有的登录、退出登录或更新信息")
                    )
            }
            // Added in any state; a new lifecycle observer is brought up to the current state, so
            // an already resumed owner gets onResume at once, in place of the STARTED branch above.
            addObserver(object : SimpleLifecycleObserver() {
                // Runs on every resume, so the control is reset from currentUser and another
                // subscription is made each time, passed with ON_PAUSE instead of ON_RESUME.
                override fun onResume(owner: LifecycleOwner) {
                    contract.enableAddComment(AppContext2.userManager().currentUser() != null)
                    e.c0.b.f.a.c.a_2.a(EventBus.getDefault().toObservable(UserLoginEvent::class.java), lifecycleOwner, Lifecycle.Event.ON_PAUSE).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer {
                                contract.enableAddComment(it.state != 0)
                            },
                            ErrorHandler.create("用户没有的登录、退出登录或更新信息")
                        )
                }
            })
        }
    }

}
