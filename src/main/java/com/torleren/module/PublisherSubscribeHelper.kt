/*
 * Toggles follow state for sections and publishers, and opens the login route when no user is
 * signed in. A SparseBooleanArray marks ids whose request is still running, so repeat taps are
 * dropped until the call returns. On success the local flag is flipped and a toast is shown. For
 * publishers, a sticky JsCallPayload also carries the new status to web content. The array is not
 * synchronized, so the check-then-mark guard holds only when callers run on one thread.
 */
package com.torleren.module

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseBooleanArray
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.JsCallPayload
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.publisher.Publisher
import com.torleren.component_base.R
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.StickyEventBus
import com.torleren.util.ToastUtil

class PublisherSubscribeHelper {

    /** 正在同步订阅状态的 id */
    private val subscribingIds = SparseBooleanArray()

    /** 点击订阅/取消订阅 */
    suspend fun toggleSectionSubscription(publisher: MainSectionBean, context: Context) {
        if (AppServiceLocator.userHolder.currentUser == null) {
            // 直接登录
            ARouter.getInstance().build("/user/loginGateway").navigation()
            return
        }
        if (!subscribingIds[publisher.id]) {
            updateSectionSubscription(publisher, context)
        }
    }

    /** 点击订阅/取消订阅 */
    suspend fun togglePublisherSubscription(publisher: Publisher, context: Context) {
        if (AppServiceLocator.userHolder.currentUser == null) {
            // 直接登录
            ARouter.getInstance().build("/user/loginGateway").navigation()
            return
        }
        if (!subscribingIds[publisher.id]) {
            updatePublisherSubscription(publisher, context)
        }
    }

    @SuppressLint("CheckResult")
    private suspend fun updateSectionSubscription(publisher: MainSectionBean, context: Context) {
        // 同步订阅状态
        subscribingIds.put(publisher.id, true)
        // The request is chosen from the current flag: subscribed sends unfollow, unsubscribed
        // sends follow.
        val success = (if (publisher.isSubscribed) {
            AppServiceLocator.publisherApi.unfollowPublisher(publisher.id)
        } else {
            AppServiceLocator.publisherApi.followPublisher(publisher.id)
        }).awaitSuccess()
        // The mark is cleared whether the request succeeded or not, so a failed attempt can be
        // tried again.
        subscribingIds.put(publisher.id, false)
        if (success) {
            // The local flag changes only after the server confirms. Only a new subscription shows
            // a toast, and unfollowing stays silent.
            publisher.setSubscribed(!publisher.isSubscribed)
            if (publisher.isSubscribed) {
                ToastUtil.show(context, R.string.publisher_subscribed_msg)
            }
        } else {
            ToastUtil.show(context, R.string.publisher_subscribed_failMsg)
        }
    }

    @SuppressLint("CheckResult")
    private suspend fun updatePublisherSubscription(publisher: Publisher, context: Context) {
        // 同步订阅状态
        subscribingIds.put(publisher.id, true)
        val success = (if (publisher.isSubscribed()) {
            AppServiceLocator.publisherApi.unfollowPublisher(publisher.id)
        } else {
            AppServiceLocator.publisherApi.followPublisher(publisher.id)
        }).awaitSuccess()
        subscribingIds.put(publisher.id, false)
        if (success) {
            publisher.setSubscribed(!publisher.isSubscribed())
            // 发送 jsCallback
            val followStatus = if (publisher.isSubscribed()) 1 else 0
            StickyEventBus.getDefault().postSticky(
                JsCallPayload(
                    "pgcFollowCallback", Gson().toJson(HashMap<String, String>().apply {
                        put("id", publisher.id.toString())
                        put("status", followStatus.toString())
                    })
                )
            )
            if (publisher.isSubscribed()) {
                ToastUtil.show(context, R.string.publisher_subscribed_msg)
            }
        } else {
            ToastUtil.show(context, R.string.publisher_subscribed_failMsg)
        }
    }

}
