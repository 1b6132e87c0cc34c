/*
 * Starts a user live session for a subject. After a login check it shows a waiting dialog and
 * fetches live room info. The result goes to RecordNavigatingConsumer on success, or to RxUtil's
 * dialog error consumer on failure. The request is bound to the caller's lifecycle until
 * ON_DESTROY.
 */
package com.torleren.component_userlive

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.UserLiveProvider
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.repository.LiveRoomRepository
import com.torleren.retrofitUtil.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/userLive/iProvider")
class UserLiveProviderImpl : UserLiveProvider, IProvider {
    override fun startLiveOnSubject(context: Context, owner: LifecycleOwner, detail: LiveSubject?) {
        if (AppServiceLocator.userHolder.getCurrentUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation()
            return
        }

        // The dialog is shown before the request starts and ignores outside taps; both consumers
        // receive it, so either outcome can close it.
        val progressDialog = ProgressDialog(context).apply {
            setMessage("Waiting...")
            setCanceledOnTouchOutside(false)
            show()
            VdsAgent.showDialog(this)
        }
        // A null subject becomes id 0, so startLive always requests getLiveRoomInfo(0).
        LiveRoomRepository.getInstance()
            .getLiveRoomInfo(detail?.id ?: 0)
            .compose(RxUtil.netResultTransformer())
            .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecordNavigatingConsumer(progressDialog), RxUtil.dialogErrorConsumer(progressDialog))
    }

    override fun startLive(context: Context, owner: LifecycleOwner) {
        startLiveOnSubject(context, owner, null)
    }

    override fun init(context: Context) {
    }
}
