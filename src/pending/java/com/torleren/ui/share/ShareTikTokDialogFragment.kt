/*
 * Share dialog variant that adds a download button for the TikTokVideoInfo passed in its
 * arguments. The click goes through PermissionsDispatcher code generated from the annotations.
 * downFileWithPermissionCheck either runs downFile at once or requests both storage permissions.
 * The result comes back through onRequestPermissionsResult, which leads to downFile or to the
 * rationale, denied or never-ask-again handler. downFile shows a progress dialog that passes its
 * show and dismiss events to the two public listener fields.
 */
package com.torleren.ui.share

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.R
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.socialSdk.ShareContent
import com.torleren.util.permission.PermissionDialogHelper
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ShareTikTokDialogFragment : ContentShareDialogFragment() {

    /**
     * 今抖专用
     */
    private var detailInfo: TikTokVideoInfo? = null

    /**
     * Set by the caller before a download starts and attached to the progress dialog's dismiss and
     * show events; a null field means no callback.
     */
    var downloadFinishListener: DialogInterface.OnDismissListener? = null
    var downloadStartListener: DialogInterface.OnShowListener? = null

    @NeedsPermission(value = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    internal fun downFile() {
        // Runs only once both storage permissions are held. The fields are read at call time, so
        // reassigning them affects only the next download. Touching outside does not close the
        // progress dialog.
        FileDownloadProgressDialog(context, detailInfo).apply {
            setCanceledOnTouchOutside(false)
            setOnShowListener(downloadStartListener)
            setOnDismissListener(downloadFinishListener)
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs arguments as set by newInstance: with no arguments the !! throws, and a missing
        // key leaves detailInfo null.
        detailInfo = arguments!!.getParcelable(KEY_TIKTOK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Replaces the base layout directly, so getLayoutId is not used; super.onViewCreated still
        // wires whichever base share buttons this layout contains.
        return inflater.inflate(R.layout.popupwindow_tiktok_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null lookup, so this layout must contain share_downPhoto or the call fails.
        view.findViewById<View>(R.id.share_downPhoto).setOnClickListener {
            downFileWithPermissionCheck()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the generated dispatcher, which calls downFile when the permissions
        // are granted or one of the handlers below when they are not.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnShowRationale(value = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    internal fun showRationaleForSdCard(request: PermissionRequest) {
        activity?.let {
            // The rationale dialog uses the PermissionRequest to resume or cancel the pending
            // request.
            PermissionDialogHelper.showRationaleDialog(it, R.string.permissionRationale_sdCard, request)
        }
    }

    @OnPermissionDenied(value = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    internal fun onPermissionDenied() {
        // The positive button reruns the whole permission check and the negative button does
        // nothing; skipped when there is no activity.
        activity?.let { PermissionDialogHelper.showDeniedDialog(it, R.string.permissionDenied_sdCard, DialogInterface.OnClickListener { _, _ -> downFileWithPermissionCheck() }, NoOpClickListener()) }
    }

    @OnNeverAskAgain(value = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    internal fun onPermissionNeverAskAgain() {
        // The never-ask-again dialog gets no button listener.
        activity?.let { PermissionDialogHelper.showNeverAskAgainDialog(it, R.string.permissionNeverAskAgain_sdCard, null) }
    }

    companion object {

        const val KEY_TIKTOK = "detail"

        /**
         * @param detailInfo 今抖内容信息。下载到内部使用
         * @param info 分享内容信息
         */
        fun newInstance(detailInfo: TikTokVideoInfo, info: ShareContent): ShareTikTokDialogFragment = ShareTikTokDialogFragment().apply {
            // Both parcelables are stored in the arguments so they outlive fragment recreation;
            // onCreate reads back only the KEY_TIKTOK entry.
            arguments = Bundle().apply {
                putParcelable("content", info)
                putParcelable(KEY_TIKTOK, detailInfo)
            }
        }

    }

}
