/*
 * Holds two lazily built service proxies, one for ApiService and one for MainService, both created
 * by the CommonNetApiProvider fetched through the SDK.
 */
package app.api

import com.torleren.base.app.SdkProvider
import com.torleren.retrofitUtil.ApiService
import com.torleren.retrofitUtil.CommonNetApiProvider
import com.torleren.retrofitUtil.MainService

/**
 * 访问网络接口入口
 */
object ApiHolder {

    /**
     * This is a custom getter, so getSdk() runs again on every read instead of being stored once.
     */
    private val app get() = SdkProvider.getSdk()

    //接口服务
    val netApi by lazy { app.navigation(CommonNetApiProvider::class.java).createService(ApiService::class.java) }

    //常用接口
    val commonApi by lazy { app.navigation(CommonNetApiProvider::class.java).createService(MainService::class.java) }

}
