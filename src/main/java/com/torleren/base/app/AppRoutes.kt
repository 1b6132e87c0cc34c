/*
 * Defines the string paths used to open screens and look up module providers, plus the string keys
 * and integer codes passed with them. Each nested interface has no members of its own and only
 * acts as a namespace: its companion object holds const vals, so callers write
 * AppRoutes.UserRoutes.wallet without implementing anything. These are compile-time constants,
 * inlined wherever they are used, so a changed value takes effect only in code recompiled against
 * it. Every path starts with a slash and has at least two segments, as in "/user/login/captcha"
 * with three, and the interface a path sits in does not fix its first segment.
 */
package com.torleren.base.app

/**
 * 路由路径与参数键
 */
interface AppRoutes {

    /**
     * Keys under which route arguments are stored. The sender and the receiver must use the same
     * string, so the value is what matters, not the constant's name: userIdKey, for example,
     * stores under "uid". Renaming a constant is harmless, but editing a value breaks any reader
     * still using the old key.
     */
    interface ParamKeys {
        /**
         * The companion object is what lets these const vals be referenced through the interface
         * name, as AppRoutes.ParamKeys.idKey.
         */
        companion object {
            const val vipRightIdKey = "vipRightId"

            /**
             * 用户ID
             */
            const val userIdKey = "uid"

            const val typeKey = "type"

            const val domainClassifiesKey = "domainClassifies"

            const val tiktokVideosKey = "tiktokVideos"

            /**
             * 目标ID
             */
            const val targetIdKey = "targetId"

            const val publisherVideoTabsDetailKey = "publisherVideoTabsDetail"

            const val videoTypeKey = "videoType"

            const val miniAppIdKey = "miniAppId"

            const val miniAppPathKey = "miniAppPath"

            const val idKey = "id"

            const val columnIdKey = "columnId"

            const val ticketIdKey = "ticketId"

            const val priceKey = "price"

            const val titleKey = "title"

            const val urlKey = "url"

            const val pageIndexKey = "pageIndex"

            const val indexKey = "index"

            const val previewKey = "preview"

            const val detailKey = "detail"

            const val contentsKey = "contents"

            const val playSpeedKey = "playSpeed"

            const val currentPositionKey = "currentPosition"

            const val lessonPositionKey = "lessonPosition"

            const val phoneKey = "phone"

            const val captchaIdKey = "captchaId"

            const val captchaKey = "captcha"

            const val withPlayKey = "withPlay"

            const val isOfflineKey = "isOffline"

            /**
             * LiveAlbum
             */
            const val liveAlbumKey = "liveAlbum"

            /**
             * 默认Tab
             */
            const val defaultTabKey = "defaultTab"

            const val pathKey = "path"

            const val flagsKey = "flags"

            /**
             * flagsKey and intentFlagsKey hold different strings, so a value put under one is not
             * found by reading the other.
             */
            const val intentFlagsKey = "intentFlags"

            const val bundleKey = "bundle"
        }
    }

    /**
     * Live Module
     */
    interface LiveRoutes {
        companion object {
            const val live1Index = "/live1/index"

            /**
             * LiveRoutes mixes first segments: besides "/live1", "/liveProxy" and "/liveList", it
             * holds this "/main" path and the "/liveDetail" pay hint below.
             */
            const val thumbsLiveFragment = "/main/thumbsLiveFragment"

            const val liveProxyGateway = "/liveProxy/gateway"

            /**
             * 直播课标签
             */
            const val allLiveListTab = "/liveList/allLiveListTab"

            /**
             * 专辑列表
             */
            const val albumList = "/liveList/albumList"

            /**
             * 专辑直播列表
             */
            const val albumLiveList = "/liveList/albumLiveList"

            /**
             * 分类直播课列表
             */
            const val categoryLiveList = "/liveList/categoryLiveList"

            const val livePayHint = "/liveDetail/payHint"

            const val liveProxyIProvider = "/liveProxy/iProvider"
        }
    }

    /**
     * Holds only the provider path; the other "/liveDetail" path, livePayHint, is kept in
     * LiveRoutes.
     */
    interface LiveDetailRoutes {
        companion object {
            /**
             * LiveDetail模块接口
             */
            const val liveDetailIProvider = "/liveDetail/iProvider"
        }
    }

    /**
     * Speech Fragment
     */
    interface SpeechRoutes {
        companion object {
            const val speechList = "/speech/speechList"

            /**
             * Uses the "/live" segment, not "/speech", although it sits beside speechList.
             */
            const val liveSpeech = "/live/speech"
        }
    }

    interface VideoRoutes {
        companion object {
            const val videoGateway = "/video/gateway"

            const val videoPayHint = "/video/payHint"
        }
    }

    interface KkRoutes {
        companion object {
            const val kkIndex = "/kk/index"
        }
    }

    interface MainRoutes {
        companion object {
            const val mainIProvider = "/main/iProvider"

            const val preferenceMain = "/preference/main"

            /**
             * Uses "/common" and "/preference" entries alongside "/main", so MainRoutes is not
             * tied to one segment.
             */
            const val flagsProcessor = "/common/flagsProcessor"
        }
    }

    interface DistributeRoutes {
        companion object {
            /**
             * DistributeRoutes spans the "/distribute", "/v9domain", "/special" and "/tiktok"
             * segments; only tiktokList and tiktokDetail share one.
             */
            const val distributeVideos = "/distribute/videos"

            const val v9DomainDetail = "/v9domain/detail"

            const val specialList = "/special/list"

            const val tiktokList = "/tiktok/list"

            /**
             * TiktokVideo(s) -> Detail Page
             */
            const val tiktokDetail = "/tiktok/detail"
        }
    }

    interface MediaRoutes {
        companion object {
            /**
             * 媒体模块接口
             */
            const val mediaIProvider = "/media/iProvider"
        }
    }

    /**
     * CommonRoutes spans "/main", "/search", "/view", "/viewWx", "/local" and "/user", so
     * userFeedback shares its segment with UserRoutes even though it lives here.
     */
    interface CommonRoutes {
        companion object {
            /**
             * 首页
             */
            const val mainTabIndex = "/main/tabIndex"

            const val searchSearch = "/search/search"

            const val searchPublisher = "/search/publisher"

            const val viewFragment = "/view/fragment"

            /**
             * 离线视频
             */
            const val offlineVideos = "/local/offlineVideos"

            /**
             * 用户反馈
             */
            const val userFeedback = "/user/feedback"

            /**
             * viewWebView, viewWebViewWithoutTitleBar, viewAboutWebView and viewBaseWebView are
             * four distinct strings; they share the "/view" segment, but none is an alias of
             * another.
             */
            const val viewWebView = "/view/webView"

            /**
             * 无标题栏的网页
             */
            const val viewWebViewWithoutTitleBar = "/view/webViewWithoutTitleBar"

            const val viewShareImage = "/view/shareImage"

            const val viewPhoto = "/view/photo"

            const val viewPdf = "/view/pdf"

            const val viewWxMiniApp = "/viewWx/miniApp"

            const val viewAboutWebView = "/view/aboutWebView"

            const val viewBaseWebView = "/view/baseWebView"
        }
    }

    /**
     * All four paths here share "/iProvider", while module-specific providers elsewhere use their
     * own segment, such as "/liveDetail/iProvider" and "/media/iProvider".
     */
    interface IProviderRoutes {
        companion object {
            const val libPath = "/iProvider/lib"

            const val commonNetApiPath = "/iProvider/commonNetApi"

            const val userHolderPath = "/iProvider/userHolder"

            const val userManagerPath = "/iProvider/userManager"
        }
    }

    /**
     * loginCaptcha, forgotPasswordCaptcha and forgotPasswordModify add a third segment under
     * "/user"; the shared prefix is only part of the string and implies no order between screens.
     */
    interface UserRoutes {
        companion object {
            const val loginGateway = "/user/loginGateway"

            /**
             * 登录
             */
            const val loginImpl = "/user/loginImpl"

            const val relogin = "/user/relogin"

            /**
             * 登录验证码
             */
            const val loginCaptcha = "/user/login/captcha"

            /**
             * 手机绑定
             */
            const val bindMobile = "/user/bindMobile"

            const val bindMobileToLogin = "/user/bindMobileToLogin"

            /**
             * 修改个人资料
             */
            const val editProfile = "/user/editProfile"

            const val wallet = "/user/wallet"

            const val forgotPassword = "/user/forgotPassword"

            const val forgotPasswordCaptcha = "/user/forgotPassword/captcha"

            const val forgotPasswordModify = "/user/forgotPassword/modify"

            const val welfare = "/user/welfare"

            const val growth = "/user/growth"

            const val showMobile = "/user/showMobile"
        }
    }

    /**
     * Ends with payDiscountIProvider, whose "/payDiscount" segment differs from the "/mine" paths
     * above it.
     */
    interface MineRoutes {
        companion object {
            /**
             * 我的 - 个人中心
             */
            const val mineCenter = "/mine/center"

            const val mineBought = "/mine/bought"

            const val mineSubscribe = "/mine/subscribe"

            const val mineMessages = "/mine/messages"

            const val mineLiveEvent = "/mine/liveEvent"

            const val mineCoupon = "/mine/coupon"

            const val minePlayRecord = "/mine/playRecord"

            const val mineFavorite = "/mine/favorite"

            const val mineComment = "/mine/comment"

            const val payDiscountIProvider = "/payDiscount/iProvider"
        }
    }

    interface VipRoutes {
        companion object {
            /**
             * vipCenterAlias below holds this same string, so both names reach one destination;
             * changing one without the other makes them diverge.
             */
            const val vipCenter = "/vip/vipCenter"

            const val vipRightSummary = "/vip/right/summary"

            /**
             * 与[vipCenter]相同的路径
             */
            const val vipCenterAlias = "/vip/vipCenter"

            const val vipPay = "/vip/pay"

            const val vipUpgrade = "/vip/upgrade"

            const val vipRenewRecord = "/vip/renewRecord"

            const val vipRedeem = "/vip/redeem"

            const val vipMyAssets = "/vip/myAssets"

            const val vipFreeCourse = "/vip/freeCourse"

            const val vipTalkShowPpt = "/vip/talkShowPpt"

            const val vipRemoveAccount = "/vip/removeAccount"

            const val vipGiftFriend = "/vip/giftFriend"
        }
    }

    interface TalkerRoutes {
        companion object {
            /**
             * talkerV9All uses "/talkerV9", the other talker paths use "/talker", and
             * designationTalkerDetail uses its own "/designationTalker" segment.
             */
            const val talkerV9All = "/talkerV9/all"

            const val talkerDetail = "/talker/detail"

            const val talkerCourses = "/talker/courses"

            /**
             * 导师目录
             */
            const val talkerCategories = "/talker/categories"

            const val talkerFollow = "/talker/follow"

            /**
             * 指定导师详情
             */
            const val designationTalkerDetail = "/designationTalker/detail"
        }
    }

    interface RoadshowRoutes {
        companion object {
            /**
             * The index uses "/roadshow", while the detail path below uses "/v9roadshow".
             */
            const val roadshowIndex = "/roadshow/index"

            /**
             * V9路演详情
             */
            const val v9RoadshowDetail = "/v9roadshow/detail"
        }
    }

    interface PublisherRoutes {
        companion object {
            const val publisherAll = "/publisher/all"

            const val publisherVideos = "/publisher/videos"
        }
    }

    /**
     * 课程类型
     */
    interface CourseTypes {
        /**
         * Integer codes rather than paths. Their values, 1, 2, 6 and 14, are not consecutive, so
         * compare against these constants instead of treating them as an ordered range or an
         * index.
         */
        companion object {
            const val typeOne = 1

            const val typeTwo = 2

            const val typeSix = 6

            const val typeFourteen = 14
        }
    }

    /**
     * 课程详情路由
     */
    interface CourseDetailRoutes {
        companion object {
            /**
             * courseIndex and courseSuper use "/courseV9", the next two use "/course", and the
             * gateway uses "/courseDetail".
             */
            const val courseIndex = "/courseV9/index"

            const val courseSuper = "/courseV9/super"

            const val courseParticular = "/course/particular"

            const val courseLimitedTimeFree = "/course/limitedTimeFree"

            /**
             * 课程详情跳转网关
             */
            const val courseDetailGateway = "/courseDetail/gateway"
        }
    }

    /**
     * 课程包
     */
    interface CourseBundleRoutes {
        companion object {
            const val courseBundleGateway = "/courseBundle/gateway"

            const val courseBundleAll = "/courseBundle/all"
        }
    }

    interface SceneRoutes {
        companion object {
            /**
             * SceneRoutes spans "/scene", "/sceneDetail" and "/gosite"; only sceneIndex and
             * sceneListAll share a segment.
             */
            const val sceneIndex = "/scene/index"

            /**
             * 景点详情
             */
            const val sceneDetail = "/sceneDetail/detail"

            const val sceneListAll = "/scene/listAll"

            /**
             * 我的票务列表
             */
            const val ticketBuyList = "/gosite/ticketBuyList"
        }
    }
}
