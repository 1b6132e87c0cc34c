package com.torleren.module

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.MainV9Navigation
import com.torleren.component_main.R
import com.torleren.util.WebSettingUtil
import com.torleren.viewModel.setImageUrlOrRes
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Wires up the home header: logo clicks open the navigation's logo page, and user-icon clicks
 * route to the user center. The icon image follows the observed user's avatar.
 */
fun bindMainNavigation(
    mainNavigation: MainV9Navigation?,
    lifecycleOwner: LifecycleOwner,
    ivLogo: View,
    ivUser: ImageView,
) {
    if (mainNavigation != null) {
        ivLogo.setOnClickListener {
            WebSettingUtil.jumpToPage(ivLogo.context, mainNavigation.logo_page)
        }
    }

    ivUser.setOnClickListener {
        ARouter.getInstance().build("/mine/center").navigation()
    }

    AppServiceLocator.userHolder.getUserLiveData().observe(lifecycleOwner) {
        // A logged-out user or a missing avatar falls back to the navigation's avatar, which is
        // itself null when mainNavigation is null.
        val headimgurl = it?.headimgurl ?: mainNavigation?.userAvatar

        setImageUrlOrRes(ivUser, headimgurl, R.mipmap.default_head_icon_user_center)
    }
}
