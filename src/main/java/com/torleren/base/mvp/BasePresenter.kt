/*
 * Ties a presenter to the lifecycle of the component that creates it and to its contract, and
 * tracks whether the presenter is still usable. Construction registers the presenter with
 * whichever of the owner or the contract is a PresenterContainer. If neither is, it falls back to
 * a lifecycle observer that calls onDestroy on ON_DESTROY. Subclasses extend onDestroy for
 * teardown, and callers check active or isActive before touching the view. The owner's Lifecycle
 * is exposed as the presenter's own, so anything observing the presenter sees the host's states.
 */
package com.torleren.base.mvp

import android.annotation.SuppressLint
import androidx.annotation.CallSuper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.LogDispatcher
import com.torleren.util.SimpleLifecycleObserver
import mvp.AwakenContract
import mvp.PresenterContainer

/**
 * @property lifecycleOwner 调起presenter的组件，如activity、fragment、Dialog
 */
open class BasePresenter<Contract : AwakenContract> @SuppressLint("CheckResult") constructor(
    mLifecycleProvider: LifecycleOwner,
    mContract: Contract,
) : LifecycleOwner {

    @JvmField
    val lifecycleOwner: LifecycleOwner = mLifecycleProvider
    @JvmField
    val contract: Contract = mContract

    protected val logTag = "KW_BasePresenter"

    /**
     * 是否活动的，[destroy]后置为[false]
     */
    var active = true

    init {
        // This runs while the base constructor executes, before any subclass property is
        // initialized. A container receiving this presenter must not read subclass state yet.
        attachToContainer(mLifecycleProvider, mContract)
    }

    /**
     * 在STARTED之后执行[action]：若已处于该状态立即执行，之后每次onResume时执行；[once]为true时只执行一次。
     */
    @JvmOverloads
    fun bindToCreatedEvent(once: Boolean = false, action: () -> Unit) {
        val lifecycle = lifecycleOwner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // If the owner is STARTED but not RESUMED and once is false, the action runs now and
            // again on the next resume. If the owner is already RESUMED and once is false, the
            // action is skipped here, because adding an observer to a standard LifecycleRegistry
            // replays ON_RESUME to it at once.
            if (once || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                action()
            }
            if (once) {
                return
            }
        }

        lifecycle.addObserver(object : SimpleLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                action()
                if (once) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * 找lifecycleOwner和[PresenterContainer]进行绑定
     */
    fun attachToContainer(
        lifecycleProvider: LifecycleOwner, contract: Contract,
    ) {

        // Only one registration happens. The owner is checked before the contract, so a contract
        // that is also a container is ignored when the owner qualifies.
        if (lifecycleProvider is PresenterContainer) {
            lifecycleProvider.addPresenter(this)
        } else if (contract is PresenterContainer) {
            contract.addPresenter(this)
        } else {
            LogDispatcher.warn(logTag, "checkPresenterContainer: ${javaClass.name}")
            lifecycleProvider.lifecycle.addObserver(object : GenericLifecycleObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        this@BasePresenter.onDestroy()
                    }
                }
            })
        }
    }

    @CallSuper
    open fun onDestroy() {
        // Overrides must call super, as CallSuper requires, or active stays true after teardown.
        active = false
    }

    /**
     * 不继承了就用内部lifecycleOwner的吧
     */
    override val lifecycle: Lifecycle get() = lifecycleOwner.lifecycle

    fun isActive(): Boolean {
        return active
    }

    fun destroy() {
        onDestroy()
    }
}
