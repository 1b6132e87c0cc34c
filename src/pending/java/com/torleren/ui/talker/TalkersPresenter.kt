/*
 * Provides the talker list as a Single that runs on the io scheduler. It uses the memory or disk
 * cache when allowed and otherwise makes a blocking network call. While the call runs, ON_DESTROY
 * cancels it and fails the single, and the observer is then removed. Successful loads go to disk
 * and memory before they are emitted.
 */
package com.torleren.ui.talker

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppContext2
import com.torleren.base.mvp.BaseContract
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.user.Talker
import com.torleren.cache.TalkerCache
import com.torleren.retrofitUtil.ErrorHandler
import com.torleren.retrofitUtil.NetApi
import com.torleren.retrofitUtil.ResponseChecker
import com.torleren.util.kotlin.LifecycleCall
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal open class TalkersPresenter(
    lifecycleOwner: LifecycleOwner,
    contract: BaseContract
) : BasePresenter<BaseContract>(lifecycleOwner, contract) {

    private val netApi: NetApi = AppContext2.netApi()

    /**
     * Checked before TalkerCache.load and replaced on every network load, even when the loaded
     * content is null.
     */
    private var cachedTalkers: List<Talker>? = null

    fun getTalkers(context: Context, useCache: Boolean): Single<List<Talker>> {
        return Single.create<List<Talker>> {
            if (useCache) {
                val talkers = cachedTalkers ?: TalkerCache.load(context)
                // If neither memory nor disk has a list, the code falls through to the network
                // even when useCache is true.
                if (talkers != null) {
                    // 从缓存获取TalkerList.
                    if (it.isDisposed) return@create
                    it.onSuccess(talkers)
                    return@create
                }
            }
            if (it.isDisposed) return@create
            try {
                val call = netApi.talkerList()
                // 页面销毁时取消请求, 请求结束后移除监听.
                val lifecycle = lifecycleOwner.lifecycle
                val observer = LifecycleBindObserver(
                    lifecycle,
                    Lifecycle.Event.ON_DESTROY,
                    call,
                    Lifecycle.Event.ON_DESTROY,
                    it
                )
                lifecycle.addObserver(observer)
                // Synchronous execute, which the io scheduler allows. A null body throws
                // NullPointerException, and the catch below turns it into onError.
                val talkers = LifecycleCall(call, RemoveObserverAction(lifecycleOwner, observer)).execute()
                    .body()
                    .also(ResponseChecker::check)!!
                    .content
                // Caches are updated before the disposal check, so a disposed subscriber still
                // refreshes them.
                TalkerCache.save(context, talkers)
                cachedTalkers = talkers
                if (it.isDisposed) return@create
                if (talkers != null) it.onSuccess(talkers) else it.onError(NullPointerException())
            } catch (e: Throwable) {
                // If the lifecycle observer has already failed the single, the disposal check
                // below stops a second error.
                ErrorHandler.handle(e)
                if (it.isDisposed) return@create
                it.onError(e)
            }
        }.subscribeOn(Schedulers.io())
    }
}
