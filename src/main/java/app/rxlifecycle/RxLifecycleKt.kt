package app.rxlifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import eh.b0_2
import eh.c_2
import eh.k0_2
import eh.l_2
import eh.s_2

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun c_2.bindCompletableToLifecycle(owner: LifecycleOwner): c_2 =
    this.t(AndroidLifecycle.e(owner).b())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> l_2<T>.bindObservableToLifecycle(owner: LifecycleOwner): l_2<T> =
    this.y0(AndroidLifecycle.e(owner).b())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> s_2<T>.bindMaybeToLifecycle(owner: LifecycleOwner): s_2<T> =
    this.l(AndroidLifecycle.e(owner).b())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> b0_2<T>.bindSingleToLifecycle(owner: LifecycleOwner): b0_2<T> =
    this.compose(AndroidLifecycle.e(owner).b())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> k0_2<T>.bindFlowableToLifecycle(owner: LifecycleOwner): k0_2<T> =
    this.l(AndroidLifecycle.e(owner).b())

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun c_2.bindCompletableToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): c_2 =
    this.t(AndroidLifecycle.e(owner).c(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> l_2<T>.bindObservableToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): l_2<T> =
    this.y0(AndroidLifecycle.e(owner).c(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> s_2<T>.bindMaybeToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): s_2<T> =
    this.l(AndroidLifecycle.e(owner).c(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> b0_2<T>.bindSingleToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): b0_2<T> =
    this.compose(AndroidLifecycle.e(owner).c(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> k0_2<T>.bindFlowableToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): k0_2<T> =
    this.l(AndroidLifecycle.e(owner).c(event))
