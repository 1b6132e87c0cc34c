/*
 * Asks the user to grant the draw-over-other-apps permission and, once it is granted, starts a
 * service intent that the caller packed into the launching intent. onCreate shows a dialog: yes
 * opens the overlay settings screen for a result, while cancel or dismissal finishes. On return,
 * onActivityResult checks Settings.canDrawOverlays again, starts the stored service only if it
 * targets this app's package, and then finishes. createIntent builds the intent that launches this
 * activity.
 */
package com.torleren.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.util.FirstTimeDelegate
import com.torleren.util.kotlin.startSettingsForResult

@RequiresApi(Build.VERSION_CODES.M)
class DrawOverlayPermissionRequestActivity : StatisticsActivity() {


    /**
     * The settings screen's result code is not used; the permission state is read directly
     * instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_OVERLAY -> {
                if (Settings.canDrawOverlays(this)) {
                    val serviceIntent: Intent? = intent.getParcelableExtra(EXTRA_SERVICE)
                    if (serviceIntent != null && isOwnService(serviceIntent)) {
                        startService(serviceIntent)
                    }
                }
                finish()
            }
        }
    }

    /**
     * Uses the explicit component's package, else the intent's package; if both are null, null
     * never equals packageName, so the result is false.
     */
    private fun isOwnService(serviceIntent: Intent): Boolean {
        val targetPackage = serviceIntent.component?.packageName ?: serviceIntent.`package`
        return targetPackage == packageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage("直播小窗需要在应用设置中开启悬浮窗权限，是否前往开启权限？")
            .setPositiveButton(android.R.string.yes) { _, _ ->
                startSettingsForResult(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, REQUEST_CODE_OVERLAY)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                finish()
            }
            .setOnCancelListener {
                finish()
            }
            .show()
    }

    companion object {

        private const val EXTRA_SERVICE = "service"

        private const val REQUEST_CODE_OVERLAY = 1234

        private val overlayPrefs = FirstTimeDelegate<Companion>()
        val SHOULD_REQUEST_DRAW_OVERLAY: Boolean by overlayPrefs

        /**
         * The service intent is stored under EXTRA_SERVICE and read back in onActivityResult after
         * the permission is granted.
         */
        fun createIntent(context: Context, serviceIntent: Intent): Intent {
            return Intent(context, DrawOverlayPermissionRequestActivity::class.java).apply {
                putExtra(EXTRA_SERVICE, serviceIntent)
            }
        }
    }
}
