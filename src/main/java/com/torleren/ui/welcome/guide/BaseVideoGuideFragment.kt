/*
 * Plays one looping guide video per page: each resume copies the named asset into the cache
 * directory on the IO dispatcher when no copy exists there, then passes the cached path to the
 * subclass's BannerVideoView; each pause releases that view. Subclasses give the asset name and
 * must have their view bound before onResume.
 */
package com.torleren.ui.welcome.guide

import android.content.Context
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.widget.video.BannerVideoView
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频引导Fragment基类
 */
abstract class BaseVideoGuideFragment(private val fileName: String) : BaseFragment() {

    override fun onResume() {
        super.onResume()
        with(coroutineScope) {
            launch {
                val videoPath = withContext(Dispatchers.IO) {
                    // 拷贝视频到cacheDir 如果不存在
                    resolveVideoPath(requireContext(), fileName)
                }
                getVideoView().play(videoPath, { getVideoView().videoView?.setLooping(true) }) {}
            }
        }
    }

    /**
     * 从 asset 拷贝到 cache，返回缓存文件路径
     */
    private fun resolveVideoPath(context: Context, fileName: String): String {
        val file = File(context.cacheDir, fileName)
        // A file already in the cache is returned without checking its contents, so later resumes
        // skip the copy.
        if (file.exists()) return file.path
        context.assets.open(fileName).use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file.path
    }

    override fun onPause() {
        super.onPause()
        getVideoView().release(true)
    }

    abstract fun getVideoView(): BannerVideoView
}
