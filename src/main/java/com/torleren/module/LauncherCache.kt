/*
 * Keeps one launcher, a splash ad, as gzip JSON in the app's cache directory. showLauncher decides
 * whether to store, keep or clear it from the launcher's kind. Full-screen and ad-id launchers are
 * saved at once, while video and image ones are saved only after their media has been preloaded.
 * getValidLauncher reads the entry back and drops it when it is expired or used up, and
 * decrementSeeRule counts down the remaining showings.
 */
package com.torleren.module

import android.content.Context
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.launcher.Launcher
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.viewModel.withHttpScheme
import java.io.File

object LauncherCache : LocalJsonCache<Launcher>(
    serializer = GsonConverter.createGzipConverter(),
    fileName = "launcherPicture.json"
) {

    /**
     * 缓存一个启动图
     */
    @JvmStatic
    fun showLauncher(context: Context, launcher: Launcher?, showCache: Boolean = true) {
        // A null launcher means none is offered, so the stored one is cleared unless showCache is
        // false.
        if (launcher == null) {
            if (showCache) clearCache(context)
            return
        }

        if (launcher.hc_ad == 1) { // 全屏广告
            // Full-screen launchers are saved directly, with no preload and no comparison against
            // the old entry.
            saveToFile(context, launcher)
        } else { // 常规广告
            // The old entry is compared and cleared only when showCache is set. An unchanged
            // regular launcher keeps its file, including any seerule count already decremented.
            if (showCache) {
                val preLauncher = getCachedLauncher(context)
                // 同一启动页且启动页为常规，可忽略之后的处理。
                if (preLauncher?.id == launcher.id && preLauncher.hc_ad == 0) {
                    return
                }
                clearCache(context)
            }

            if (launcher.ad_id?.isAdIdAvailable() == true) { // 后台广告
                saveToFile(context, launcher)
            } else if (launcher.uploadtype == Launcher.TYPE_VIDEO) { // 视频广告
                // When showCache is false no callback is passed, so the preload result never
                // touches the cache. The callback captures the application context rather than the
                // context that was passed in.
                val callback: ((Launcher, Boolean) -> Unit)? = if (!showCache) null else context.applicationContext.let { applicationContext ->
                    { _: Launcher, success: Boolean ->
                        if (success) {
                            saveToFile(applicationContext, launcher)
                        } else {
                            clearCache(applicationContext)
                        }
                    }
                }

                BannerVideoController.preload(context, transform = PlayUrlTransform.LAUNCHER, collection = listOf(launcher), callback = callback)
            } else if (launcher.uploadtype == Launcher.TYPE_IMAGE) { // 图片
                // The URL is normalised and blank URLs are skipped. launch_img is overwritten so
                // that the saved copy holds the normalised URL.
                withHttpScheme(launcher.launch_img)?.takeIf { it.isNotBlank() }?.let {
                    launcher.launch_img = it
                    requestManagerFor(context).download(it)
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                                if (showCache) clearCache(context)
                                // Returning false lets Glide carry on with its normal failure
                                // handling.
                                return false
                            }

                            override fun onResourceReady(
                                resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                if (showCache) saveToFile(context, launcher)
                                return false
                            }
                        }).preload()
                }
            }
        }
    }

    /**
     * etime is in seconds, so etime 100 expires at 100000 ms. An etime of 0 or below means the
     * launcher never expires. A seerule of 0 means its showings are used up.
     */
    @JvmStatic
    fun getValidLauncher(context: Context): Launcher? = getCachedLauncher(context)?.let {
        // 已过期
        if (it.etime > 0 && it.etime * 1000L <= System.currentTimeMillis()) null
        // seeRule 的 -1 相当于无限。
        else if (it.seerule == 0) null
        // 有效
        else it
    }

    private fun getCachedLauncher(context: Context): Launcher? = loadFromFile(context)

    @JvmStatic
    fun decrementSeeRule(context: Context, launcher: Launcher) {
        // A seerule of 0 is already exhausted and a negative one is unlimited, so neither changes.
        // A value of 1 becomes 0 and is saved, and getValidLauncher then returns null.
        if (launcher.seerule <= 0) return
        --launcher.seerule
        saveToFile(context, launcher)
    }

    override fun getFile(context: Context, fileName: String): File {
        // Overrides the location so the file lives in cacheDir, which Android may purge.
        return File(context.cacheDir, fileName)
    }

}
