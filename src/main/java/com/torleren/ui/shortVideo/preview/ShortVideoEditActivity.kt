/*
 * Shows a recorded short video for editing: the launching intent supplies the source path and
 * subject, onCreate builds a PLShortVideoEditor over the preview view, and the user can apply a
 * built-in filter or open an audio-mix dialog. Both dialogs are lazy and capture the editor, which
 * onCreate assigns before any click or onResume can reach them. The finish action saves through
 * the editor with a progress dialog and, on success, passes the output file to the publish screen
 * and closes this one. Playback pauses and resumes with the activity, and the last chosen filter
 * is applied again on each resume.
 */
package com.torleren.ui.shortVideo.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.torleren.base.activity.BaseActivity
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.component_ugc.R
import com.torleren.component_ugc.databinding.ActivityShortVideoEditBinding
import com.torleren.ui.shortVideo.ShortVideoFilterDialog
import com.torleren.ui.uploadVideo.ShortVideoPublishActivity

import app.media.edit.audio.mix.EditorAudioMixer
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import app.config.AppConfig
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.DataBindings
import com.torleren.app.ProgressDialog

class ShortVideoEditActivity : BaseActivity() {

    private lateinit var mBinding: ActivityShortVideoEditBinding
    private lateinit var mShortVideoEditor: PLShortVideoEditor

    private var liveSubject: LiveSubject? = null
    private var filePath: String? = null

    /**
     * Runs in onCreate before the editor is built, because filePath feeds the edit setting; either
     * field stays null if its extra is absent.
     */
    private fun readIntentExtras() {
        liveSubject = intent.getParcelableExtra(EXTRA_LIVE_SUBJECT)
        filePath = intent.getStringExtra(EXTRA_FILE_PATH)
    }

    /**
     * 当前选中的滤镜名称，恢复页面时重新应用
     */
    private var filterName: String? = null

    /**
     * The callback switches the editor's filter and stores the name, so onResume can apply it
     * again after the activity returns to the foreground.
     */
    private val filterDialog by lazy {
        ShortVideoFilterDialog(this) {
            mShortVideoEditor.setBuiltinFilter(it.name)
            filterName = it.name // 记录当前滤镜
        }
    }

    /**
     * The first use is either the mix button or refreshUi in onResume, so the dialog is resolved
     * on the first resume even if it is never opened.
     */
    private val mixEditDialog by lazy {
        findOrCreateMixEditDialog()
    }

    /**
     * After recreation the fragment manager can still hold a dialog under this tag, so it is
     * reused rather than duplicated. Both branches attach a new mixer so that it wraps this
     * activity's editor. A fragment of another type under the tag is removed first.
     */
    private fun findOrCreateMixEditDialog(): ShortVideoMixEditDialogFragment {
        // 复用已存在的同 tag 对话框
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_MIX_EDIT)

        if (fragment != null) {
            if (fragment is ShortVideoMixEditDialogFragment) {
                fragment.setMixer(EditorAudioMixer(mShortVideoEditor))
                return fragment
            } else {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
        return ShortVideoMixEditDialogFragment.newInstance().also {
            it.setMixer(EditorAudioMixer(mShortVideoEditor))
        }
    }

    /**
     * The listener is set before save() is called, and the success, cancel and failure callbacks
     * each dismiss the progress dialog.
     */
    private fun saveEdit() {

        val progressDialog = ProgressDialog(this).apply {
            setOnCancelListener {
                // 取消保存
                mShortVideoEditor.cancelSave()
            }
            setStyle(0)
            show()
        }

        mShortVideoEditor.setVideoSaveListener(object : PLVideoSaveListener {
            override fun onSaveVideoSuccess(filePath: String) {
                // 保存成功
                progressDialog.dismiss()
                startActivity(ShortVideoPublishActivity.createIntent(this@ShortVideoEditActivity, liveSubject, filePath).apply {
                    // 将结果转发给启动本页面的页面
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                })
                // This screen closes so that, with the forwarded result, the publish screen
                // replies directly to our caller.
                finish()
            }

            override fun onSaveVideoCanceled() {
                // 保存取消
                progressDialog.dismiss()
                ToastUtil.show(this@ShortVideoEditActivity, R.string.shortVideo_cancel)
            }

            override fun onProgressUpdate(percentage: Float) {  // 百分比进度
                // Scales the fraction to the dialog's range: with a max of 100, 0.42 gives 42.
                progressDialog.setProgress((progressDialog.getMax() * percentage).toInt())
            }

            override fun onSaveVideoFailed(errorCode: Int) {
                // 保存失败
                progressDialog.dismiss()
                ToastUtil.show(this@ShortVideoEditActivity, getString(R.string.shortVideo_failed, errorCode))
            }
        })
        mShortVideoEditor.save()
    }

    companion object {
        private const val TAG = "KW_" + "ShortVideoEditAct"

        private const val EXTRA_LIVE_SUBJECT = "liveSubject"
        private const val EXTRA_FILE_PATH = "filePath"
        private const val FRAGMENT_TAG_MIX_EDIT = "VideoMixEdit"

        @JvmStatic
        fun createIntent(context: Context, liveSubject: LiveSubject, filePath: String): Intent = Intent(context, ShortVideoEditActivity::class.java).apply {
            putExtra(EXTRA_LIVE_SUBJECT, liveSubject)
            putExtra(EXTRA_FILE_PATH, filePath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readIntentExtras()

        mBinding = DataBindings.setContentView(this, R.layout.activity_short_video_edit)

        mBinding.ivFilter.setOnClickListener {
            filterDialog.show()
        }

        mBinding.ivMix.setOnClickListener {
            mixEditDialog.show(supportFragmentManager, FRAGMENT_TAG_MIX_EDIT)
        }

        mShortVideoEditor = PLShortVideoEditor(
            mBinding.preview,
            PLVideoEditSetting().apply {
                setSourceFilepath(filePath)
                // The source recording is kept only when AppConfig.debug is true.
                setKeepOriginFile(AppConfig.debug)
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_short_video_edit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_finish) {
            saveEdit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        mShortVideoEditor.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // filterName is null until a filter has been picked.
        mShortVideoEditor.setBuiltinFilter(filterName)
        mShortVideoEditor.startPlayback()
        mixEditDialog.refreshUi()
    }
}
