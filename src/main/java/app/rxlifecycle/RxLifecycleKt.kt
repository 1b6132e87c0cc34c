package app.rxlifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun Completable.bindCompletableToLifecycle(owner: LifecycleOwner): Completable =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<Any>())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> Flowable<T>.bindFlowableToLifecycle(owner: LifecycleOwner): Flowable<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> Maybe<T>.bindMaybeToLifecycle(owner: LifecycleOwner): Maybe<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> Observable<T>.bindObservableToLifecycle(owner: LifecycleOwner): Observable<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())

/**
 * 绑定到指定的[LifecycleOwner]，以其生命周期作为默认取消订阅时机。
 * @param owner LifecycleOwner
 */
fun <T> Single<T>.bindSingleToLifecycle(owner: LifecycleOwner): Single<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun Completable.bindCompletableToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): Completable =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<Any>(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> Flowable<T>.bindFlowableToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): Flowable<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> Maybe<T>.bindMaybeToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): Maybe<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> Observable<T>.bindObservableToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): Observable<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))

/**
 * 绑定到指定的[LifecycleOwner]，以[androidx.lifecycle.Lifecycle.Event]事件作为取消订阅事件。
 * @param owner LifecycleOwner
 * @param event Lifecycle.Event
 */
fun <T> Single<T>.bindSingleToLifecycleEvent(
    owner: LifecycleOwner,
    event: Lifecycle.Event
): Single<T> =
    this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
