/*
 * Provides the short video upload entry as an ARouter service: a signed-in user goes to the
 * recording screen with the chosen subject, anyone else goes to the login route.
 */
package com.torleren.component_ugc

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ShortVideoProvider
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.ui.shortVideo.ShortVideoRecordActivity

@Route(path = "/ugc/iProvider")
class ShortVideoProviderImpl : ShortVideoProvider, IProvider {

    override fun openUpload(context: Context, liveSubject: LiveSubject) {
        // With no current user, the login route opens and the method returns, so the recorder is
        // never started.
        if (AppServiceLocator.userHolder.getCurrentUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation()
            return
        }

        context.startActivity(ShortVideoRecordActivity.createIntent(context,liveSubject))
    }

    override fun init(context: Context) {
    }
}
