/*
 * Router pretreatment hook that runs before navigation and always returns true, so navigation
 * itself is never cancelled here. Green-channel, unknown and non-activity routes pass unchanged.
 * An activity route whose extra flags require login, a bound mobile number or a valid VIP the
 * current user lacks is rewritten into a green-channel postcard to a processor route, carrying the
 * original path, flags, intent flags and extras.
 */
package com.torleren.base.app

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.torleren.bean.user.User
import com.torleren.module.UserHolder
import com.torleren.util.kotlin.hasFlag

/**
 * 路径劫持预处理.
 */
@Route(path = "/pretreatment/pathHijacking")
class PathHijackingPretreatmentService : PretreatmentService {

    /**
     * Lazy, so the service locator is consulted only on the first flag check, not when the router
     * creates this service.
     */
    private val userHolderLazy = lazy { AppServiceLocator.userHolder }

    private val userHolder: UserHolder
        get() = userHolderLazy.value

    override fun init(context: Context) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        // Postcards rewritten below are marked green channel, so they pass straight through here
        // instead of being checked again.
        if (postcard.isGreenChannel) {
            return true
        }

        // completion fills in the route type and the extra flags that the checks below rely on; an
        // unknown route is let through so later navigation reports it.
        try {
            // 路由合法性校验
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            //非法路由
            return true
        }

        if (postcard.type != RouteType.ACTIVITY) {
            // 放过非Activity路由
            return true
        }

        val path = postcard.path
        val flags = postcard.extra
        if (shouldIntercept(flags, userHolder.currentUser)) {
            redirectTo(postcard, "/common/flagsProcessor")
            // The original extras must be read before with(Bundle()) replaces them; they are then
            // nested under the "bundle" key.
            val extras = postcard.extras
            postcard.with(Bundle())
            postcard.withString("path", path)
            postcard.withInt("flags", flags)
            postcard.withInt("intentFlags", postcard.flags)
            postcard.withBundle("bundle", extras)
            postcard.greenChannel()
        }
        return true
    }

    // 需登录 / 需绑定手机号 / 需有效会员
    private fun shouldIntercept(flags: Int, user: User?): Boolean {
        // Each requirement also fails for a logged-out user, so a null user is intercepted by any
        // of the three conditions.
        return flags.hasFlag(2) && (user == null) ||
                flags.hasFlag(6) && (user == null || !user.hasMobile()) ||
                flags.hasFlag(14) && (user == null || !user.isVipValid())
    }

    /**
     * 重定向.
     */
    private fun redirectTo(postcard: Postcard, path: String) {
        postcard.path = path
        // The group is the first path segment: for "/common/flagsProcessor", indexOf('/', 1) is 7
        // and substring(1, 7) gives "common"; a path with no second slash makes indexOf return -1
        // and substring throw.
        postcard.group = path.substring(1, path.indexOf('/', 1))
    }

}
