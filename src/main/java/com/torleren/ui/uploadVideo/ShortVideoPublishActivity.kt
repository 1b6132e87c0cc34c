/*
 * Lets the user pick a cover frame from a video file, enter a title, and hand both to an upload
 * presenter, then reports progress and outcome through dialogs. On create it reads the subject and
 * file path from the intent and opens a MediaMetadataRetriever on the file. Once the cover view
 * has been measured, it samples evenly spaced frames on a background thread and appends each one
 * as an equally weighted thumbnail in a row. Tapping a thumbnail copies its image into the cover
 * and moves the selection marker, and the first thumbnail is tapped automatically. The retriever
 * is shared by the sampling thread and onDestroy, so both lock on it, and publishing writes the
 * cover as a JPEG before calling the presenter, whose callbacks drive the dialogs.
 */
package com.torleren.ui.uploadVideo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle

import app.rxlifecycle.bindObservableToLifecycleEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.component_ugc.R
import com.torleren.component_ugc.databinding.ActivityShortVideoPublishBinding
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ugc.upload.UploadPresenter
import com.torleren.ugc.upload.UploadView
import com.torleren.util.kotlin.bindActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.jvm.JvmStatic

/**
 * 短视频发布Activity
 */
class ShortVideoPublishActivity : BaseActivity(), UploadView {

    /**
     * Placeholder used when no frame is available; lazy keeps a single instance, which
     * publishVideo compares against to detect that no real frame was chosen.
     */
    private val defaultCover by lazy {
        ContextCompat.getDrawable(this, R.drawable.video_detail_recommend)
    }
    private val progressDialog by lazy { ProgressDialog(this) }

    private lateinit var binding: ActivityShortVideoPublishBinding
    private lateinit var mPresenter: UploadPresenter

    private var subject: LiveSubject? = null
    private var filePath: String? = null

    /**
     * Needs setDataSource before any duration or frame read, and is locked on itself because
     * frames are read off the main thread while onDestroy may release it.
     */
    private val retriever = MediaMetadataRetriever()
    /**
     * Duration in milliseconds, or 0 when the key is missing; lazy, so it is read once and only
     * after onCreate has set the data source.
     */
    private val videoDuration by lazy {
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
    }

    /**
     * 读取Intent extras内容
     */
    private fun readIntentExtras() {
        subject = intent.getParcelableExtra(KEY_LIVE_SUBJECT)
        filePath = intent.getStringExtra(KEY_FILE_PATH)
    }

    /**
     * 载入封面图
     */
    private fun setupCoverThumbnails() {
        binding.ivCover.apply {
            // Sampling waits until the cover is about to draw, so its measured width and height
            // are known and thumbnails can be cropped to that size.
            OneShotPreDrawListener.add(this, ThumbnailLoader(this, this@ShortVideoPublishActivity))
        }
    }

    /**
     * Holds the activity as a field instead of being an inner class; reads its retriever, duration
     * and binding while sampling.
     */
    private class ThumbnailLoader(private val view: View, private val activity: ShortVideoPublishActivity) : Runnable {

        override fun run() {
            Observable.range(0, THUMBNAIL_COUNT)
                .subscribeOn(Schedulers.computation())
                .map {
                    // Sample i falls at i/8 of the duration, so a 16000 ms video gives 0, 2000, …,
                    // 14000 ms; getFrameAtTime takes microseconds, hence the ×1000.
                    val time = (1f * it / THUMBNAIL_COUNT * activity.videoDuration).toLong()
                    // Sharing the lock with onDestroy keeps release() from running during a frame
                    // read; once the activity is destroyed the frame is null.
                    val frame = synchronized(activity.retriever) {
                        if (activity.isDestroyed) null else activity.retriever.getFrameAtTime(time * 1000)
                    }
                    // The bitmap may be null, and an RxJava 2 stream cannot emit null, so it
                    // travels in a one-element list that the subscriber unwraps with it[0].
                    listOf<Bitmap?>(ThumbnailUtils.extractThumbnail(
                        frame,
                        activity.binding.ivCover.measuredWidth,
                        activity.binding.ivCover.measuredHeight
                    ))
                }
                .bindObservableToLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<Bitmap?>> { ThumbnailAdder(this).accept(it[0]) }, RxUtil.tagErrorConsumer(TAG))
        }


        private class ThumbnailAdder(private val loader: ThumbnailLoader) : Consumer<Bitmap?> {
            override fun accept(it: Bitmap?) {
                val thumbnailView = AppCompatImageView(loader.activity)
                thumbnailView.scaleType = ImageView.ScaleType.CENTER_CROP
                // A frame that could not be read is shown with the default cover, which
                // publishVideo refuses as a cover.
                if (it != null) {
                    thumbnailView.setImageBitmap(it)
                } else {
                    thumbnailView.setImageDrawable(loader.activity.defaultCover)
                }
                thumbnailView.setOnClickListener(loader.activity.thumbnailClickListener)
                // Zero width with weight 1 splits the row evenly among thumbnails; -1 is
                // MATCH_PARENT for the height.
                loader.activity.binding.llContent.addView(thumbnailView, LinearLayout.LayoutParams(0, -1).apply {
                    weight = 1f
                })
                // Only the first thumbnail triggers auto-selection, and it is deferred to pre-draw
                // because the click listener needs its measured width and x position.
                if (loader.activity.binding.llContent.childCount == 1) {
                    //添加了第一个封面;则模拟点击调整ivCover
                    OneShotPreDrawListener.add(
                        thumbnailView,
                        ThumbnailClickDispatcher(thumbnailView, this)
                    )
                }
            }

            /**
             * 后置点击分发，该操作需要在View完成测量后在进行
             */
            private class ThumbnailClickDispatcher(val view: View, private val adder: ThumbnailAdder) : Runnable {

                override fun run() {
                    // Goes through the same listener as a user tap, so the initial selection sets
                    // cover, marker and indicator identically.
                    adder.loader.activity.thumbnailClickListener.onClick(view)
                }
            }
        }
    }

    /**
     * 点击事件监听
     */
    private val thumbnailClickListener = View.OnClickListener {
        // The listener is only attached to the image views built by ThumbnailAdder.
        val thumbnailView = it as ImageView
        binding.ivCover.setImageDrawable(thumbnailView.drawable)
        // Marker width matches the tapped thumbnail and marker and indicator shift to its x; in an
        // 800 px row the third of eight gives width 100 and translationX 200.
        binding.vChecked.layoutParams.width = it.measuredWidth
        binding.vChecked.requestLayout()
        binding.vChecked.translationX = it.x
        binding.ivIndicator.translationX = it.x
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras come first because setDataSource needs filePath, and the binding must exist
        // before setupCoverThumbnails reads ivCover.
        readIntentExtras()
        mPresenter = UploadPresenter(this, this)
        binding = bindActivity(this, R.layout.activity_short_video_publish, BindingFunction)
        retriever.setDataSource(filePath)
        setupCoverThumbnails()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_short_video_publish, menu)
        return true
    }

    override fun onDestroy() {
        // Taken under the same lock as frame reads, so any read in progress finishes before the
        // retriever is released.
        synchronized(retriever) { retriever.release() }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_finish) {
            publishVideo()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 发布短视频
     */
    private fun publishVideo() {
        if (binding.edTitle.text.isNullOrBlank()) { //标题不能为空
            AlertDialog.Builder(this)
                .setMessage(R.string.uploadVideo_emptyTitle)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }
        val drawable = binding.ivCover.drawable
        // A missing image or the placeholder means no frame has been picked yet.
        if (drawable !is BitmapDrawable || drawable == defaultCover) { //没有选择封面
            AlertDialog.Builder(this)
                .setMessage(R.string.shortVideoPublish_noCover)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }
        // Checked last, so a user who is not logged in is sent to the login route only after title
        // and cover pass.
        if (AppServiceLocator.userHolder.getCurrentUser() == null) { //未登录
            ARouter.getInstance().build("/user/loginImpl").navigation()
            return
        }
        // The chosen cover is scaled to 300×300 and written at JPEG quality 100 to a cache file
        // named by the current time; if compress returns false nothing is published.
        val thumbnail = ThumbnailUtils.extractThumbnail(drawable.bitmap, 300, 300)
        val thumbnailFile = File(cacheDir, System.currentTimeMillis().toString() + ".jpg")
        val result = thumbnailFile.outputStream().use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        if (result) {
            val title = binding.edTitle.text.toString()
            mPresenter.publish(this, subject, title, filePath, thumbnailFile)
            // Cancelling the progress dialog asks the presenter to cancel the upload.
            progressDialog.setOnCancelListener {
                mPresenter.cancel()
            }
            progressDialog.show()
        }
    }

    override fun onBackPressed() {
        AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.shortVideoPublish_exitRecord)
            .setPositiveButton(android.R.string.ok) { _, _ -> super@ShortVideoPublishActivity.onBackPressed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onUploadProgress(currentSize: Long, totalSize: Long) {
        with(progressDialog) {
            // Progress values are ints, so when the total exceeds Int.MAX_VALUE both values are
            // shifted right by 10; a 3 GiB total of 3221225472 becomes a max of 3145728.
            if (totalSize > Integer.MAX_VALUE) {
                setMax((totalSize shr 10).toInt())
                setProgress((currentSize shr 10).toInt())
            } else {
                setMax(totalSize.toInt())
                setProgress(currentSize.toInt())
            }
        }
    }

    /**
     * Retry passes key and value back to the presenter instead of restarting from scratch.
     */
    override fun onUploadFailed(key: String, value: String) {
        progressDialog.dismiss()
        AlertDialog.Builder(this)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.uploadVideo_uploadFailed)
            .setPositiveButton(R.string.uploadVideo_retry) { _, _ ->
                mPresenter.retry(key, value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Retry here reruns publishVideo, so validation runs again and a new cover file is written.
     */
    override fun onUploadError() {
        progressDialog.dismiss()
        AlertDialog.Builder(this)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.uploadVideo_uploadFailed)
            .setPositiveButton(R.string.uploadVideo_retry) { _, _ ->
                publishVideo()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onError() {
        onUploadError()
    }

    /**
     * Whichever way the dialog closes, the dismiss listener returns RESULT_OK and finishes; the
     * positive button also opens the opus route first.
     */
    override fun onUploadSuccess() {
        progressDialog.dismiss()
        AlertDialog.Builder(this)
            .setTitle(R.string.uploadVideo_success_title)
            .setMessage(R.string.uploadVideo_success_msg)
            .setPositiveButton(R.string.uploadVideo_success_ok, OpusNavigationListener)
            .setNegativeButton(android.R.string.ok, null)
            .setOnDismissListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            .show()
    }

    companion object {
        private const val TAG = "KW_ShortVideoPublishAct"

        private const val KEY_LIVE_SUBJECT = "liveSubject"
        private const val KEY_FILE_PATH = "filePath"

        /**
         * 缩略图数量
         */
        private const val THUMBNAIL_COUNT = 8

        /**
         * The extras it stores are the ones readIntentExtras reads back under the same keys.
         */
        @JvmStatic
        fun createIntent(context: Context, liveSubject: LiveSubject?, filePath: String): Intent {
            return Intent(context, ShortVideoPublishActivity::class.java).apply {
                putExtra(KEY_LIVE_SUBJECT, liveSubject)
                putExtra(KEY_FILE_PATH, filePath)
            }
        }
    }

    /**
     * 作品完成播放框点击监听执行器
     */
    private object OpusNavigationListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            ARouter.getInstance().build("/letMeTalk/opus").withInt("defaultTab", 1).navigation()
        }
    }

    /**
     * Turns the inflated root view into its generated binding; passed to bindActivity in onCreate.
     */
    private object BindingFunction : (View) -> ActivityShortVideoPublishBinding {
        override fun invoke(view: View) = ActivityShortVideoPublishBinding.bind(view)
    }
}
