/*
 * Previews a local video file and uploads it with a user-entered title through UploadPresenter,
 * which reports back through the UploadView callbacks this activity implements. createIntent packs
 * the file path and LiveSubject into extras; onCreate reads them, starts playback, prefills the
 * title from the file name and warns about large files. Playback is driven by one VideoPlayState
 * object handed to the player view, whose inPlaying flag is flipped by onPause/onResume and, in
 * multi-window mode, by screen on/off broadcasts. The upload UI switches between an idle state and
 * an uploading state, and back navigation works only when idle.
 */
package com.torleren.ui.uploadVideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.bean.viewBean.VideoPlayState
import com.torleren.component_ugc.R
import com.torleren.component_ugc.databinding.ActivityUploadVideoBinding
import com.torleren.util.kotlin.setContentViewBinding
import com.torleren.widget.video.UploadVideoPlayerHelpView
import com.torleren.ugc.upload.UploadPresenter
import com.torleren.ugc.upload.UploadView
import java.io.File

class UploadVideoActivity : StatisticsActivity(), UploadView {

    /**
     * Screen 状态监听
     */
    inner class ScreenStateReceiver : BroadcastReceiver() {
        private var registered = false

        fun toggleRegistration(context: Context, doRegister: Boolean) {
            // The flag makes repeated calls harmless; unregistering a receiver that isn't
            // registered throws IllegalArgumentException, so onDestroy can call this
            // unconditionally.
            if (doRegister == registered) return
            // The flag takes the result of the branch, so it changes only after registerReceiver
            // or unregisterReceiver returns normally.
            registered = if (doRegister) {
                context.registerReceiver(this, IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_SCREEN_OFF)
                })
                true
            } else {
                context.unregisterReceiver(this)
                false
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored; the filter registers only these two.
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> {
                    // Playback resumes on screen-on even if it was paused before the screen went
                    // off, because no earlier state is kept here.
                    playState.inPlaying = true
                }
                Intent.ACTION_SCREEN_OFF -> {
                    playState.inPlaying = false
                }
            }
        }

    }

    private lateinit var binding: ActivityUploadVideoBinding

    /**
     * The same instance is given to the player view in initVideoView, so changing inPlaying here
     * is how every lifecycle method controls playback.
     */
    private val playState = VideoPlayState(false)
    /**
     * Set only by onPause when it actually stopped a running video, so onResume restarts only what
     * onPause stopped.
     */
    private var stoppedOnPause = false
    private var screenStateReceiver: ScreenStateReceiver? = null

    /**
     * Used both as the playback source and as a local File path for the default title and the size
     * check.
     */
    private lateinit var fileUrl: String
    private lateinit var liveSubject: LiveSubject
    private lateinit var presenter: UploadPresenter

    companion object {
        private const val EXTRA_LIVE_SUBJECT = "liveSubject"
        private const val EXTRA_FILE_URL = "fileUrl"

        /**
         * onCreate reads exactly these two keys, and reads the subject with getParcelableExtra.
         */
        fun createIntent(context: Context, liveSubject: LiveSubject, fileUrl: String): Intent {
            return Intent(context, UploadVideoActivity::class.java).apply {
                putExtra(EXTRA_LIVE_SUBJECT, liveSubject)
                putExtra(EXTRA_FILE_URL, fileUrl)
            }
        }
    }

    /**
     * The visible progress bar marks the uploading state that onBackPressed checks; showIdleUi
     * undoes all three view changes.
     */
    private fun startUpload() {
        binding.titleEditText.isEnabled = false
        binding.publishText.visibility = View.GONE
        binding.uploadProgressBar.visibility = View.VISIBLE
        presenter.upload(this, liveSubject, binding.titleEditText.text.toString(), fileUrl)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar)
        // The non-null assertion relies on setSupportActionBar running just above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initVideoView(videoView: UploadVideoPlayerHelpView) {
        // bind play state
        videoView.setPlayState(playState)

        // init video view
        videoView.bindPlayInfo(fileUrl, 0)
        videoView.startPlayback()
    }

    /**
     * Reached from Cancel in both error dialogs and from onUploadAborted, so the user can edit the
     * title and publish again.
     */
    private fun showIdleUi() {
        binding.titleEditText.isEnabled = true
        binding.publishText.visibility = View.VISIBLE
        binding.uploadProgressBar.visibility = View.GONE
    }

    override fun updateProgress(currentSize: Long, totalSize: Long) {
        if (totalSize > Int.MAX_VALUE) {
            // ProgressBar max and progress are Int, so totals above Int.MAX_VALUE are scaled down
            // to KiB (shr 10); 3 GiB (3221225472 bytes) becomes a max of 3145728.
            binding.uploadProgressBar.max = ((totalSize shr 10).toInt())
            binding.uploadProgressBar.progress = ((currentSize shr 10).toInt())
        } else {
            // Totals up to Int.MAX_VALUE stay in bytes, so a 50 MiB file gives a max of 52428800.
            binding.uploadProgressBar.max = (totalSize.toInt())
            binding.uploadProgressBar.progress = (currentSize.toInt())
        }
    }

    /**
     * Retries with the existing key and token, unlike showUploadErrorDialog, which restarts the
     * whole upload.
     */
    override fun showUploadError(uploadKey: String, uploadToken: String) {
        AlertDialog.Builder(this@UploadVideoActivity)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.uploadVideo_uploadFailed)
            .setPositiveButton(
                R.string.uploadVideo_retry
            ) { _, _ -> presenter.retryUpload(uploadKey, uploadToken) }
            .setNegativeButton(android.R.string.cancel) { dialog, which -> showIdleUi() }
            .show()
    }

    /**
     * Retry goes back through startUpload, which re-reads the title field and switches to the
     * uploading state again.
     */
    override fun showUploadErrorDialog() {
        AlertDialog.Builder(this@UploadVideoActivity)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.uploadVideo_uploadFailed)
            .setPositiveButton(
                R.string.uploadVideo_retry
            ) { _, _ -> startUpload() }
            .setNegativeButton(android.R.string.cancel) { dialog, which -> showIdleUi() }
            .show()
    }

    override fun onUploadAborted() {
        showIdleUi()
    }

    override fun onBackPressed() {
        // 仅上传中不支持返回
        if (binding.uploadProgressBar.visibility == View.GONE) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any other method here touches a view.
        binding = setContentViewBinding(R.layout.activity_upload_video) { ActivityUploadVideoBinding.bind(it) }
        fileUrl = intent.getStringExtra(EXTRA_FILE_URL)
        liveSubject = intent.getParcelableExtra(EXTRA_LIVE_SUBJECT)

        // The presenter needs the binding-dependent callbacks, so it is created only after the
        // binding exists.
        presenter = UploadPresenter(this, this)

        // init toolbar
        setupToolbar()

        // init view
        initVideoView(binding.uploadPlayer)

        // click publish
        binding.publishText.setOnClickListener {
            // Only an empty title is rejected; whitespace-only titles pass.
            if (binding.titleEditText.text.isNotEmpty()) {
                // An upload begins only from this click or from retry in showUploadErrorDialog.
                startUpload()
            } else {
                AlertDialog.Builder(this@UploadVideoActivity)
                    .setMessage(R.string.uploadVideo_emptyTitle)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        // init title
        var defaultTitle = File(fileUrl).name
        val dotIndex = defaultTitle.lastIndexOf('.')
        // Requiring index > 0 keeps a name like ".mp4" whole instead of emptying it; "clip.mp4"
        // becomes "clip".
        if (dotIndex > 0) {
            defaultTitle = defaultTitle.substring(0, dotIndex)
        }
        // The prefilled title is editable; the publish click reads whatever the field holds.
        binding.titleEditText.setText(defaultTitle)

        // 上传大小提示
        if (File(fileUrl).length() > (200 shl 20)) { // > 200M
            // 200 shl 20 is 209715200 bytes; the dialog is only a warning, where OK keeps the
            // screen and Cancel finishes the activity.
            AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.uploadVideo_largeTask)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
                .show()
        }
    }

    override fun onDestroy() {
        // The player is released before the receiver is unregistered, so a late screen broadcast
        // cannot reach a destroyed player.
        binding.uploadPlayer.onDestroy()
        screenStateReceiver?.toggleRegistration(this, false)
        super.onDestroy()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)

        // Created on the first multi-window change; it may never exist, hence the safe call in
        // onDestroy.
        if (screenStateReceiver == null) screenStateReceiver = ScreenStateReceiver()
        // The receiver is registered only while in multi-window mode, where onPause no longer
        // stops playback.
        screenStateReceiver!!.toggleRegistration(this, isInMultiWindowMode)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag first means a second onResume without an onPause does nothing.
        if (stoppedOnPause) {
            stoppedOnPause = false
            playState.inPlaying = true
        }
    }

    override fun onPause() {
        super.onPause()
        // isInMultiWindowMode needs API 24. In multi-window the activity stays visible after
        // onPause, so playback keeps going and the screen receiver drives it instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode) {
            // Remembering the prior state keeps a video the user had paused from starting again on
            // resume.
            stoppedOnPause = playState.inPlaying
            playState.inPlaying = false
        }
    }

    override fun showUploadSuccess() {
        // The dismiss listener finishes the activity however the dialog closes, so both buttons
        // and any other dismissal leave the screen after a successful upload.
        AlertDialog.Builder(this)
            .setTitle(R.string.uploadVideo_success_title)
            .setMessage(R.string.uploadVideo_success_msg)
            .setPositiveButton(
                R.string.uploadVideo_success_ok,
                OpusNavigationListener
            )
            .setNegativeButton(android.R.string.ok, null)
            .setOnDismissListener { finish() }
            .show()
    }

}
