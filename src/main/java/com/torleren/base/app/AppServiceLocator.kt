/*
 * Gives the rest of the app one static place to reach shared objects that come from ARouter
 * providers: the JSON serializer and HTTP client, user holder and manager, network service
 * interfaces, and download, auth and share helpers. Each object has a private lazy loader that
 * looks up its provider through ARouter on first read, and a public getter that returns the
 * loader's value. As a result, each lookup is paid once and only when that object is used. The
 * getters carry @JvmStatic so Java code can call them as static methods. Nothing is looked up when
 * the class loads, but the first read of any getter needs ARouter to be initialized already.
 */
package com.torleren.base.app

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.torleren.module.LibProvider
import com.torleren.module.UserHolder
import com.torleren.module.UserManager
import com.torleren.retrofitUtil.CommentApi
import com.torleren.retrofitUtil.CommonNetApiProvider
import com.torleren.retrofitUtil.CourseApi
import com.torleren.retrofitUtil.CourseOrderApi
import com.torleren.retrofitUtil.LaunchApi
import com.torleren.retrofitUtil.LegacyOrderApi
import com.torleren.retrofitUtil.LiveApi
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.PayApi
import com.torleren.retrofitUtil.PublisherApi
import com.torleren.retrofitUtil.TicketOrderApi
import com.torleren.retrofitUtil.UserAccountApi
import com.torleren.retrofitUtil.UserRecordApi
import com.torleren.retrofitUtil.VideoApi
import com.torleren.retrofitUtil.VipApi
import com.torleren.util.videoDownloadHelp.VideoDownloadFlowHelper
import com.liulishuo.filedownloader.FileDownloader
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import app.share.ShareHelper
import app.share.UmengAuthHelper

/**
 * App内的依赖注入点.
 */
object AppServiceLocator {

    /**
     * The default lazy mode is synchronized. When several threads read gson at once, the provider
     * lookup runs once and all of them get the same instance. If the lookup throws, nothing is
     * cached and the next read tries again.
     */
    private val gsonLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).gson
    }

    /**
     * The getter only forwards to the loader. Reading AppServiceLocator.getGson() from Java and
     * AppServiceLocator.gson from Kotlin both return the same cached value.
     */
    @JvmStatic
    val gson: Gson get() = gsonLoader.value

    /**
     * UserHolder and UserManager are resolved directly as ARouter providers. In contrast, gson and
     * httpClient are properties read from the CommonNetApiProvider instance.
     */
    private val userHolderLoader = lazy {
        ARouter.getInstance().navigation(UserHolder::class.java)
    }

    /**获得用户信息容器*/
    @JvmStatic
    val userHolder: UserHolder get() = userHolderLoader.value

    /**
     * This loader is separate from gsonLoader. Reading httpClient resolves CommonNetApiProvider
     * through ARouter again instead of reusing gsonLoader's lookup, and the two values are cached
     * independently.
     */
    private val httpClientLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).okHttpClient
    }

    @JvmStatic
    val httpClient: OkHttpClient get() = httpClientLoader.value

    private val userManagerLoader = lazy {
        ARouter.getInstance().navigation(UserManager::class.java)
    }

    /**账户管理类*/
    @JvmStatic
    val userManager: UserManager get() = userManagerLoader.value

    /**
     * Every service loader from here on follows one pattern: navigate to CommonNetApiProvider and
     * call createService with the interface class. This object then holds the created instance, so
     * every caller of mainApi shares it.
     */
    private val mainApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(MainApi::class.java)
    }

    @JvmStatic
    val mainApi: MainApi get() = mainApiLoader.value

    /**
     * Nested interfaces such as MainApi.HuaweiPayApi are passed to createService as classes of
     * their own. Each therefore gets a service instance separate from the one for its enclosing
     * interface.
     */
    private val mainHuaweiPayApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(MainApi.HuaweiPayApi::class.java)
    }

    @JvmStatic
    val mainHuaweiPayApi: MainApi.HuaweiPayApi get() = mainHuaweiPayApiLoader.value

    private val launchApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(LaunchApi::class.java)
    }

    @JvmStatic
    val launchApi: LaunchApi get() = launchApiLoader.value

    private val publisherApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(PublisherApi::class.java)
    }

    @JvmStatic
    val publisherApi: PublisherApi get() = publisherApiLoader.value

    private val commentApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(CommentApi::class.java)
    }

    @JvmStatic
    val commentApi: CommentApi get() = commentApiLoader.value

    private val userAccountApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(UserAccountApi::class.java)
    }

    @JvmStatic
    val userAccountApi: UserAccountApi get() = userAccountApiLoader.value

    private val userRecordApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(UserRecordApi::class.java)
    }

    @JvmStatic
    val userRecordApi: UserRecordApi get() = userRecordApiLoader.value

    private val vipApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(VipApi::class.java)
    }

    @JvmStatic
    val vipApi: VipApi get() = vipApiLoader.value

    private val vipGatewayPayApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(VipApi.VipGatewayApi::class.java)
    }

    @JvmStatic
    val vipGatewayPayApi: VipApi.VipGatewayApi get() = vipGatewayPayApiLoader.value

    private val legacyOrderApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(LegacyOrderApi::class.java)
    }

    @JvmStatic
    val legacyOrderApi: LegacyOrderApi get() = legacyOrderApiLoader.value

    private val ticketOrderApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(TicketOrderApi::class.java)
    }

    @JvmStatic
    val ticketOrderApi: TicketOrderApi get() = ticketOrderApiLoader.value

    /**
     * Unlike its neighbours, this value is exposed through a function. Java callers see the same
     * getPayApi() name a property getter would give. Kotlin callers, however, must call
     * getPayApi() instead of reading a payApi property.
     */
    private val payApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(PayApi::class.java)
    }

    /** 支付接口 */
    @JvmStatic
    fun getPayApi(): PayApi = payApiLoader.value

    private val videoApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(VideoApi::class.java)
    }

    @JvmStatic
    val videoApi: VideoApi get() = videoApiLoader.value

    private val videoHuaweiPayApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(VideoApi.HuaweiPayApi::class.java)
    }

    @JvmStatic
    val videoHuaweiPayApi: VideoApi.HuaweiPayApi get() = videoHuaweiPayApiLoader.value

    private val liveApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(LiveApi::class.java)
    }

    @JvmStatic
    val liveApi: LiveApi get() = liveApiLoader.value

    private val liveHuaweiPayApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(LiveApi.HuaweiPayApi::class.java)
    }

    @JvmStatic
    val liveHuaweiPayApi: LiveApi.HuaweiPayApi get() = liveHuaweiPayApiLoader.value

    private val courseApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(CourseApi::class.java)
    }

    @JvmStatic
    val courseApi: CourseApi get() = courseApiLoader.value

    private val coursePayGatewayApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(CourseApi.CoursePayGatewayApi::class.java)
    }

    @JvmStatic
    val coursePayGatewayApi: CourseApi.CoursePayGatewayApi get() = coursePayGatewayApiLoader.value

    private val courseOrderApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(CourseOrderApi::class.java)
    }

    /** 课程订单相关接口 */
    @JvmStatic
    val courseOrderApi: CourseOrderApi get() = courseOrderApiLoader.value

    private val courseOrderGatewayApiLoader = lazy {
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(CourseOrderApi.CourseOrderGatewayApi::class.java)
    }

    @JvmStatic
    val courseOrderGatewayApi: CourseOrderApi.CourseOrderGatewayApi get() = courseOrderGatewayApiLoader.value

    /**
     * The last four loaders read the downloader and the download, auth and share helpers from
     * LibProvider instead of the network provider. Each loader still looks LibProvider up
     * separately on its own first read.
     */
    private val downloaderLoader = lazy {
        ARouter.getInstance().navigation(LibProvider::class.java).downloader
    }

    @JvmStatic
    val downloader: FileDownloader get() = downloaderLoader.value

    private val videoDownloadHelperLoader = lazy {
        ARouter.getInstance().navigation(LibProvider::class.java).downloadHelper
    }

    @JvmStatic
    val videoDownloadHelper: VideoDownloadFlowHelper get() = videoDownloadHelperLoader.value

    private val umengAuthHelperLoader = lazy {
        ARouter.getInstance().navigation(LibProvider::class.java).umengAuthHelper
    }

    @JvmStatic
    val umengAuthHelper: UmengAuthHelper get() = umengAuthHelperLoader.value

    private val shareHelperLoader = lazy {
        ARouter.getInstance().navigation(LibProvider::class.java).shareHelper
    }

    @JvmStatic
    val shareHelper: ShareHelper get() = shareHelperLoader.value

    /** 按接口类型延迟创建网络服务 */
    inline fun <reified T : Any> createLazyObjectProvider(): Lazy<T> = lazy {
        // Each call returns a fresh Lazy that this object does not store. For example, two callers
        // that each write val api by AppServiceLocator.createLazyObjectProvider<VideoApi>() each
        // trigger their own createService call on first use. Neither shares the instance held by
        // videoApiLoader. Because the function is inline with a reified type, only Kotlin code can
        // call it.
        ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(T::class.java)
    }
}
