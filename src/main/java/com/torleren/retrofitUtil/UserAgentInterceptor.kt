/*
 * An OkHttp interceptor that stamps each outgoing request with a fixed User-Agent and a set of
 * device headers, both built once when the interceptor is constructed. intercept copies the
 * request, replaces User-Agent, appends every extra header, then passes the new request down the
 * chain.
 */
package com.torleren.retrofitUtil

import android.content.Context
import android.os.Build
import com.torleren.base.app.AppConstants
import com.torleren.util.DeviceIdUtils
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.versionName
import com.torleren.util.kotlin.toSimpleArrayMap
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(context: Context) : Interceptor {

    private val userAgent = "okhttp/4.10.0(Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})${buildUserAgentSuffix(context)}"

    private val extraHeaders = buildDeviceParams(context).toSimpleArrayMap()

    override fun intercept(chain: Interceptor.Chain): Response = chain.request().newBuilder().run {
        header("User-Agent", userAgent)
        for (i in 0 until extraHeaders.size()) {
            // addHeader appends rather than replaces, so a header with the same name already on
            // the request stays alongside the new one.
            addHeader(extraHeaders.keyAt(i), extraHeaders.valueAt(i))
        }
        build()
    }.let(chain::proceed)

    companion object {

        fun buildDeviceParams(context: Context): Map<String, String> {
            val packageName = context.packageName
            // apptype is 1 only for a package in LITE_PACKAGE_NAMES that is not also in
            // PACKAGE_NAMES. Every other package, listed or not, gets 0.
            return mapOf(
                    "apptype" to if (packageName in AppConstants.PACKAGE_NAMES) "0" else (if (packageName in AppConstants.LITE_PACKAGE_NAMES) "1" else "0"),
                    "adid" to DeviceIdUtils.getDeviceId(context),
                    "device" to Build.BRAND,
                    "channel" to ProductFlavorsProxy.channelName,
                    "appversion" to context.versionName,
            )
        }

        fun buildUserAgentSuffix(context: Context): String =
                " [YikeTalks/${context.versionName}][manufacturer/${Build.MANUFACTURER}][channel/${ProductFlavorsProxy.channelName}]"

    }


}
