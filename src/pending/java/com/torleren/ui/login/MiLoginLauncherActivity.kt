/*
 * Runs the login flow in its own activity and returns the outcome: RESULT_OK or RESULT_CANCELED,
 * with the login info under "detail". It then finishes.
 */
package com.torleren.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torleren.login.MiLoginHelper
import com.torleren.util.flavors.XiaoMiChannelFlavorFeatures

class MiLoginLauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XiaoMiChannelFlavorFeatures.init(application)
        // The result is set and the activity finished through runOnUiThread, whichever thread the
        // login callback arrives on.
        MiLoginHelper.login(this) { success, info ->
            runOnUiThread {
                setResult(if (success) RESULT_OK else RESULT_CANCELED,
                    Intent().putExtra("detail", info))
                finish()
            }
        }
    }
}
