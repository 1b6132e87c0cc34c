/*
 * Lets a caller launch with no input while the real input is produced by the input lambda at
 * launch time. launch evaluates input() and forwards it to the wrapped launcher. The Unit-typed
 * contract adapts callerContract, calling input() again when it builds the intent. unregister goes
 * straight to the wrapped launcher.
 */
package com.torleren.util.kotlin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ActivityResultCallerLauncher<I, O> internal constructor(
    val launcher: ActivityResultLauncher<I>,
    val callerContract: ActivityResultContract<I, O>,
    val input: () -> I
) : ActivityResultLauncher<Unit>() {

    val resultContract: ActivityResultContract<Unit, O> by lazy {
        object : ActivityResultContract<Unit, O>() {
            override fun createIntent(context: Context, input: Unit): Intent =
                callerContract.createIntent(context, this@ActivityResultCallerLauncher.input())

            override fun parseResult(resultCode: Int, intent: Intent?): O =
                callerContract.parseResult(resultCode, intent)
        }
    }

    override fun getContract(): ActivityResultContract<Unit, O> {
        return resultContract
    }

    override fun unregister() {
        launcher.unregister()
    }

    override fun launch(input: Unit?, options: ActivityOptionsCompat?) {
        // The Unit argument is ignored, so input() is read fresh on every launch.
        launcher.launch(this@ActivityResultCallerLauncher.input(), options)
    }
}
