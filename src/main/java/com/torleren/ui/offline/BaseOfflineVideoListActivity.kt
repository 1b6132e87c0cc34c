/*
 * Shows the offline video list in a single container and only loads the list fragment once storage
 * access is settled. onCreate sets the layout through the overridable setContentLayout, then calls
 * requestPermissionOrLoad. On Android 10 and above that adds the fragment straight away; below it,
 * it runs the permission launcher, whose agree callback adds the fragment. A denial offers to
 * retry, which loops back into requestPermissionOrLoad, or to close the screen, and a
 * never-ask-again answer points to settings before closing. The video id reaches the fragment
 * through the EXTRA_ID intent extra.
 */
package com.torleren.ui.offline

import android.os.Build
import android.os.Bundle
import androidx.activity.result.launch
import com.torleren.base.activity.BaseActivity
import com.torleren.component_list.R
import com.torleren.util.kotlin.registerActivityPermissions
import com.torleren.util.kotlin.replaceFragmentInto
import com.torleren.util.kotlin.showCallbackDialogRes
import com.torleren.util.kotlin.showConfirmDialogRes
import com.torleren.util.kotlin.showGoSettingsDialogRes

open class BaseOfflineVideoListActivity : BaseActivity() {

    companion object{
        /**
         * Intent key that addFragment reads as an Int, falling back to 0 when it is absent.
         */
        const val EXTRA_ID = "id"
    }

    /**
     * 列表fragment
     */
    var fragment: OfflineVideoListFragment? = null

    /**
     * SdCard权限请求Launcher
     */
    private val permissionLauncher = registerActivityPermissions(
        permissions = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        ),
        onRationale = { callback ->
            showCallbackDialogRes(
                this,
                R.string.permissionRationale_offlineVideoList_sdCard,
                callback
            )
        },
        onAgree = {
            addFragment()
        },
        onDenied = {
            showConfirmDialogRes(
                this,
                R.string.permissionDenied_offlineVideoList_sdCard,
                { _, _ -> requestPermissionOrLoad() },
                { _, _ -> finish() }
            )
        },
        onNeverAskAgain = {
            showGoSettingsDialogRes(this, R.string.permissionNeverAskAgain_offlineVideoList_sdCard,
                { _, _ -> finish() })
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before requestPermissionOrLoad, because addFragment puts the
        // fragment into R.id.fl_content, which exists only after the content view is set.
        super.onCreate(savedInstanceState)
        setContentLayout()
        requestPermissionOrLoad()
    }

    /**
     * Subclasses override this to use another layout, which must still contain R.id.fl_content.
     */
    open fun setContentLayout() {
        setContentView(R.layout.unite_activity_dark)
    }

    /**
     * 添加fragment
     */
    fun addFragment() {
        // The fragment is tagged with its simple class name, and the lambda builds it from the
        // EXTRA_ID value, so a missing extra gives id 0.
        fragment = supportFragmentManager.replaceFragmentInto(
            containerViewId = R.id.fl_content,
            tag = OfflineVideoListFragment::class.java.simpleName,
            clazz = OfflineVideoListFragment::class.java
        ) {
            OfflineVideoListFragment.newInstance(intent.getIntExtra(EXTRA_ID, 0))
        }
    }

    /**
     * 校验动态权限
     * 如果不低于Android 10.0 (Q),
     * 则sd卡不验证任何权限
     */
    fun requestPermissionOrLoad() {
        // From Q (API 29) on, no storage permission is requested here; below it, the launcher asks
        // for both read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addFragment()
        } else {
            // 采用旧版本权限请求
            // 申请权限
            permissionLauncher.launch()
        }
    }
}
