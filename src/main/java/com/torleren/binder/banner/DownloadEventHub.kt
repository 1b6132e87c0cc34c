/*
 * Binds banner items in a carousel: ordinary items get a cover image and an optional title, while
 * items carrying an hc_ad_app_id trigger a device-and-app ad request whose parsed answer is shown
 * as a looping video or a Glide-loaded image. onBannerItemBound picks the path, and requestHcAd
 * builds and posts the request. The parsed HcAd goes to bindHcAd and is cached per Flash instance,
 * so later binds of that item skip the network. Clicking an ad tries a deep link, then a second
 * scheme, then a market link, and finally a browser page. Win, impression, click, jump and
 * video-progress reports are fire-and-forget requests whose callbacks only log.
 */
package com.torleren.binder.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.google.gson.Gson

import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.IdViewAd
import com.torleren.bean.launcher.AdHcVideoUrlBean
import com.torleren.bean.launcher.HcAd
import com.torleren.bean.launcher.HcAdBody
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.lib_ad.DeviceInfo
import com.torleren.lib_ad.NetworkTypeResolver
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.DateFormatter
import com.torleren.util.kotlin.getVersionName
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.widget.video.BannerVideoView

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tv.danmaku.ijk.media.player.IMediaPlayer

import java.util.IdentityHashMap

/**
 * Passes every constructor argument except showItemTitle to AdAwareBannerBinder. The state it adds
 * is titleMode, the last parsed ad and the per-item ad cache.
 */
internal open class DownloadEventHub : AdAwareBannerBinder {

    /**
     * Read on every bind: flag 1 is checked for items with a video_cover and flag 2 for items
     * without one.
     */
    private val titleMode: Int

    /**
     * @param rootView 绑定的目标所在[View]
     * @param vpBanner 轮播组件
     * @param flVideo 视频容器[View]
     * @param vvBannerVideo 视频控件
     * @param showItemTitle 绑定时显示标题的标识位
     */
    constructor(
        activity: Activity,
        rootView: View,
        vpBanner: BGABanner,
        flVideo: ViewGroup,
        vvBannerVideo: BannerVideoView,
        showItemTitle: Int,
        onClickLis: (View, item: Flash) -> Unit,
        onAdDislikeLis: (item: IdViewAd) -> Unit
    ) : super(activity, rootView, vpBanner, flVideo, vvBannerVideo, onClickLis, onAdDislikeLis) {
        titleMode = showItemTitle
    }


    /**
     * Replaces every {TS} placeholder in the click URL with the current time in whole seconds (for
     * example 12345678 ms becomes 12345), then sends the request asynchronously. The result is
     * only logged.
     */
    private fun reportClick(clickId: String) {
        AppServiceLocator.launchApi.fetchUrl(
            clickId.replace("{TS}", (System.currentTimeMillis() / 1000).toString())
        ).enqueue(ClickTrackCallback())
    }

    /**
     * Logs the HTTP status of a click report, or prints the stack trace on a transport failure.
     * There is no retry.
     */
    class ClickTrackCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            println( "点击打点${response.code()}")
        }
    }

    /**
     * Overwritten by every successful response, whichever item made the request. Per-item lookups
     * use hcAdByFlash, not this field.
     */
    var hcAd: HcAd? = null

    /**
     * Keyed by object identity rather than equals(), so an item finds its cached ad only when the
     * very same Flash instance is bound again. Entries are added here and never removed.
     */
    private val hcAdByFlash = IdentityHashMap<Flash, HcAd>()


    /**
     * 获取 Android ID
     */
    private fun getAndroidId(context: Context): String? {
        // Used as the device identifier in the ad request when DeviceInfo.imei is null. It can
        // itself be null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Acts only when code parses to 0; a null, non-numeric or other code leaves the view as it is.
     * Only the first ad of the first slot is used, and the method returns if it is missing. A
     * non-null video_aliyun selects the video path; otherwise img_1 is loaded into the cover.
     */
    fun bindHcAd(flash: Flash, view: View, it: HcAd) {
        val context = view.context
        when (it.code?.toIntOrNull()) {
            0 -> {
                val ad = it.slot_ad?.firstOrNull()?.ad?.firstOrNull() ?: return
                if (ad.ad_content.video_aliyun != null) {
                    // video_aliyun holds a JSON string, and its FD field is the URL handed to the
                    // player.
                    val videoUrlBean =
                        Gson().fromJson(ad.ad_content.video_aliyun, AdHcVideoUrlBean::class.java)
                    val videoController = BannerVideoController(
                        context,
                        PlayUrlTransform.BANNER
                    )
                    videoController.enabled = false
                    val vvBannerVideo = view.findViewById<BannerVideoView>(R.id.iv_video)
                    val ivCover = view.findViewById<ImageView>(R.id.iv_cover)
                    val ivClickvideo = view.findViewById<View>(R.id.iv_clickvideo)
                    // The click report is sent first. Then scheme_url_ad, scheme and
                    // market_direct_url are tried in turn; each is skipped when null or empty or
                    // when no activity resolves it, and the first that opens ends the chain. Jump
                    // reports send (0,3) for either scheme, (1,3) for the market and (5,1) just
                    // before the browser fallback to turl[0].
                    ivClickvideo.setOnClickListener {
                        reportClick(ad.curl[0])
                        if (ad.ad_content.scheme_url_ad.isNullOrEmpty() || !openAppScheme(
                                view.context,
                                ad.ad_content.scheme_url_ad
                            )
                        ) {
                            if (ad.ad_content.scheme.isNullOrEmpty() || !openAppScheme(
                                    view.context,
                                    ad.ad_content.scheme
                                )
                            ) {
                                if (ad.ad_content.market_direct_url.isNullOrEmpty() || !openMarket(
                                        view.context,
                                        ad.ad_content.market_direct_url
                                    )
                                ) {
                                    reportSchemeJump(
                                        ad.scheme_feedback_url,
                                        5,
                                        1
                                    )
                                    openInBrowser(view.context, ad.turl[0])
                                    println("跳转到 H5 页面成功")
                                } else {
                                    reportSchemeJump(
                                        ad.scheme_feedback_url,
                                        1,
                                        3
                                    )
                                    println("跳转到应用商店成功")
                                }
                            } else {
                                reportSchemeJump(
                                    ad.scheme_feedback_url,
                                    0,
                                    3
                                )
                                println("跳转到客户端成功")
                            }
                        } else {
                            reportSchemeJump(
                                ad.scheme_feedback_url,
                                0,
                                3
                            )
                            println("跳转到客户端成功")
                        }
                    }
                    vvBannerVideo.visibility = View.VISIBLE


                    // The auction, impression and event-1002 reports are sent from
                    // onPlayerRenderStart, so they depend on a frame actually rendering rather
                    // than on binding. A video that never renders reports none of them.
                    videoController.startPlayback(vvBannerVideo,
                        videoUrlBean.FD,
                        requestAudioFocus = false,
                        cover = ivCover,
                        onPlayerRenderStart = {
                            vvBannerVideo.videoView?.let { videoView ->
                                videoView.setAspectRatio(0)
                                videoView.setLooping(true)
                            }
                            reportAuction(
                                ad.wnurl,
                                "yiketalks_app_banner_hc",
                                ad.ad_content.dsp_bid_price
                            )
                            reportImpression(ad.vurl[0])
                            reportVideoEvent(
                                ad.video_play_url,
                                1002,
                                0,
                                0,
                                0,
                                0
                            )
                        }, onPlayComplete = {
                        })

                    var adPlayCount = 0
                    // If videoView is null at this point, no completion listener is registered and
                    // event 6 is never reported. Its four values are position and duration in
                    // seconds, then the accumulated total and the completion count.
                    vvBannerVideo?.videoView?.let { videoView ->
                        videoView.setOnCompletionListener {
                            // adPlayCount counts completions of this ad's binding only.
                            // The total is computed as (adPlayCount * duration) / 1000, so with a
                            // duration of 15000 ms and adPlayCount 2 it reports 30.
                            it: IMediaPlayer? ->
                            adPlayCount++
                            reportVideoEvent(
                                ad.video_play_url,
                                6,
                                videoView.currentPosition / 1000,
                                videoView.duration / 1000,
                                adPlayCount * videoView.duration / 1000,
                                adPlayCount
                            )
                        }
                    }

                } else {
                    // SIZE_ORIGINAL asks Glide for the image at its own pixel size rather than the
                    // size of the view.
                    val ivCover = view.findViewById<ImageView>(R.id.iv_cover)
                    requestManagerFor(ivCover)
                        .load(ad.ad_content.img_1)
                        .override(Target.SIZE_ORIGINAL)
                        .listener(object : RequestListener<Drawable> {
                            // Returning false keeps Glide's normal failure handling. No report is
                            // sent and no ad click handler is attached when the image fails.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            // Reports go out only once the image is ready, and the click handler
                            // is attached at that moment too. Until then, this method has given
                            // the cover no ad click behaviour.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                reportAuction(
                                    ad.wnurl,
                                    "yiketalks_app_banner_hc",
                                    ad.ad_content.dsp_bid_price
                                )
                                reportImpression(ad.vurl[0])
                                ivCover.setOnClickListener {
                                    reportClick(ad.curl[0])
                                    // Same fallback order and jump-report values as the video
                                    // click handler above.
                                    if (ad.ad_content.scheme_url_ad.isNullOrEmpty() || !openAppScheme(
                                            view.context,
                                            ad.ad_content.scheme_url_ad
                                        )
                                    ) {
                                        if (ad.ad_content.scheme.isNullOrEmpty() || !openAppScheme(
                                                view.context,
                                                ad.ad_content.scheme
                                            )
                                        ) {
                                            if (ad.ad_content.market_direct_url.isNullOrEmpty() || !openMarket(
                                                    view.context,
                                                    ad.ad_content.market_direct_url
                                                )
                                            ) {
                                                reportSchemeJump(
                                                    ad.scheme_feedback_url,
                                                    5,
                                                    1
                                                )
                                                openInBrowser(view.context, ad.turl[0])
                                                println("跳转到 H5 页面成功")
                                            } else {
                                                reportSchemeJump(
                                                    ad.scheme_feedback_url,
                                                    1,
                                                    3
                                                )
                                                println("跳转到应用商店成功")
                                            }
                                        } else {
                                            reportSchemeJump(
                                                ad.scheme_feedback_url,
                                                0,
                                                3
                                            )
                                            println("跳转到客户端成功")
                                        }
                                    } else {
                                        reportSchemeJump(
                                            ad.scheme_feedback_url,
                                            0,
                                            3
                                        )
                                        println("跳转到客户端成功")
                                    }
                                }
                                // Returning false lets Glide put the drawable into ivCover itself.
                                return false
                            }
                        })
                        .into(ivCover)

                }
            }
        }
    }


    /**
     * Checks resolveActivity first, so startActivity is only called when a handler exists. With no
     * handler it only logs, and the (5,1) jump report has already been sent.
     */
    private fun openInBrowser(context: Context, url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            println("未找到浏览器应用")
        }
    }

    /**
     * Appends the parameters with a leading '&', so scheme_feedback_url must already contain a
     * query string. For example, appCode 1 and jumpType 3 at 12345678 ms append
     * &event=scheme&appcode=1&jump_type=3&clickstm=12345.
     */
    private fun reportSchemeJump(scheme_feedback_url: String, appCode: Int, jumpType: Int) {
        AppServiceLocator.launchApi.fetchUrl(
            scheme_feedback_url + "&event=scheme&appcode=${appCode}&jump_type=${jumpType}&clickstm=${System.currentTimeMillis() / 1000}"
        ).enqueue(ServerTrackCallback())
    }



    /**
     * Returns true only when an activity resolves the URI and has been started. Callers use false
     * to fall through to the next target.
     */
    private fun openAppScheme(context: Context, appScheme: String): Boolean {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(appScheme))
        return if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
            true
        } else {
            false
        }
    }

    /**
     * Uses the same resolve-then-start logic as openAppScheme and is applied to market_direct_url.
     */
    private fun openMarket(context: Context, storeUrl: String): Boolean {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
        return if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
            true
        } else {
            false
        }
    }

    /**
     * A null videoPlayUrl drops the report. {TS} becomes seconds, while eventData starts with the
     * current time in milliseconds followed by the four numbers, comma-separated. For example,
     * event 1002 with zeros appends &eid=1002&eventData=, then the millisecond time and ,0,0,0,0.
     */
    private fun reportVideoEvent(
        videoPlayUrl: String?,
        event: Int,
        eventData1: Int,
        eventData2: Int,
        eventData3: Int,
        eventData4: Int
    ) {
        if (videoPlayUrl == null) return
        val trackUrl = videoPlayUrl
            .replace(
                "{TS}",
                (System.currentTimeMillis() / 1000).toString()
            )
        AppServiceLocator.launchApi.fetchUrl(
            "$trackUrl" +
                    "&eid=${event}" +
                    "&eventData=${System.currentTimeMillis()}" +
                    ",${eventData1}" +
                    ",${eventData2}" +
                    ",${eventData3}" +
                    ",${eventData4}"
        ).enqueue(
            VideoTrackCallback()
        )
    }


    /**
     * Replaces the literal ${AUCTION_ID} and ${AUCTION_PRICE} placeholders; the backslash stops
     * Kotlin from reading them as string templates. Both callers pass the same media slot string
     * used in requestHcAd as the ID, and the ad's dsp_bid_price as the price.
     */
    private fun reportAuction(
        wnurl: String,
        AUCTION_ID: String,
        AUCTION_PRICE: String
    ) {
        AppServiceLocator.launchApi.fetchUrl(
            wnurl
                .replace(
                    "\${AUCTION_ID}",
                    AUCTION_ID
                )
                .replace(
                    "\${AUCTION_PRICE}",
                    AUCTION_PRICE
                )
        ).enqueue(
            WinTrackCallback()
        )
    }

    /**
     * Uses the same {TS}-to-seconds substitution as reportClick. It is called with vurl[0] after
     * render start or image load.
     */
    private fun reportImpression(
        impressionId: String
    ) {
        AppServiceLocator.launchApi
            .fetchUrl(
                impressionId.replace(
                    "{TS}",
                    (System.currentTimeMillis() / 1000).toString()
                )
            )
            .enqueue(
                ImpressionTrackCallback()
            )
    }

    /**
     * Logs the status of a win report, or the stack trace on failure.
     */
    class WinTrackCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            println( "竞胜打点${response.code()}")
        }
    }

    /**
     * Logs the status of an impression report, or the stack trace on failure.
     */
    class ImpressionTrackCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            println( "展示打点${response.code()}")
        }
    }

    /**
     * Logs the status of a video event report, or the stack trace on failure.
     */
    class VideoTrackCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            println( "视频打点${response.code()}")
        }
    }

    /**
     * Logs the status of a jump report, or the stack trace on failure.
     */
    class ServerTrackCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            println( "调端打点${response.code()}")
        }
    }

    /**
     * Inflated for every item. The plain path needs iv_cover and tv_title from it; the ad paths
     * also look up tv_adBadge, and the video path also iv_video and iv_clickvideo.
     */
    override fun getLayoutId() = R.layout.item_common_banner_view_ad_item

    /**
     * A null or empty hc_ad_app_id takes the plain path. Otherwise flash is asserted non-null,
     * which holds because a null flash makes hc_ad_app_id null and sends it down the plain path.
     */
    override fun onBannerItemBound(banner: BGABanner, view: View, flash: Flash?, i: Int) {
        // 联动显示
        val hideTitle = flash?.video_cover.isNullOrEmpty()
        // hideTitle is true when video_cover is null or empty, and then flag 2 decides. showTitle
        // is only used on the plain path, so ad items never get a title from this method.
        val showTitle = if (hideTitle) DateFormatter.hasFlag(
            titleMode,
            2
        ) else DateFormatter.hasFlag(titleMode, 1)

        println("轮播图广告${flash?.ad_id}")
        if (flash?.hc_ad_app_id.isNullOrEmpty()) {
            val ivCover = view.findViewById<ImageView>(R.id.iv_cover)
            ivCover.setImageUrlOrRes(flash?.imge_url, R.drawable.video_detail_recommend)

            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            // Visibility is set on every plain bind, in both directions, while the text changes
            // only when the title is shown.
            tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE

            if (showTitle) {
                tvTitle.text = flash?.title
            }
        } else {
            requestHcAd(flash!!, view)
        }
    }

    /**
     * The badge is shown and the Call object is built on every bind, before anyone knows whether
     * an ad will arrive. The call is only enqueued while flash.firstHcAd is true.
     */
    fun requestHcAd(flash: Flash, view: View) {
        val context = view.context
        val dm = view.context.resources.displayMetrics
        val body = HcAdBody().apply {
            // The Android ID is used only when DeviceInfo.imei is null.
            ad_device_info.imei = DeviceInfo.imei ?: getAndroidId(view.context)
            ad_device_info.osv = Build.VERSION.RELEASE
            ad_device_info.os = "android"
            // Screen width and height come from display metrics as pixel counts written as
            // strings.
            ad_device_info.sw = "${dm.widthPixels}"
            ad_device_info.sh = "${dm.heightPixels}"
            ad_device_info.brand = Build.BRAND
            ad_device_info.device = Build.MODEL
            ad_device_info.access = NetworkTypeResolver.getNetworkType(context).toString()
            ad_app_info.fr = "android"
            ad_app_info.ua = "    "
            ad_app_info.pkg_name = context.packageName
            ad_app_info.pkg_ver = context.getVersionName()
            ad_app_info.app_name = flash.hc_ad_app_name
            // Holds at most one entry: the item's category when present, otherwise nothing.
            ad_app_info.category = arrayListOf<Int>().apply {
                flash.hc_ad_category?.toInt()?.let { add(it) }
            }
            // Only index 0 is filled, so HcAdBody must already hold at least one ad_pos_info
            // entry.
            ad_pos_info[0].req_cnt = 1
            ad_pos_info[0].slot_id = flash.ad_id
            ad_pos_info[0].media_slot_id = "yiketalks_app_banner_hc"
            ad_pos_info[0].slot_type = 0
        }
        // The JSON is UTF-8 encoded and copied after a 16-byte prefix. For example, 300 bytes of
        // JSON give a 316-byte packet with the JSON at offsets 16 to 315 and every prefix byte
        // zero except index 1.
        val byteArray = Gson().toJson(body).toByteArray(Charsets.UTF_8)
        val packetBytes = ByteArray(byteArray.size + 16).apply {
            // 16 字节协议头，第二个字节置为 2，其后为 JSON 数据
            this[1] = 2
        }
        System.arraycopy(byteArray, 0, packetBytes, 16, byteArray.size)

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = packetBytes.toRequestBody(mediaType)
        val hcAdCall =
            AppServiceLocator.launchApi.postUrl("https://hc-ssp.sm.cn/nativead", requestBody)
        val adBadge = view.findViewById<TextView>(R.id.tv_adBadge)
        adBadge.visibility = View.VISIBLE
        // Only the first bind of an item goes to the network. Later binds reuse the ad already
        // stored for that item.
        if (flash.firstHcAd) {
            hcAdCall.enqueue(
                object : retrofit2.Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>?,
                        response: retrofit2.Response<ResponseBody>
                    ) {
                        // A non-2xx response is dropped silently. firstHcAd stays true, so the
                        // next bind of this item requests again.
                        if (response.isSuccessful) {//成功
                            try {
                                val result = response.body()!!.bytes()
                                // 跳过前16字节，然后将剩余的字节解析为UTF-8字符串
                                val payloadSize = result.size - 16
                                val payloadBytes = ByteArray(payloadSize)
                                System.arraycopy(result, 16, payloadBytes, 0, payloadSize)
                                hcAd = Gson().fromJson(String(payloadBytes, Charsets.UTF_8), HcAd::class.java)
                                // The cache entry and the cleared flag are both set before
                                // bindHcAd runs, so an exception while binding does not cause
                                // another request for this item.
                                hcAdByFlash[flash] = hcAd!!
                                flash.firstHcAd = false
                                // Retrofit on Android delivers callbacks on the main thread by
                                // default, so the views can be touched here.
                                bindHcAd(flash, view, hcAd!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // On a transport failure firstHcAd stays true, so the next bind of this item
                    // tries again.
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                        t.printStackTrace()
                    }
                }
            )
        } else {
            // This binds the ad parsed for this item. If nothing has been parsed for it yet,
            // nothing happens.
            hcAdByFlash[flash]?.let { bindHcAd(flash, view, it) }
        }
    }
}
