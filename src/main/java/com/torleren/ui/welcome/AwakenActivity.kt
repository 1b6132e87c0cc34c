/*
 * Opens from an intent carrying a Launcher under "detail", hands it to an AwakenPresenter and
 * closes when the presenter asks to skip to main.
 */
package com.torleren.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torleren.bean.launcher.Launcher
import mvp.AwakenContract

/**
 * 唤起页 Activity，处理传入的 [Launcher]。
 */
class AwakenActivity : BaseWelcomeActivity<AwakenPresenter>(), AwakenContract {

    companion object {

        fun createIntent(context: Context, launcher: Launcher): Intent = Intent(context, AwakenActivity::class.java).putExtra("detail", launcher)
    }

    override lateinit var presenter: AwakenPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launcher = intent.getParcelableExtra<Launcher>("detail")
        // Without a launcher the activity finishes before presenter is set, so nothing on that
        // path may read presenter.
        if (launcher == null) {
            finish()
            return
        }

        presenter = AwakenPresenter(this, this)
        presenter.launcher = launcher
    }

    public override fun onResume() {
        super.onResume()

        startFrameCallback()
    }

    override fun skipToMain() {
        // Skips a second finish when the activity is already closing.
        if (isDestroyed || isFinishing) return
        finish()
    }
}
