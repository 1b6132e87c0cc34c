/*
 * Shows how much space the downloaded videos and the two "sohuCache" directories take, and lets
 * the user open the offline video list, clear that cache or wipe all app data. onCreate binds the
 * layout into viewBinding and wires the three click handlers. Each clear action asks for
 * confirmation in a dialog, then deletes and calls refreshCacheSizes. refreshCacheSizes, also run
 * on every onResume, measures the directories off the main thread and writes the results into the
 * bound labels, so viewBinding must be set before it runs.
 */
package com.torleren.ui.preference.manageSpace

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torleren.viewModel.appendWithSpans
import com.torleren.base.activity.BaseActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityManageSpaceBinding
import com.torleren.util.FileUtils
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.videoDownloadHelp.VideoDownloadStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.Router
import java.io.File

class ManageSpaceActivity : BaseActivity() {
    /**
     * Assigned in onCreate; onResume and the dialog callbacks read it only after that.
     */
    private lateinit var viewBinding: ActivityManageSpaceBinding

    /**
     * 查看已缓存的视频
     */
    fun onOfflineVideosClick(view: View) {
        // Navigation goes by route path; the clicked view is not used.
        Router.getInstance().build("/local/offlineVideos").navigation()
    }

    /**
     * 清除搜狐视频缓存
     */
    private fun showClearSohuCacheDialog(activity: ManageSpaceActivity, view: View) {
        // The negative button has no listener, so it only dismisses without deleting.
        AlertDialog.Builder(activity)
            .setMessage(R.string.manageSpace_valsaRoCache_alert)
            .setTitle(android.R.string.dialog_alert_title)
            .setPositiveButton(android.R.string.ok) { dialog, which -> confirmClearSohuCache(activity, dialog, which) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun confirmClearSohuCache(activity: ManageSpaceActivity, dialog: DialogInterface, which: Int) {
        // Deleting comes before refreshing so the new size is measured on the emptied directories.
        activity.clearSohuCache()
        activity.refreshCacheSizes()
    }

    // 清除所有应用数据
    private fun showClearAllDataDialog(activity: ManageSpaceActivity, view: View) {
        AlertDialog.Builder(activity)
            .setMessage(SpannableStringBuilder().apply {
                append(activity.getString(R.string.manageSpace_cleanAllData_alert))
                append('\n')
                // The second line of the message is appended in red, set apart from the first
                // message line.
                appendWithSpans(this, activity.getString(R.string.manageSpace_cleanAllData_alertSub), ForegroundColorSpan(
                    Color.RED))
            })
            .setTitle(android.R.string.dialog_alert_title)
            .setPositiveButton(android.R.string.ok) { dialog, which -> confirmClearAllData(activity, dialog, which) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun confirmClearAllData(activity: ManageSpaceActivity, dialog: DialogInterface, which: Int) {
        // The user data is cleared first, and the sizes are refreshed afterwards.
        activity.clearAppData()
        activity.refreshCacheSizes()
    }

    fun clearSohuCache() {
        // The cache can sit in both external and internal app storage, so both copies are removed.
        FileUtils.deleteRecursively(getExternalFilesDir("sohuCache"))
        FileUtils.deleteRecursively(File(filesDir, "sohuCache"))
    }

    // 在后台计算缓存大小，再在主线程显示
    fun refreshCacheSizes() {
        // Each launch walks the files on the IO dispatcher and sets the formatted text back on
        // Main. The two launches are independent, so either label may update first.
        lifecycleScope.launch(Dispatchers.Main) { viewBinding.offlineVideosSize.text = withContext(Dispatchers.IO) { Formatter.formatFileSize(this@ManageSpaceActivity, FileUtils.computeFileSize(File(VideoDownloadStorage.getDownloadDir(this@ManageSpaceActivity)))) } }
        // The label shows one total, e.g. 2,000,000 external bytes plus 500,000 internal bytes are
        // formatted as 2,500,000 bytes.
        lifecycleScope.launch(Dispatchers.Main) { viewBinding.valsaRoCacheSize.text = withContext(Dispatchers.IO) { Formatter.formatFileSize(this@ManageSpaceActivity, FileUtils.computeFileSize(getExternalFilesDir("sohuCache")) + FileUtils.computeFileSize(File(this@ManageSpaceActivity.filesDir, "sohuCache"))) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(R.layout.activity_manage_space, ViewBindingFactory)
        viewBinding.offlineVideos.setOnClickListener { onOfflineVideosClick(it) }
        viewBinding.valsaRoCache.setOnClickListener { showClearSohuCacheDialog(this, it) }
        viewBinding.cleanAllData.setOnClickListener { showClearAllDataDialog(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed each time the screen returns, so sizes follow changes made elsewhere, such as
        // on the offline videos screen.
        refreshCacheSizes()
    }

    fun clearAppData() {
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }

    /**
     * Stateless function object handed to bindActivityWithBlock to turn the inflated root view
     * into the binding.
     */
    private object ViewBindingFactory : (View) -> ActivityManageSpaceBinding {
        override fun invoke(p1: View): ActivityManageSpaceBinding {
            return ActivityManageSpaceBinding.bind(p1)
        }
    }
}
