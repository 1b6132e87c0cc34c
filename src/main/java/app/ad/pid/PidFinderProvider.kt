/*
 * Declares an ad requester that exposes a settable pid-to-platform finder.
 */
package app.ad.pid

import com.torleren.lib_ad.AdRequester

/**
 * 广告位ID选择器的提供者
 */
interface PidFinderProvider : AdRequester<Any> {
    var pidAdPlatformFinder: AdPidFinder
}
