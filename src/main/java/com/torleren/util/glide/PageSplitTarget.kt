/*
 * Acts as a Glide target that receives a downloaded image file and cuts it into horizontal strips
 * of pageHeight pixels each. onResourceReady starts a coroutine on the main thread, which runs
 * splitIntoPages on Dispatchers.IO. It appends the returned bitmaps to the shared bitmaps list and
 * hands that list to onPagesLoaded. onDestroy cancels the job behind this scope, so a pending
 * split or callback is dropped. The companion object reports GPU size limits read through EGL or
 * GLES.
 */
package com.torleren.util.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.opengl.GLES10
import android.opengl.GLES20
import android.os.Build
import androidx.annotation.IntRange
import androidx.annotation.WorkerThread
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 加载一张长图并按位图剪切的高度(即[pageHeight])进行切割成一页页。
 */
abstract class PageSplitTarget(@IntRange(from = 1, to = 4096) private val pageHeight: Int) : CustomTarget<File>(), CoroutineScope {
    /**
     * Parent of every coroutine launched from this target; because it is a SupervisorJob, one
     * failing child does not cancel its siblings.
     */
    private var job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Pages from each load are appended here, and this same list object is what onPagesLoaded
     * receives.
     */
    private val bitmaps = mutableListOf<Bitmap>()

    /**
     * Read on the IO thread inside splitIntoPages, so set it before the load finishes; defaults to
     * RGB_565.
     */
    var config = Bitmap.Config.RGB_565

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        launch(Dispatchers.Main) {
            onPagesLoaded(bitmaps.also { it.addAll(withContext(Dispatchers.IO) { splitIntoPages(resource) }) })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    fun recycleBitmaps() {
        // With zero or one page nothing is recycled.
        if (bitmaps.size > 1) bitmaps.forEach(Bitmap::recycle)
    }

    @WorkerThread
    private fun splitIntoPages(imageFile: File): List<Bitmap> {
        //只读取图片尺寸
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        val imageHeight = options.outHeight
        var decodeOptions = BitmapFactory.Options().apply {
            inPreferredConfig = config
        }

        // Ceiling division: a 5000 px tall image with pageHeight 2048 gives 2 + 1 = 3 pages, of
        // heights 2048, 2048 and 904.
        val pageSize = imageHeight / pageHeight + if (imageHeight % pageHeight > 0) 1 else 0

        //小于一屏不需要分页
        if (pageSize == 1) {
            //源位图就小于1屏, 直接解析成一页返回
            return listOf(BitmapFactory.decodeFile(imageFile.absolutePath, decodeOptions))
        }

        // The region decoder decodes only the rows of each strip rather than the whole bitmap at
        // once.
        val decoder = BitmapRegionDecoder.newInstance(imageFile.absolutePath, true)

        val pageWidth = decoder.width

        val rect = Rect()
        val bitmaps = ArrayList<Bitmap?>(pageSize)
        //解析页面
        for (pageIndex in 0 until pageSize) {
            //算出每页顶部的偏移
            val pageTop = pageIndex * pageHeight

            // The bottom edge is clamped for the last page: for pageTop 4096 and imageHeight 5000,
            // bottom is 4096 + min(904, 2048) = 5000.
            rect.set(
                0,
                pageTop,
                pageWidth,
                pageTop + minOf(imageHeight - pageTop, pageHeight)
            )

            val blob =
                decoder.decodeRegion(rect, decodeOptions)
            // A null result stays in its slot, so the fallback below knows which pages failed.
            bitmaps.add(blob)
        }
        decoder.recycle()

        //有页面解析失败时, 改用整图解码后切割
        if (bitmaps.contains(null)) {
            //HARDWARE配置改用ARGB_8888解码整图
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && decodeOptions.inPreferredConfig == Bitmap.Config.HARDWARE) {
                decodeOptions = BitmapFactory.Options()
                decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            // Decodes the full image once; only the null slots are then filled by cropping it with
            // the same offsets used for the regions.
            val overshotBitmap = BitmapFactory.decodeFile(imageFile.absolutePath, decodeOptions)

            bitmaps.forEachIndexed { index, bitmap ->
                if (bitmap == null) {
                    //算出每页顶部的偏移
                    val pageTop = index * pageHeight
                    bitmaps[index] = Bitmap.createBitmap(
                        overshotBitmap,
                        0,
                        pageTop,
                        pageWidth,
                        minOf(imageHeight - pageTop, pageHeight)
                    )
                }
            }
            //切割完成后回收整图
            overshotBitmap.recycle()
        }
        // The cast holds because every null slot has been replaced by a cropped bitmap.
        @Suppress("UNCHECKED_CAST")
        return bitmaps as List<Bitmap>
    }

    /**
     * @param pages 长文图各页位图, 长度为1直接使用原图
     */
    abstract fun onPagesLoaded(pages: List<Bitmap>)

    companion object {
        // Computed once, on first access to the companion object, by creating and then terminating
        // an EGL display.
        val maxTextureSize: Int = queryEglMaxTextureSize()

        /**
         * 查询EGL配置中最大的Pbuffer宽度, 不小于2048
         */
        private fun queryEglMaxTextureSize(): Int {
            val egl10 = EGLContext.getEGL() as EGL10
            val display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl10.eglInitialize(display, IntArray(2))
            val configsCountOut = IntArray(1)
            // Passing null with size 0 only writes the number of available configs into
            // configsCountOut.
            egl10.eglGetConfigs(display, null, 0, configsCountOut)

            val configs = arrayOfNulls<EGLConfig>(configsCountOut[0])
            egl10.eglGetConfigs(display, configs, configs.size, configsCountOut)

            //取最大值
            val value = IntArray(1)
            // Folds over all configs and keeps the largest EGL_MAX_PBUFFER_WIDTH, starting from 0.
            val maxTextureSize = (0 until configsCountOut[0]).fold(initial = 0) { acc, selected ->
                egl10.eglGetConfigAttrib(display, configs[selected], EGL10.EGL_MAX_PBUFFER_WIDTH, value)
                acc.coerceAtLeast(value[0])
            }
            egl10.eglTerminate(display)

            val expectedMinTextureSize = 2048
            return maxOf(maxTextureSize, expectedMinTextureSize)
        }

        fun probeCanvasMaxHeight() {
            Canvas().maximumBitmapHeight
        }

        /**
         * 通过GLES10/GLES20查询最大纹理尺寸, 查不到时返回2048
         */
        fun queryGlMaxTextureSize(): Int {
            val maxTextureSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
            // A reading of 0 is treated as no answer, so each GLES call is tried twice before
            // falling back; glGetIntegerv needs a current GL context on the calling thread.
            if (maxTextureSize[0] == 0) {
                GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
                if (maxTextureSize[0] == 0) {
                    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
                    if (maxTextureSize[0] == 0) {
                        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
                    }
                }
            }
            return maxTextureSize[0].let { if (it == 0) 2048 else it }
        }
    }
}
