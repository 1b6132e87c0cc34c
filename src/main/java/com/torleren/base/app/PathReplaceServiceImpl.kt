/*
 * Router path-replacement service that maps old route paths to current ones, ignoring case. The
 * table is built once at construction with lowercased keys and is shared by the string and URI
 * lookups. Paths without an entry come back unchanged. Identity entries still normalise case, so
 * "/USER/RELOGIN" becomes "/user/relogin".
 */
package com.torleren.base.app

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

/**
 * 路由路径变更实现.
 */
@Route(path = "/pathReplace/pathUpgrade")
class PathReplaceServiceImpl : PathReplaceService {

    /**
     * Keys are lowercase while values keep their original case, so a replacement path is returned
     * exactly as written in the table.
     */
    private val pathMap: Map<String, String>

    init {
        //准备一波待替换的
        val entries = mapOf(
            //基础模块 通用
            //登录
            "/user/login" to "/user/loginImpl",
            "/user/relogin" to "/user/relogin",

            //个人中心
            "/mine/coupon" to "/mine/coupon",
            "/mine/subscribe" to "/mine/subscribe",

            //vip会员
            "/vip/right/summary" to "/vip/right/summary",
            "/vip/vipCenter" to "/vip/vipCenter",
            "/vip/redeem" to "/vip/redeem",
            "/vip/myAssets" to "/vip/myAssets",
            "/vip/freeCourse" to "/vip/freeCourse",
            "/vip/talkShowPpt" to "/vip/talkShowPpt",
            //直播 课程
            "/live/index" to "/live1/index",
            "/publisher/all" to "/publisher/all",

            "/publisher/videos" to "/publisher/videos",
            "/domain/detail" to "/v9domain/detail",
            "/talker/all" to "/talkerV9/all",
            "/talker/detail" to "/talker/detail",
            "/talker/courses" to "/talker/courses",
            "/taker/find" to "/talker/categories",
            "/taker/follow" to "/talker/follow",
            "/roadshow/index" to "/roadshow/index",
            "/live/allLiveListTab" to "/liveList/allLiveListTab",
            "/live/albumList" to "/liveList/albumList",
            "/live/albumLiveList" to "/liveList/albumLiveList",
            "/live/categoryLiveList" to "/liveList/categoryLiveList",
            "/course/index" to "/courseV9/index",
            "/course/free" to "/course/limitedTimeFree",
            "/course/super" to "/courseV9/super",
            "/speech/speechList" to "/speech/speechList",
            "/course/allCourseBundle" to "/courseBundle/all",
            "/course/category" to "/course/particular",

            //活动模块
            "/live/speech" to "/live/speech",
            "/special/list" to "/special/list",
            "/distribute/videos" to "/distribute/videos",

            //详情模块
            "/live/gateway" to "/liveProxy/gateway",
            "/video/gateway" to "/video/gateway",
            "/course/gateway" to "/courseDetail/gateway",

            "/tiktok/detail" to "/tiktok/detail",
            "/scene/detail" to "/sceneDetail/detail",
            "/roadshow/detail" to "/v9roadshow/detail",

            //其他模块
            "/view/webView" to "/view/webView",
            "/view/webViewWithoutTitleBar" to "/view/webViewWithoutTitleBar",
            "/view/shareImage" to "/view/shareImage",
            "/view/photo" to "/view/photo",

            //微信
            "/view/miniApp" to "/viewWx/miniApp",

            //主TAB路由
            "/tabbar" to "/main/tabIndex",

            )

        //初始化key全小写的mutableMap存储
        val lowercaseKeyMap = mutableMapOf<String, String>()
        // Lowercasing matters for keys such as "/live/allLiveListTab", which is stored as
        // "/live/alllivelisttab"; if two keys differed only in case, the later one would win.
        entries.forEach { entry ->
            lowercaseKeyMap[entry.key.lowercase()] = entry.value
        }
        pathMap = lowercaseKeyMap
    }

    /**
     * For example, "/Live/Index" is looked up as "/live/index" and returns "/live1/index".
     */
    override fun forString(path: String): String = pathMap[path.lowercase()] ?: path

    override fun forUri(uri: Uri): Uri {
        // The lookup uses the encoded path, so a percent-encoded path only matches if its encoded
        // form equals a key; a URI with no path finds nothing and is returned as is.
        val new = pathMap[uri.encodedPath?.lowercase()]
        if (!new.isNullOrBlank()) {
            // buildUpon keeps the scheme, authority, query and fragment, replacing only the path.
            return uri.buildUpon().path(new).build()
        }
        return uri
    }

    override fun init(context: Context) {}
}
