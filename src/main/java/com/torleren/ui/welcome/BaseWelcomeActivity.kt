/*
 * Runs the splash screen: a full-screen activity plays a launch animation, then shows a launcher
 * image or video, a third-party ad view, or a server ad fetched over HTTP, and finally hands off
 * to skipToMain. The subclass supplies the presenter, which holds the launcher and ad data and
 * loads the image, and also decides where skipToMain goes. Control flows from startFrameCallback
 * to showLauncherAnimation and then to showLauncherOrAd, which picks one display path. Each path
 * either fails over to skipToMain or calls showLauncher or showCountdownLauncher, and those can
 * start a countdown that ends in skipToMain. The tracking helpers fill URL placeholders and send
 * fire-and-forget requests through AppServiceLocator.launchApi.
 */
package com.torleren.ui.welcome

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Choreographer
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.AwakenLifecycleTracker
import com.torleren.bean.launcher.HcAdBody
import com.torleren.bean.launcher.Launcher
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityWelcomeBinding
import com.torleren.lib_ad.DeviceInfo
import com.torleren.lib_ad.NetworkTypeResolver
import com.torleren.util.glide.GlideApp
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.versionName
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.view.CountdownTimer
import com.torleren.widget.CheckableImageButton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses provide the presenter and skipToMain, and they can override the frame callback and
 * the launch animation.
 */
abstract class BaseWelcomeActivity<Presenter : BaseWelcomePresenter<*>> : StatisticsActivity() {

    companion object {

        /**
         * 从其他页面返回时恢复倒计时的请求码
         */
        const val AD_REQUEST_CODE = 1
    }

    protected abstract val presenter: Presenter

    /**
     * Nullable binding: every UI method first reads it into a local and returns null (or just
     * returns) when it is missing, so a Unit? result of null means nothing ran.
     */
    protected var binding: ActivityWelcomeBinding? = null

    /**
     * Holds the video controller created in showLauncherMedia, so that other code in the module
     * can reach it after playback starts.
     */
    internal var launcherDownloader: BannerVideoController<Launcher>? = null

    /**
     * true，启动动画结束。
     */
    private var animationEnded = false

    /**
     * The running countdown. onActivityResult resumes it when the user comes back from a page
     * opened with AD_REQUEST_CODE.
     */
    private var countdownAnimator: Animator? = null

    var completedPlayCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cutout mode is set on the window attributes before the content is bound. With it,
        // the splash can draw into the short-edge display cutout on API 28 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        super.onCreate(savedInstanceState)

        binding = bindActivityWithBlock(R.layout.activity_welcome, ActivityWelcomeBinding::bind)

        // Immersive sticky full screen: the layout extends under both system bars and hides them,
        // and they reappear only for a short while after a swipe.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Animator.resume has no effect unless the animator is paused, so other request codes and
        // a countdown that is not paused are left untouched.
        if (requestCode == AD_REQUEST_CODE) {
            countdownAnimator?.resume()
        }
    }

    /**
     * 下一帧执行
     */
    protected open fun startFrameCallback() {
        // Runs on the next frame. If the launch animation has already finished (animationEnded),
        // it goes straight to the content. Otherwise it starts the animation, which then calls
        // showLauncherOrAd itself.
        Choreographer.getInstance().postFrameCallback {
            if (animationEnded) {
                showLauncherOrAd()
            } else {
                showLauncherAnimation()
            }
        }

    }

    override fun onDestroy() {
        binding?.run {
            // 释放掉视频播放器
            videoView.release(true)
            //防止界面销毁后 再回调导致异常
            adImage.animate().setListener(null).cancel()
        }
        super.onDestroy()
    }

    /**
     * The branch order matters. A launcher with hc_ad == 1 always wins, even if an ad exists. Next
     * comes an ad that cannot be cast to Launcher, which is shown as its own view. Then an ad that
     * can be cast is shown like a launcher. Then the plain launcher. With no launcher and no
     * usable ad, the screen is skipped. The scale reset to 1 undoes any leftover scale from the
     * launch animation. markWelcomeShown runs only in the hc_ad and plain-launcher branches.
     */
    protected fun showLauncherOrAd(): Unit? {
        val binding = binding ?: return null
        val launcher = presenter.launcher
        val ad = presenter.ad
        val adLauncher = ad?.castToNativeData(Launcher::class.java)
        return if (launcher != null && launcher.hc_ad == 1) {
            AwakenLifecycleTracker.markWelcomeShown()
            binding.adImage.scaleX = 1f
            binding.adImage.scaleY = 1f
            showHcAd(launcher)
        } else if (launcher != null && ad != null && adLauncher == null) {
            // When the ad's auto-play time runs out, the screen moves on to main.
            ad.setAutoPlayableAdTimeOverListener {
                skipToMain()
            }
            binding.adContainer.visibility = View.VISIBLE
            val addedAdView = ad.addToParent(binding.adContainer)
            if (addedAdView == null) {//广告无法添加时直接跳过
                skipToMain()
            } else {
                // isSDK = true, so no countdown or skip button is shown. The ad view handles its
                // own timing through the listener above.
                showLauncher(launcher, true, false)
            }
        } else if (adLauncher != null) {
            binding.adImage.scaleX = 1f
            binding.adImage.scaleY = 1f
            showLauncherMedia(adLauncher)
        } else if (launcher != null) {
            AwakenLifecycleTracker.markWelcomeShown()
            binding.adImage.scaleX = 1f
            binding.adImage.scaleY = 1f
            showLauncherMedia(launcher)
        } else {
            skipToMain()
            Unit
        }
    }

    /**
     * 跳过启动页, 处理不同业务的跳过.
     */
    internal abstract fun skipToMain()

    /**
     * Builds the ad request from device, app and slot data. The IMEI falls back to the Android ID
     * when DeviceInfo has none. The body is serialized with Gson and sent as UTF-8 JSON behind a
     * 16-byte header. AdLoadCallback handles the response with the binding, the badge view, the
     * launcher and the slot string.
     */
    private fun showHcAd(launcher: Launcher): Unit? {
        val binding = binding ?: return null
        val route = "https://hc-ssp.sm.cn/nativead"
        val metrics: DisplayMetrics = resources.displayMetrics
        val ad = HcAdBody()
        ad.ad_device_info.imei = DeviceInfo.imei ?: androidId
        ad.ad_device_info.osv = Build.VERSION.RELEASE
        ad.ad_device_info.os = "android"
        ad.ad_device_info.sw = metrics.widthPixels.toString()
        ad.ad_device_info.sh = metrics.heightPixels.toString()
        ad.ad_device_info.brand = Build.BRAND
        ad.ad_device_info.device = Build.MODEL
        ad.ad_device_info.access = NetworkTypeResolver.getNetworkType(this).toString()
        ad.ad_app_info.fr = "android"
        ad.ad_app_info.ua = "    "
        ad.ad_app_info.pkg_name = packageName
        ad.ad_app_info.pkg_ver = versionName
        ad.ad_app_info.app_name = launcher?.hc_ad_app_name
        ad.ad_app_info.category = ArrayList()
        // The category list gets at most one entry, hc_ad_category parsed with toInt, and stays
        // empty when the launcher has none.
        launcher?.hc_ad_category?.let { (ad.ad_app_info.category as ArrayList<Int>).add(it.toInt()) }
        // This assumes ad_pos_info already holds at least one element, because index 0 is written
        // without a check.
        ad.ad_pos_info[0].req_cnt = 1
        ad.ad_pos_info[0].slot_id = launcher?.ad_id
        ad.ad_pos_info[0].media_slot_id = "exampleapp_app_open_hc"
        ad.ad_pos_info[0].slot_type = 0
        val json = Gson().toJson(ad)
        val bytes = json.toByteArray(Charsets.UTF_8)

        // 前 16 字节为协议头，第 2 字节固定为 2
        val requestBytes = ByteArray(bytes.size + 16)
        requestBytes[1] = 2
        // The JSON starts at offset 16. For example, a 300-byte JSON body gives a 316-byte
        // request, with the JSON in bytes 16 to 315 and every header byte other than index 1 left
        // at 0.
        System.arraycopy(bytes, 0, requestBytes, 16, bytes.size)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

        AppServiceLocator.launchApi.postUrl(route, RequestBody.create(mediaType, requestBytes)).enqueue(
            AdLoadCallback(
                Charsets.UTF_8,
                this,
                binding,
                findViewById<TextView>(R.id.tv_adBadge), launcher,
                "exampleapp_app_open_hc"
            )
        )
        return Unit
    }

    /**
     * 显示倒计时和跳过按钮，图片开屏允许下载时显示保存按钮
     *
     * @param launcher   开屏控制数据
     * @param isImage    是否为图片开屏
     */
    private fun showLauncherOrImage(launcher: Launcher, isImage: Boolean): Unit? {
        val binding = binding ?: return null
        binding.countdownText.visibility = View.VISIBLE
        binding.skipButton.visibility = View.VISIBLE
        // The listener clears itself before skipping, so a second tap cannot call skipToMain
        // twice.
        binding.skipButton.setOnClickListener {
            binding.skipButton.setOnClickListener(null)
            skipToMain()
        }
        // Counts down launcher.time seconds and writes, for example, "3s" on each tick. When it
        // finishes it calls skipToMain. cancelOnDestroy ties the timer to this activity's
        // lifecycle.
        countdownAnimator = CountdownTimer.start(
            launcher.time,
            { seconds: Int -> binding.countdownText.text = "${seconds}s" },
            {
                skipToMain()
            }
        ).cancelOnDestroy(this)
        // The save button appears only for image launchers whose download flag is 1. If launch_img
        // is null, a tap does nothing and the button stays active.
        if (isImage && launcher.download == 1) {
            binding.saveImage.visibility = View.VISIBLE
            binding.saveImage.setOnClickListener {
                val launchImg = launcher.launch_img ?: return@setOnClickListener
                binding.saveImage.setOnClickListener(null)
                // commitAllowingStateLoss lets the save fragment be added even after the activity
                // state has been saved.
                supportFragmentManager.beginTransaction()
                    .add(LauncherSaveFragment.create(launchImg), "LauncherSaveFragment")
                    .commitAllowingStateLoss()
            }
        }
        return Unit
    }

    /**
     * 显示视频/图片
     * @param launcher 开屏数据
     * @param isSDK 是否为SDK广告，SDK广告不显示倒计时
     * @param isImage 是否为图片开屏
     */
    internal fun showLauncher(launcher: Launcher, isSDK: Boolean, isImage: Boolean): Unit? {
        val binding = binding ?: return null
        // Gives the window a white background behind the content. presenter.launch is told the
        // launcher is now on screen.
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        presenter.launch(this, launcher)
        findViewById<View>(R.id.welcome_channel)?.let {
            it.visibility = View.GONE
        }
        adjustImageRatio(launcher)
        if (!isSDK) showLauncherOrImage(launcher, isImage)
        return Unit
    }

    /**
     * Uses the measured sizes from the current layout. Suppose the root is 2000 px and adImage
     * ends at 1900 px: with a 120 px logo text, the 100 px gap is too small, so the logo is hidden
     * and the image is stretched to the parent bottom. Otherwise the image is held at 9:16 and the
     * logo is shown below it.
     */
    private fun adjustImageRatio(launcher: Launcher, ): Unit? {
        val binding = binding ?: return null
        val height = binding.root.measuredHeight
        val imageBottom = binding.adImage.bottom
        if (height - imageBottom < binding.thirdPartyLogoText.measuredHeight) {
            binding.thirdPartyLogoText.visibility = View.GONE
            val lp = binding.adImage.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = null
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Setting the (same) layout params again makes the changed constraint take effect on
            // the next layout pass.
            binding.adImage.layoutParams = binding.adImage.layoutParams
        } else {
            binding.thirdPartyLogoText.visibility = View.VISIBLE
            val lp = binding.adImage.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = "9:16"
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            binding.adImage.layoutParams = binding.adImage.layoutParams
        }
        return Unit
    }

    /**
     * 发送请求，检验上报apiDirectory
     *
     * @param apiDirectory
     */
    internal fun sendTrackingUrl(apiDirectory: String) {
        // {TS} is replaced with the time in whole seconds, so a clock at 5,250 ms gives "5".
        val apiDirectoryNew = apiDirectory.replace("{TS}", (System.currentTimeMillis() / 1000).toString())
        AppServiceLocator.launchApi.fetchUrl(apiDirectoryNew).enqueue(TrackingCallback())
    }

    /**
     * 获取android Id
     *
     * @return
     */
    private val androidId: String
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * 显示开屏倒计时。
     *
     * @param launcher
     * @param time
     */
    internal fun showCountdownLauncher(launcher: Launcher, time: Int): Unit? {
        val binding = binding ?: return null
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        presenter.launch(this, launcher)
        findViewById<View>(R.id.welcome_channel)?.let {
            it.visibility = View.GONE
        }

        adjustImageRatio(launcher)

        binding.countdownText.visibility = View.VISIBLE
        binding.skipButton.visibility = View.VISIBLE
        binding.skipButton.setOnClickListener(View.OnClickListener {
            it.setOnClickListener(null)
            skipToMain()
        })

        countdownAnimator = CountdownTimer.start(
            time,
            { seconds: Int -> binding.countdownText.text = "${seconds}s" },
            {
                skipToMain()
            }
        ).cancelOnDestroy(this)
        return Unit
    }

    /**
     * The content is shown only once the media is ready: either Glide delivers the image or the
     * video controller reports it can play. Any failure or unknown upload type goes to skipToMain.
     */
    private fun showLauncherMedia(launcher: Launcher): Unit? {
        val binding = binding ?: return null
        if (launcher.uploadtype == Launcher.TYPE_IMAGE) {
            GlideApp.with(this)
                .load(launcher.launch_img)
                .override(Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {//没加载出来
                        skipToMain()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {//加载出来了
                        showLauncher(launcher, false, true)
                        return false
                    }
                })
                .into(binding.adImage)
        } else if (launcher.uploadtype == Launcher.TYPE_VIDEO) {
            // The controller is created with enabled set to false and stored in the field, then
            // asked to play into videoView, with adImage as the second view.
            val launcherDownloader = BannerVideoController<Launcher>(
                this,
                PlayUrlTransform.LAUNCHER
            )
            launcherDownloader.enabled = false
            this.launcherDownloader = launcherDownloader

            binding.videoView.visibility = View.VISIBLE
            if (!launcherDownloader.tryPlay(binding.videoView, binding.adImage, launcher, {
                    // The mute toggle is offered only when is_voice == 1. Playback always starts
                    // muted, and checking the button turns audio on.
                    binding.muteButton.visibility = if (launcher.is_voice == 1) View.VISIBLE else View.GONE
                    binding.muteButton.setOnCheckedChangeListener { _: CheckableImageButton, isChecked: Boolean ->
                        binding.videoView.setEnableAudio(isChecked)
                    }
                    binding.muteButton.isChecked = false
                    //静音
                    binding.videoView.setEnableAudio(false)

                    showLauncher(launcher, false, false)
                }, {})) {//没有视频数据
                skipToMain()
            }
        } else {//没有开屏类型，直接跳过
            skipToMain()
        }
        return Unit
    }


    /**
     * 接收发送的URL请求
     */
    private class TrackingCallback : Callback<ResponseBody> {
        /**
         * Logs the HTTP status code. Failed requests are ignored.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            println("点击打点" + response.code())
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        }
    }

    /**
     * 开屏媒体启动动画
     */
    protected open fun showLauncherAnimation() {
        val binding = binding ?: return
        // The pivot is set to the bottom centre, so the scale animation is anchored there. If
        // adImage has not been laid out yet, a one-shot layout listener sets the pivot once its
        // size is known.
        if (ViewCompat.isLaidOut(binding.adImage) && !binding.adImage.isLayoutRequested) {
            binding.adImage.pivotY = binding.adImage.measuredHeight.toFloat()
            binding.adImage.pivotX = (binding.adImage.measuredWidth / 2).toFloat()
        } else {
            binding.adImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    binding.adImage.pivotY = binding.adImage.measuredHeight.toFloat()
                    binding.adImage.pivotX = (binding.adImage.measuredWidth / 2).toFloat()
                }

            })
        }
        // A 3000 ms scale animation. When it ends, the content is shown only if the activity is
        // resumed. Otherwise animationEnded stays true, and a later startFrameCallback call goes
        // straight to showLauncherOrAd.
        binding.adImage.animate()
            .scaleXBy(1f)
            .scaleX(1f)
            .scaleYBy(1f)
            .scaleY(1f)
            .setDuration(3000)
            .withEndAction {
                animationEnded = true
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    showLauncherOrAd()
                }
            }
            .start()
        // The image load starts while the animation is still running, so the media can be ready by
        // the time it ends.
        notifyViewSize()
    }

    /**
     * 布局完成后按视图尺寸通知加载开屏图片
     */
    private fun notifyViewSize(): Unit? {
        val binding = binding ?: return null
        // The presenter gets adImage's measured width and height, right away if layout is done or
        // otherwise from a layout listener that removes itself after the first call.
        if (ViewCompat.isLaidOut(binding.adImage) && !binding.adImage.isLayoutRequested) {
            presenter.loadLaunchImage(this, binding.adImage.measuredWidth, binding.adImage.measuredHeight)
        } else {
            binding.adImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    presenter.loadLaunchImage(
                        this@BaseWelcomeActivity,
                        binding.adImage.measuredWidth,
                        binding.adImage.measuredHeight
                    )
                }
            })
        }
        return Unit
    }

    override fun finish() {
        super.finish()
        // Sets a fade-in/fade-out transition for leaving the splash screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * 发送scheme跳转的请求
     *
     * @param apiTencent 对应参数
     * @param appCode    本应用appcode
     * @param type       跳转类型
     */
    internal fun sendSchemeClickTrack(apiTencent: String, appCode: Int, type: Int) {
        // Division binds tighter than +, so clickstm is in seconds: 5,250 ms is appended as "5".
        val directory = (("$apiTencent&event=scheme&appcode=$appCode&jump_type=$type&clickstm=" + System.currentTimeMillis()
                / 1000))
        AppServiceLocator.launchApi.fetchUrl(directory).enqueue(ClientTrackCallback())
    }

    /**
     * 打开浏览器
     */
    internal fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // Checking resolveActivity first avoids ActivityNotFoundException when no app can handle
        // the URL. In that case only a log line is printed.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            println("未找到浏览器应用")
        }
    }

    /**
     * 跳转深链
     */
    internal fun openAppScheme(appScheme: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appScheme))

        // Returns true only when an activity was found and started, so the caller can try another
        // target when it gets false.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            return true
        }

        return false
    }

    /**
     * 跳转其他应用商店
     */
    internal fun openStore(storeUrl: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))

        // Works like openAppScheme: true means the store link was opened, and false means nothing
        // can handle it.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            return true
        }

        return false
    }

    /**
     * @param beaconUrl 信标上报地址
     * @param eid       事件ID
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @param totalTime 播放总时间
     * @param endType   结束类型
     */
    internal fun sendTrack(beaconUrl: String?, eid: Int, beginTime: Int, endTime: Int, totalTime: Int, endType: Int) {
        // A null beacon URL means nothing is sent.
        if (beaconUrl == null) {
            return
        }
        var trackUrl: String = beaconUrl
        trackUrl = trackUrl.replace("{TS}", (System.currentTimeMillis() / 1000).toString())
        // eventData is a comma-separated list: the current time in milliseconds, then beginTime,
        // endTime, totalTime and endType. {TS} above, by contrast, is in seconds.
        trackUrl = (trackUrl + "&eid=" + eid + "&eventData="
                + System.currentTimeMillis() + "," + beginTime + "," + endTime + "," + totalTime + "," + endType)

        AppServiceLocator.launchApi.fetchUrl(trackUrl).enqueue(VideoTrackCallback())
    }


    /**
     * 通知竞价成功。
     */
    private class WinTrackCallback : Callback<ResponseBody> {
        /**
         * Both callbacks are empty, so the result of the win notice is ignored.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        }
    }

    /**
     * 发送展示URL
     *
     * @param apiDirectory 展示
     */
    internal fun sendImpressionTrack(apiDirectory: String) {
        // {TS} is filled with the time in seconds, as in sendTrackingUrl, and
        // ExposureTrackCallback handles the result.
        val directory = apiDirectory.replace("{TS}", (System.currentTimeMillis() / 1000).toString())
        AppServiceLocator.launchApi.fetchUrl(directory).enqueue(ExposureTrackCallback())
    }

    /**
     * 发送交易URL
     *
     * @param apiDirectory    交易URL
     * @param auctionPost     竞品
     * @param auctionPriceNew 竞价
     */
    internal fun sendAuctionTrack(apiDirectory: String, auctionPost: String, auctionPriceNew: String) {
        // The escaped dollars match the literal placeholders ${AUCTION_ID} and ${AUCTION_PRICE}.
        // Unlike the other trackers, this URL gets no {TS} substitution.
        val directory = apiDirectory.replace("\${AUCTION_ID}", auctionPost).replace("\${AUCTION_PRICE}", auctionPriceNew)

        AppServiceLocator.launchApi.fetchUrl(directory).enqueue(WinTrackCallback())
    }
}
