/*
 * Offers to upload crash log files left from an earlier run as soon as this fragment attaches,
 * then hands control back to the host and removes itself. The confirm button shows a progress
 * dialog and passes the files to CrashFileUploadPresenter, which reports back through
 * onUploadSuccess, onUploadError or onTokenError. Every way out of the flow (decline, ignore,
 * cancel, success, giving up after an error) goes through close(). Close notifies a
 * WelcomeFinishListener host before removing the fragment.
 */
package com.torleren.ui.welcome

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torleren.app.ProgressDialog
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_list.R
import com.torleren.util.DataInitializer
import com.torleren.util.kotlin.closeFragment
import com.torleren.util.presenter.OssUploadContract

class CrashLogUploaderFragment : BaseFragment(), OssUploadContract {

    /**
     * This is assigned in onCreate, which runs after onAttach has shown the prompt, so it is only
     * read inside dialog click handlers that fire later.
     */
    private lateinit var uploadPresenter: CrashFileUploadPresenter
    /**
     * The lazy instance is built on first show and shared by the prompt, the retry and both result
     * callbacks, which dismiss it.
     */
    private val progressDialog by lazy { ProgressDialog(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prompting from onAttach makes the dialog appear as soon as the activity adds this
        // fragment.
        promptUnsentCrashLogs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadPresenter = CrashFileUploadPresenter(this, this)
    }

    /**
     * 提醒用户是否收集上次CrashLog，如果有
     */
    private fun promptUnsentCrashLogs() {
        if (DataInitializer.hasCrashLogs(requireContext())){
            AlertDialog.Builder(requireContext())
                .setMessage("有尚未提交的Crash日志，是否提交？")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    progressDialog.show()
                    // The file list is read again at click time rather than captured when the
                    // dialog was built.
                    uploadPresenter.uploadCrashFile(
                        requireContext(),
                        DataInitializer.getCrashLogFiles(requireContext()))
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    // 取消后删除日志文件
                    DataInitializer.deleteCrashLogs(requireContext())
                    // Declining deletes the logs before closing, whereas the neutral button below
                    // closes and leaves them on disk.
                    close()
                }
                .setNeutralButton(R.string.ignore) { _, _ ->
                    // 跳转下一页
                    close()
                }
                .setOnCancelListener { close() }
                .show()
        }else{
            // With no logs there is nothing to ask, so the welcome flow continues at once.
            close()
        }
    }

    private fun close() {
        (activity as? WelcomeFinishListener)?.onFinish()
        // The listener is told first; if the activity is not a WelcomeFinishListener, only the
        // fragment removal happens.
        closeFragment()
    }

    override fun onUploadSuccess() {
        progressDialog.dismiss()
        // Logs are deleted only after a successful upload; on error they stay so a retry can read
        // them again.
        DataInitializer.deleteCrashLogs(requireContext())

        AlertDialog.Builder(requireContext())
            .setMessage("上传成功，感谢您的反馈")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                // The dismiss listener fires whether the user taps OK or backs out, so close runs
                // on either path.
                close()
            }
            .show()
    }

    override fun onUploadError() {
        progressDialog.dismiss()
        AlertDialog.Builder(requireContext())
            .setMessage("上传失败，是否重试？")
            .setPositiveButton(R.string.retry) { _, _ ->
                progressDialog.show()
                // A retry repeats the same upload path, so the user can loop here until it
                // succeeds or they cancel.
                uploadPresenter.uploadCrashFile(requireContext(),
                    DataInitializer.getCrashLogFiles(requireContext())
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                close()
            }
            .setOnCancelListener { close() }
            .show()
    }

    /**
     * A token failure gets the same retry dialog as an ordinary upload failure.
     */
    override fun onTokenError() {
        onUploadError()
    }
}
