/*
 * Lets the user choose a start and end point on a strip of video thumbnails by dragging two
 * handles, loops the chosen range in the preview player, then trims the file and opens the edit
 * screen with the output. onCreate reads the intent extras, builds the trimmer and timeline, and
 * starts playback at 0. Handle drags set startMs and endMs through updateRange. The time label,
 * the loop runnable and saveTrimmedVideo all read those two values. Thumbnails are decoded on a
 * computation thread and added on the main thread. onDestroy releases the subscriptions, the
 * pending loop runnable and the trimmer.
 */
package com.torleren.ui.shortVideo.preview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import com.torleren.app.ProgressDialog
import com.torleren.util.LogDispatcher
import com.torleren.widget.video.IjkShortVideoTrimPlayerHelpView
import app.common.storage.StoragePaths
import com.torleren.util.ToastUtil
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.bean.viewBean.VideoPlayState
import com.torleren.component_ugc.R
import com.torleren.component_ugc.databinding.ActivityShortVideoTrimBinding
import com.torleren.util.kotlin.bindActivity
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Desc: 视频裁剪 界面
 *
 */

class ShortVideoTrimActivity : BaseActivity() {

    companion object {

        private const val TAG = "KW_ShortVideoTrimAct"
        private const val EXTRA_LIVE_SUBJECT = "liveSubject"
        private const val EXTRA_FILE_PATH = "filePath"

        //显示缩略图的数量
        private const val THUMBNAIL_COUNT = 8

        /**
         * Writes both extras under the same keys that readIntentExtras reads back, so callers
         * should open this screen through this method.
         */
        @JvmStatic
        fun createIntent(context: Context, liveSubject: LiveSubject, filePath: String): Intent =
            Intent(context, ShortVideoTrimActivity::class.java).apply {
                putExtra(EXTRA_LIVE_SUBJECT, liveSubject)
                putExtra(EXTRA_FILE_PATH, filePath)
            }

    }

    //视频裁剪控制器
    private lateinit var trimmer: PLShortVideoTrimmer

    //选择的专题
    private var liveSubject: LiveSubject? = null

    //视频文件
    private var filePath: String? = null

    //视频裁剪范围
    private var durationMs: Long = 0
    /**
     * Both bounds are in milliseconds. They start as 0 and durationMs in setupTimeline, and
     * updateRange keeps them within 0..durationMs.
     */
    private var startMs: Long = 0
    private var endMs: Long = 0

    /**
     * Holds the last scheduled loop runnable so cancelLoopPlayback can remove it from the root
     * view's queue.
     */
    private var seekRunnable: Runnable? = null

    /**
     * Collects the thumbnail subscriptions so onDestroy can dispose them if decoding is still
     * running.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: ActivityShortVideoTrimBinding
    private lateinit var player: IjkShortVideoTrimPlayerHelpView

    private val playState = VideoPlayState(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the trimmer and the timeline are built, since both read filePath.
        readIntentExtras()
        binding = bindActivity(this, R.layout.activity_short_video_trim, ActivityShortVideoTrimBinding::bind)
        player = binding.previewPlayer
        trimmer = PLShortVideoTrimmer(this, filePath, StoragePaths.videoOutputPath())
        // Needs binding, so it must come after bindActivity. It also sets durationMs, which
        // updateRange reads later.
        setupTimeline()

        player.apply {
            setPlayState(this@ShortVideoTrimActivity.playState)
            applyPlayInfo(filePath)
            // The !! throws if the file path extra was not supplied.
            startPlayer(filePath!!, 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_short_video_trim, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_nextStep) {
            // The next-step action trims using whatever range the handles currently mark.
            saveTrimmedVideo()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    //设置开始和结束时间
    private fun updateRange(startTranslationX: Float, endTranslationX: Float) {
        // Turns handle offsets into a fraction of the strip width. For example, with a width of
        // 800, a start handle moved 200 right and an end handle moved 100 left, startPercent =
        // 0.25 and endPercent = 1 - 100/800 = 0.875. With a 16000 ms video that gives startMs 4000
        // and endMs 14000.
        val startImageView = binding.startPointImage
        val endImageView = binding.endPointImage

        val startPercent =
            (startImageView.translationX - startTranslationX) / binding.previewLayout.measuredWidth.toFloat()
        val endPercent = 1 - (-endImageView.translationX + endTranslationX) / binding.previewLayout.measuredWidth.toFloat()

        // Clamping to 0..1 keeps the millisecond bounds inside the video even if a handle's offset
        // overshoots the strip.
        val startP = MathUtils.clamp(startPercent, 0f, 1f)
        val endP = MathUtils.clamp(endPercent, 0f, 1f)

        startMs = (startP * durationMs).toLong()
        endMs = (endP * durationMs).toLong()
        updateTimeLabel()
    }

    private fun readIntentExtras() {
        liveSubject = intent.getParcelableExtra(EXTRA_LIVE_SUBJECT)
        filePath = intent.getStringExtra(EXTRA_FILE_PATH)
    }

    /**
     * Prints minutes and the leftover seconds, each padded to two digits. For example, 125000 ms
     * is 2 minutes and 125 - 120 = 5 seconds, giving "02:05".
     */
    private fun formatTime(milliseconds: Long): String {
        return String.format(
            Locale.CHINA,
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliseconds),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)))
    }

    private fun setupTimeline() {
        val endImageView = binding.endPointImage
        val startImageView = binding.startPointImage
        // Records the resting translations once, before any drag. These baselines bound the drags,
        // size the masks and feed updateRange.
        val startViewTranslationX = startImageView.translationX
        val endViewTranslationX = endImageView.translationX

        startImageView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Layout position of the handle without its current translation, so a new
                // translation can be measured from it.
                val originX = v.x - v.translationX
                val eventX = event.x

                // event.x is relative to the handle, so adding v.x gives the touch point in the
                // parent's coordinates.
                var actionX = v.x + eventX

                //结束位置
                val endPosition = endImageView.x

                // Keeps the start handle's right edge from passing the end handle's left edge.
                if (actionX + v.measuredWidth > endPosition) {
                    actionX = endPosition - v.measuredWidth
                }

                //原始距离
                var translationX = actionX - originX
                //不能小于原始距离
                if (translationX < startViewTranslationX) {
                    // Stops the start handle from moving left of where it started.
                    translationX = startViewTranslationX
                }

                v.translationX = translationX

                // Moves only shift the handle. The range and playback are recalculated once the
                // finger lifts or the gesture is cancelled.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    updateRange(startViewTranslationX, endViewTranslationX)
                    startPlayback()
                }

                binding.maskStartView.apply {
                    // Sizes the start mask to the distance the handle has moved from rest; the +
                    // 0.5f rounds to the nearest pixel.
                    layoutParams.width = (translationX - startViewTranslationX + 0.5f).toInt()
                    requestLayout()
                }
                return true
            }
        })
        endImageView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val originX = v.x - v.translationX
                val eventX = event.x
                var actionX = v.x + eventX
                // 开始位置
                val startPosition: Float = binding.startPointImage.x + binding.startPointImage.measuredWidth
                if (actionX < startPosition) {
                    actionX = startPosition
                }
                //原始距离
                var translationX = actionX - originX
                // Stops the end handle from moving right of where it started.
                if (translationX > endViewTranslationX) {
                    translationX = endViewTranslationX
                }
                v.translationX = translationX
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    // Restarts nothing. A loop that is already scheduled picks up the new startMs
                    // and endMs on its next run.
                    updateRange(startViewTranslationX, endViewTranslationX)
                }

                binding.maskEndView.apply {
                    // Sizes the end mask to how far the end handle has moved left from rest.
                    layoutParams.width = (-translationX + endViewTranslationX + 0.5f).toInt()
                    requestLayout()
                }
                return true
            }
        })
        // The same media file supplies the duration and every thumbnail frame. It is released when
        // the thumbnail stream completes or fails.
        val mediaFile = PLMediaFile(filePath)
        durationMs = mediaFile.getDurationMs()
        startMs = 0
        endMs = durationMs
        updateTimeLabel()

        // With a weight sum of 8, each weight-1 thumbnail view fills one eighth of the strip.
        binding.previewLayout.weightSum = THUMBNAIL_COUNT.toFloat()
        // 布局完成后才能按宽度取缩略图
        if (ViewCompat.isLaidOut(binding.previewLayout) && !binding.previewLayout.isLayoutRequested) {
            // Integer division, so an 800 px strip asks for square 100 px frames.
            val thumbnailWidth = binding.previewLayout.width / THUMBNAIL_COUNT
            disposables.add(Observable.range(0, THUMBNAIL_COUNT)
                    .subscribeOn(Schedulers.computation())
                    .map {
                        // Thumbnail i is taken at i/8 of the duration. For a 16000 ms video that
                        // is 0, 2000, … 14000 ms, so the end of the video is never sampled.
                        val indexMs: Long = (it * 1f / THUMBNAIL_COUNT * durationMs).toLong()
                        return@map mediaFile.getVideoFrameByTime(indexMs, false, thumbnailWidth, thumbnailWidth)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // Runs on the main thread and adds views in emission order. A null
                                // frame shows the placeholder drawable, and the frame's rotation
                                // value is applied to the view.
                                ImageView(this).run {
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    if (it != null) {
                                        setImageBitmap(it.toBitmap())
                                        rotation = it.getRotation().toFloat()
                                    } else setImageResource(R.drawable.video_detail_recommend)
                                    binding.previewLayout.addView(this, LinearLayout.LayoutParams(0, -1).apply {
                                        weight = 1f
                                    })
                                }
                            },
                            {
                                // An error ends the stream, so the file is released here because
                                // the completion callback will not run.
                                LogDispatcher.error(TAG, "", it)
                                mediaFile.release()
                            },
                            { mediaFile.release() }))
        } else {
            // When the strip has no width yet, the same frame pipeline waits for the first layout
            // pass.
            binding.previewLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes the thumbnails load only once, even if the
                    // layout changes again.
                    v.removeOnLayoutChangeListener(this)
                    val thumbnailWidth = binding.previewLayout.width / THUMBNAIL_COUNT
                    disposables.add(Observable.range(0, THUMBNAIL_COUNT)
                            .subscribeOn(Schedulers.computation())
                            .map {
                                val indexMs: Long = (it * 1f / THUMBNAIL_COUNT * durationMs).toLong()
                                return@map mediaFile.getVideoFrameByTime(indexMs, false, thumbnailWidth, thumbnailWidth)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        ImageView(this@ShortVideoTrimActivity).run {
                                            scaleType = ImageView.ScaleType.CENTER_CROP
                                            if (it != null) {
                                                setImageBitmap(it.toBitmap())
                                                rotation = it.getRotation().toFloat()
                                            } else setImageResource(R.drawable.video_detail_recommend)
                                            binding.previewLayout.addView(this, LinearLayout.LayoutParams(0, -1).apply {
                                                weight = 1f
                                            })
                                        }
                                    },
                                    {
                                        LogDispatcher.error(TAG, "", it)
                                        mediaFile.release()
                                    },
                                    { mediaFile.release() }))
                }
            })
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateTimeLabel() {
        binding.timeText.text = "${formatTime(startMs)} / ${formatTime(endMs)}"
    }

    private fun saveTrimmedVideo() {
        //进度展示
        val progressDialog = ProgressDialog(this).apply {
            // Cancelling the dialog asks the trimmer to stop the running trim.
            setOnCancelListener { trimmer.cancelTrim() }
            setProgress(0)
            show()
        }
        // Trims with the range as it stands now. Later handle drags do not change a trim that is
        // already running.
        trimmer.trim(startMs, endMs, object : PLVideoSaveListener {
            override fun onSaveVideoSuccess(outputPath: String) {
                progressDialog.dismiss()
                // The !! throws if the screen was opened without a live subject.
                val intent = ShortVideoEditActivity.createIntent(this@ShortVideoTrimActivity, liveSubject!!, outputPath)
                //编辑页的结果转交给启动本页的界面
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                // Finishing this screen means back from the edit screen skips the trim step, and
                // the forwarded result reaches the original caller.
                finish()
            }

            override fun onProgressUpdate(percentage: Float) {
                // Treats percentage as a fraction and scales it to the dialog's maximum.
                progressDialog.setProgress((progressDialog.getMax() * percentage).toInt())
            }

            override fun onSaveVideoCanceled() {
                progressDialog.dismiss()
                ToastUtil.show(this@ShortVideoTrimActivity, R.string.shortVideo_cancel)
            }

            override fun onSaveVideoFailed(failureErrorCode: Int) {
                ToastUtil.show(this@ShortVideoTrimActivity, getString(R.string.shortVideo_failed, failureErrorCode))

                progressDialog.dismiss()
            }
        })
    }

    private fun startPlayback() {
        // The player takes an Int position, so startMs is narrowed before seeking.
        player.mediaPlayerController.seekTo(startMs.toInt())
        player.mediaPlayerController.start()
        scheduleLoopPlayback()
    }

    private fun scheduleLoopPlayback() {
        // Clearing the previous runnable first keeps only one loop pending.
        cancelLoopPlayback()
        val runnable = object : Runnable {
            override fun run() {
                // Reads startMs and endMs on every run. For example, with a range of 4000 to 14000
                // it jumps back to 4 s every 10000 ms.
                player.mediaPlayerController.seekTo(startMs.toInt())
                binding.root.postDelayed(this, endMs - startMs)
            }
        }

        binding.root.postDelayed(runnable, endMs - startMs)
        seekRunnable = runnable
    }

    private fun cancelLoopPlayback() {
        seekRunnable?.run {
            // Only removes the pending callback; seekRunnable keeps its reference.
            binding.root.removeCallbacks(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any thumbnail decoding that is still running.
        disposables.dispose()
        // Removes the pending loop runnable.
        cancelLoopPlayback()
        // Releases the trimmer.
        trimmer.destroy()
    }

}
