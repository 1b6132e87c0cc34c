/*
 * Builds and starts Intents that open this app's settings pages. buildSettingsIntent points at the
 * current package through a package: URI and falls back to the application details screen when no
 * activity handles the action. The notification helpers start nothing when no activity resolves.
 */
package com.torleren.util.kotlin

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 构建跳转到应用设置页的Intent
 * @param action 设置页的action
 *
 * @see startSettingsForResult
 */
fun Context.buildSettingsIntent(
    action: String
): Intent {
    val uri = Uri.parse("package:$packageName")
    return try {
        Intent(action, uri).also {
            // Throwing here sends an action that no activity handles into the same fallback as a
            // real ActivityNotFoundException.
            if (it.resolveActivity(packageManager) == null) throw ActivityNotFoundException()
        }
    } catch (e: ActivityNotFoundException) {
        // Fall back to the application details settings
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
    }
}

/**
 * @see buildSettingsIntent
 */
fun Activity.startSettingsForResult(
    action: String,
    requestCode: Int
) {
    // The result comes back in onActivityResult under requestCode.
    startActivityForResult(buildSettingsIntent(action), requestCode)
}

/**
 * 调整应用通知渠道，Android 8.0新功能
 */
@TargetApi(Build.VERSION_CODES.O)
fun Context.openChannelSettings(channelId: String) {
    // TargetApi only silences lint, so callers must check for API 26 themselves.
    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
    // MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT category, which an implicit
    // startActivity needs.
    if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null)
        startActivity(intent)
}

/**
 * 跳转到应用的通知设置页, Android 8.0新功能
 */
@TargetApi(Build.VERSION_CODES.O)
fun Context.openNotificationSettings() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null)
        startActivity(intent)
}
