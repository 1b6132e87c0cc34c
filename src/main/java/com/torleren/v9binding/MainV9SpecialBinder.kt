/*
 * Binds one home-screen section item, either as a plain cover-and-title card or as a native ad
 * fetched over the network when the bean carries an ad app id. For ad items, requestHcAd
 * serialises an HcAdBody with Gson, puts a 16-byte header in front of it and posts it.
 * HcAdCallback strips the same 16 bytes from the reply and renders the first ad as a video or an
 * image. Once the media is ready, each path sends win-notice and show tracking requests and
 * installs a click handler. That handler tries two app schemes, then a store link, then a web
 * page, and reports which one succeeded. The root view's tag under R.id.tv_adBadge holds the call
 * in flight, so a late reply for a recycled row is dropped.
 */
package com.torleren.v9binding

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppServiceLocator
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.bean.launcher.Ad
import com.torleren.bean.launcher.AdHcVideoUrlBean
import com.torleren.bean.launcher.HcAd
import com.torleren.bean.launcher.HcAdBody
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9SpecialBinding
import com.torleren.lib_ad.DeviceInfo
import com.torleren.lib_ad.NetworkTypeResolver
import com.torleren.lib_ijkhelper.widget.IjkBannerVideoView
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.getVersionName
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.widget.video.BannerVideoView
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Abstract, so only a subclass can be instantiated and registered; it inflates
 * ItemMainV9SpecialBinding for each MainSectionBean.
 */
abstract class MainV9SpecialBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9SpecialBinding>(ItemMainV9SpecialBinding::inflate) {

    // 视频播放完成次数
    var playCount = 0

    /**
     * Replaces every {TS} with the current Unix time in whole seconds (a clock of 12345678 ms
     * gives 12345), then fires the request without waiting for or using the result.
     */
    private fun sendClickTrack(url: String) {
        val finalUrl = url.replace("{TS}", (System.currentTimeMillis() / 1000).toString())
        AppServiceLocator.launchApi
            .fetchUrl(finalUrl)
            .enqueue(ClickTrackCallback())
    }

    /**
     * Only logs the HTTP status; a failure prints the stack trace and nothing is retried.
     */
    private class ClickTrackCallback : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            println("点击打点" + response.code())
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

    }

    /**
     * Supplies the secure Android ID, which requestHcAd uses when DeviceInfo.imei is null.
     */
    private fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    private fun requestHcAd(bean: MainSectionBean, context: Context,
                            holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpecialBinding>) {
        val displayMetrics = context.resources.displayMetrics

        val hcAdBody = HcAdBody().apply {
            // ===== Device Info =====
            ad_device_info.apply {
                // The fallback applies only when imei is null; a non-null value, even an empty
                // one, is sent as is.
                imei = DeviceInfo.imei ?: getAndroidId(context)// 设备唯一标识
                osv = Build.VERSION.RELEASE
                os = "android"
                // Screen size is sent as decimal strings of the raw pixel counts, e.g. "1080" and
                // "2340".
                sw = displayMetrics.widthPixels.toString()
                sh = displayMetrics.heightPixels.toString()
                brand = Build.BRAND
                device = Build.MODEL
                access = NetworkTypeResolver.getNetworkType(context).toString()
            }

            // ===== App Info =====
            ad_app_info.apply {
                fr = "android"
                ua = "    "
                pkg_name = context.packageName
                pkg_ver = context.getVersionName()
                app_name = bean.hc_ad_app_name
            }
            // The category list is replaced with a fresh list that gets at most one entry, and it
            // stays empty when hc_ad_category is null.
            ad_app_info.category = ArrayList()
            bean.hc_ad_category?.toInt()?.let {
                (ad_app_info.category as ArrayList<Int>).add(it)
            }

            // ===== Position Info =====
            ad_pos_info[0].apply {
                // Writes into the element that HcAdBody already holds at index 0 and asks for a
                // single ad for bean.ad_id.
                req_cnt = 1
                slot_id = bean.ad_id
                media_slot_id = "yiketalks_app_msg_hc"
                slot_type = 0
            }
        }

        // The body sent is a 16-byte header followed by the UTF-8 JSON, so a 100-byte JSON gives a
        // 116-byte body.
        val jsonString = Gson().toJson(hcAdBody)

        val charset = Charsets.UTF_8 // 使用 UTF-8 编码
        val jsonBytes = jsonString.toByteArray(charset)
        // 转为字节数组
        // 添加前 16 字节为 0x00
        val bytes = ByteArray(16 + jsonBytes.size)
        // Every header byte stays zero, as ByteArray creates it, except the second one, which is
        // set to 2.
        bytes[1] = 0x02 // 设置第 2 个字节为 2
        // 将 jsonString 的字节数组复制到 bytes 的第 17 个位置
        System.arraycopy(jsonBytes, 0, bytes, 16, jsonBytes.size)

        // 创建 RequestBody
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, bytes)

        val adCall = AppServiceLocator.launchApi.postUrl("https://hc-ssp.sm.cn/nativead", requestBody)

        // 可视化广告标
        holder.binding.root.findViewById<TextView>(R.id.tv_adBadge).visibility = View.VISIBLE

        // The tag is compared by identity in HcAdCallback.onResponse. A later bind overwrites it,
        // and a non-ad bind clears it, so only the newest call for this view can render.
        holder.binding.root.setTag(R.id.tv_adBadge, adCall)
        // The same constant used as media_slot_id is passed as the auction id that sendWinNotice
        // substitutes into the win-notice URL.
        adCall.enqueue(HcAdCallback(charset, context,holder,this,"yiketalks_app_msg_hc"))
    }

    // 媒体展示打点
    private class ShowTrackCallback : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            println("展示打点" + response.code())
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

    }

    // 调端打点
    private class SchemeTrackCallback : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            println("调端打点" + response.code())
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

    }

    // 竞胜打点
    private class WinNoticeCallback : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            println("竞胜打点" + response.code())
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

    }


    //video打点回调
    private class VideoTrackCallback : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            println("视频打点" + response.code())
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

    }

    /**
     * Holds the holder, binder and context until the call finishes; every UI change happens only
     * after the stale-call check below.
     */
    private class HcAdCallback(private val charset: Charset, private val context: Context,private val holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpecialBinding>,private val binder:MainV9SpecialBinder,private val auctionId:String) : Callback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>) {
            // Drops the reply if the view has since been rebound to another call or to a non-ad
            // item.
            if (holder.binding.root.getTag(R.id.tv_adBadge) !== call) return
            // Non-2xx replies are ignored without any UI change, as are network failures, which
            // only print.
            if (response.isSuccessful) {
                try {
                    // 假设响应信息在响应体中
                    val responseBytes = response.body()?.bytes()
                    // Removes the 16-byte header that mirrors the request framing. A null body or
                    // a reply shorter than 16 bytes throws, and the catch below then swallows it,
                    // leaving the row as it was.
                    val receivedData = responseBytes!!.copyOfRange(16, responseBytes.size)
                    val receivedString = String(receivedData, charset)
                    val hcAdResponse = Gson().fromJson(receivedString, HcAd::class.java)
                    // Renders only when code parses to 0; a missing or non-numeric code gives null
                    // and skips rendering.
                    if (hcAdResponse.code?.toIntOrNull() == 0) {
                        // Only the first ad of the first slot is used; every other entry is
                        // ignored.
                        hcAdResponse.slot_ad?.firstOrNull()?.ad?.firstOrNull()?.also { ad ->

                                if(ad.ad_content.video_aliyun != null){
                                    // 处理有 video 的情况
                                    val hcVideoUrl = Gson().fromJson(ad.ad_content.video_aliyun, AdHcVideoUrlBean::class.java)
                                    val controller = BannerVideoController(
                                        context,
                                        PlayUrlTransform.COURSE
                                    ).apply {
                                        enabled = false
                                    }
                                    // In the video path ivCover is shown because it is passed to
                                    // startPlayback as the cover, while the ad image view is
                                    // hidden.
                                    holder.binding.ivCover.visibility = View.VISIBLE
                                    holder.binding.ivHcCover.visibility = View.INVISIBLE
                                    // A mutable holder, so the ready and completion lambdas both
                                    // reach the same video view.
                                    val bannerVideoView = Ref.ObjectRef<BannerVideoView?>().apply {
                                        element = holder.binding.videoView
                                    }
                                    // The first callback reports the impression through
                                    // onVideoReady; the second only logs.
                                    controller.startPlayback(
                                        bannerVideoView.element!!,
                                        hcVideoUrl.FD,
                                        false,
                                        holder.binding.ivCover,
                                        { binder.onVideoReady(bannerVideoView,binder,ad,auctionId) },//上报广告展示
                                        { binder.logVideoPlay() }
                                    )
                                    // Set completion listener for BannerVideoView
                                    bannerVideoView.element?.videoView?.setOnCompletionListener { mp->
                                        binder.onVideoCompleted(binder,ad,bannerVideoView.element!!.videoView!!,mp)
                                    }


                                    // The click overlay gets its handler per response; bindItem
                                    // clears it again for non-ad rows.
                                    holder.binding.clickVideo.setOnClickListener {
                                        binder.onBannerClick(binder,ad,context,it)
                                    }

                                } else {
                                    // The image path hides ivCover and shows ivHcCover.
                                    holder.binding.ivCover.visibility = View.INVISIBLE
                                    holder.binding.ivHcCover.visibility = View.VISIBLE
                                    // Loads at original size. Impression tracking and the click
                                    // handler are added only in
                                    // AdImageLoadListener.onResourceReady, so a failed load sends
                                    // no tracking and leaves the image without a handler.
                                    holder.binding.ivHcCover
                                        .requestManagerFor()
                                        .load(ad.ad_content.img_1)
                                        .override(Target.SIZE_ORIGINAL)
                                        .addListener(AdImageLoadListener(binder,ad,auctionId,holder))
                                        .into(holder.binding.ivHcCover)

                                }
                        }
                    }

                } catch (e: Exception) {
                }
            }
        }

        /**
         * Only prints; the ad badge set visible in requestHcAd stays visible.
         */
        override fun onFailure(call: Call<ResponseBody?>?, t: Throwable) {
            t.printStackTrace()
        }
    }



    /**
     * Rows with a non-empty hc_ad_app_id take the ad path and return before the title, count and
     * cover below are set.
     */
    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpecialBinding>,
        bean: MainSectionBean,
    ) {
        val adAppId = bean.hc_ad_app_id
        if (!adAppId.isNullOrEmpty()) {
            // Clears the title background only for ad rows.
            holder.binding.tvTitle.background = null
            requestHcAd(bean, holder.context,holder)
            return;
        }
        // Resets all ad-related state so a recycled ad row shows as a plain card. Clearing the tag
        // also makes any pending ad reply for this view be discarded.
        holder.binding.apply {
            root.setTag(R.id.tv_adBadge, null)
            root.findViewById<TextView>(R.id.tv_adBadge).visibility = View.GONE
            ivHcCover.visibility = View.INVISIBLE
            ivHcCover.setOnClickListener(null)
            clickVideo.setOnClickListener(null)
            clickVideo.isClickable = false
            ivCover.visibility = View.VISIBLE
            ivCover.setImageUrlOrRes(
                bean.cover,
                R.drawable.video_detail_recommend
            )
            tvViewCount.text = bean.video_number
            tvTitle.text = bean.title
        }
    }




    /**
     * Same {TS} substitution as sendClickTrack; the response only logs.
     */
    private fun sendShowTrack(url: String) {
        // 动态替换时间戳
        val finalUrl = url.replace("{TS}", (System.currentTimeMillis() / 1000).toString())
        AppServiceLocator.launchApi
            .fetchUrl(finalUrl)
            .enqueue(ShowTrackCallback())
    }

    /**
     * The backslash makes Kotlin treat the dollar sign literally, so the placeholders replaced are
     * the text ${AUCTION_ID} and ${AUCTION_PRICE}.
     */
    private fun sendWinNotice(url: String, auctionId: String, bidPrice: String) {
        // 替换竞价 ID 与竞价价格
        val finalUrl = url
            .replace("\${AUCTION_ID}", auctionId)
            .replace("\${AUCTION_PRICE}", bidPrice)
        AppServiceLocator.launchApi
            .fetchUrl(finalUrl)
            .enqueue(WinNoticeCallback())
    }


    /**
     * Starts the activity only if some activity resolves the URI; false lets the caller fall
     * through to the next option.
     */
    private fun tryOpenMarket(context: Context, storeUrl: String) : Boolean{
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
        return if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * Same resolve-then-start logic as tryOpenMarket; the callers use it for both scheme fields.
     */
    private fun tryOpenScheme(context: Context, appScheme: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appScheme))
        return if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * Returns nothing, so callers can't tell whether a browser opened; when none resolves, it only
     * prints.
     */
    private fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW,Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)  // 启动系统默认浏览器
        } else {
            println("未找到浏览器应用")
        }
    }

    /**
     * The parameters are appended starting with "&", so scheme_url must already carry a query
     * string. clickstm is the Unix time in seconds.
     */
    private fun sendSchemeEvent(scheme_url: String,appcode:Int,jump_type:Int) {
        val trackUrl = scheme_url+"&event=scheme&appcode=$appcode&jump_type=$jump_type"+"&clickstm="+(System.currentTimeMillis() / 1000)
        AppServiceLocator.launchApi
            .fetchUrl(trackUrl)
            .enqueue(SchemeTrackCallback())
    }

    /**
     * A null URL sends nothing.
     */
    private fun sendVideoTrack(url: String?, eid: Int, position: Int, duration: Int, video_stay_time: Int, viewCount: Int) {
        if (url == null) return
        // 动态替换时间戳
        var finalUrl = url.replace("{TS}", (System.currentTimeMillis() / 1000).toString())
        // eventData carries, in this order, the time in milliseconds, position, duration, stay
        // time and count.
        finalUrl += "&eid=$eid&eventData=${System.currentTimeMillis()},${position},${duration},${video_stay_time},${viewCount}"
        AppServiceLocator.launchApi
            .fetchUrl(finalUrl)
            .enqueue(VideoTrackCallback())
    }

    private class AdImageLoadListener(private val binder:MainV9SpecialBinder,private val ad:Ad,private val auctionId:String,private val holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpecialBinding>) :
        RequestListener<Drawable> {
        /**
         * Returning false leaves failure handling to Glide; no tracking is sent.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ) = false // 返回false允许Glide显示错误占位图

        override fun onResourceReady(
            resource: Drawable, // 已加载的图片资源
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource, // 数据来源（内存/磁盘）
            isFirstResource: Boolean,
        ): Boolean {
            // The win notice and show track fire each time Glide delivers the resource, using the
            // first vurl entry.
            binder.sendWinNotice(ad.wnurl,auctionId,ad.ad_content.dsp_bid_price)
            binder.sendShowTrack(ad.vurl[0])
            holder.binding.ivHcCover.setOnClickListener { binder.onImageAdClick(binder,ad,holder,it) }
            // False lets Glide set the drawable into the target as usual.
            return false
        }

    }

    /**
     * The click track is sent first, then the options are tried in order. A successful scheme
     * reports (0, 3), the store link reports (1, 3), and the fallback reports (5, 1) before
     * opening the first turl.
     */
    private fun onImageAdClick(binder: MainV9SpecialBinder,
                               ad: Ad,
                               holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpecialBinding>, view: View) {
            binder.sendClickTrack(ad.curl[0])
            if (!ad.ad_content.scheme_url_ad.isNullOrEmpty() &&
                binder.tryOpenScheme(holder.context, ad.ad_content.scheme_url_ad)) {
                binder.sendSchemeEvent(ad.scheme_feedback_url,
                    0, 3)
                println("跳转到客户端成功")
                return
            }
            // 尝试唤起应用
            if (!ad.ad_content.scheme.isNullOrEmpty() &&
                binder.tryOpenScheme(holder.context, ad.ad_content.scheme)) {
                binder.sendSchemeEvent(ad.scheme_feedback_url,
                    0, 3)
                println("跳转到客户端成功")
                return
            }

            // 尝试跳转应用商店

            if (!ad.ad_content.market_direct_url.isNullOrEmpty() &&
                binder.tryOpenMarket(holder.context, ad.ad_content.market_direct_url)) {
                binder.sendSchemeEvent(ad.scheme_feedback_url,
                    1, 3)
                println("跳转到应用商店成功")
                return
            }
            // Reached when every earlier option is empty or unresolved; the report goes out before
            // openUrl, whether or not a browser is found.
            binder.sendSchemeEvent(ad.scheme_feedback_url,
                5, 1)
            // 跳转H5页面
            binder.openUrl(holder.context, ad.turl[0])
            println("跳转到 H5 页面成功")
    }

    /**
     * 视频广告准备就绪回调
     * @param bannerVideoView 视频广告视图
     * @param ad 广告数据
     */
    private fun onVideoReady(bannerVideoView: Ref.ObjectRef<BannerVideoView?>,binder:MainV9SpecialBinder,ad:Ad,auctionId:String) {
        // 广告准备好了播放
        bannerVideoView.element?.videoView?.apply {
            // 直接设置播放器参数
            setAspectRatio(0)
            // Looping is switched on as soon as the player is ready.
            setLooping(true)
        }
        // 上报广告展示
        binder.sendWinNotice(ad.wnurl,auctionId,ad.ad_content.dsp_bid_price)
        binder.sendShowTrack(ad.vurl[0])
        // The start event is sent with position, duration, stay time and count all zero.
        val duration = 0
        val starttime = 0
        val vst = 0
        val effectiveTimes = 0
        binder.sendVideoTrack(ad.video_play_url,1002,starttime,duration,vst,effectiveTimes)
    }

    private fun onVideoCompleted(binder:MainV9SpecialBinder,ad: Ad,videoView: IjkBannerVideoView,mediaPlayer: IMediaPlayer?) {
        // 视频播放完成后，记录广告播放次数
        binder.playCount++
        val duration = videoView.duration / 1000
        // Values come in whole seconds; videoView reports milliseconds.
        val starttime = videoView.currentPosition / 1000
        // Playback time across completions: with playCount 2 and a 30000 ms duration, this gives 2
        // * 30000 / 1000 = 60.
        val vst = binder.playCount * videoView.duration / 1000
        val effectiveTimes = binder.playCount
        binder.sendVideoTrack(ad.video_play_url,6,starttime,duration,vst,effectiveTimes)
    }

    // 视频开始播放时记录日志
    private fun logVideoPlay(){
        // Only logs.
        Log.i("video","video play")
    }

    /**
     * The same chain as onImageAdClick, but with the context passed in directly; a change to one
     * order or code pair should be made in both.
     */
    private fun onBannerClick(binder:MainV9SpecialBinder,ad:Ad,context:Context,view: View){
            binder.sendClickTrack(ad.curl[0])
            if (!ad.ad_content.scheme_url_ad.isNullOrEmpty() &&
                binder.tryOpenScheme(context, ad.ad_content.scheme_url_ad)) {
                binder.sendSchemeEvent(ad.scheme_feedback_url,
                    0, 3)
                println("跳转到客户端成功")
                return
            }
            // 尝试唤起应用
            if (!ad.ad_content.scheme.isNullOrEmpty() &&
                binder.tryOpenScheme(context, ad.ad_content.scheme)) {
                binder.sendSchemeEvent(ad.scheme_feedback_url,
                    0, 3)
                println("跳转到客户端成功")
                return
            }

            // 尝试跳转应用商店

            if (!ad.ad_content.market_direct_url.isNullOrEmpty() &&
                binder.tryOpenMarket(context, ad.ad_content.market_direct_url)) {
                binder.sendSchemeEvent(ad.scheme_feedback_url,
                    1, 3)
                println("跳转到应用商店成功")
                return
            }
            binder.sendSchemeEvent(ad.scheme_feedback_url,
                5, 1)
            // 跳转H5页面
            binder.openUrl(context, ad.turl[0])
            println("跳转到 H5 页面成功")
    }
}
