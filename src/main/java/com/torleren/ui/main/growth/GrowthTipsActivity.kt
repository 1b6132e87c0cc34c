/*
 * Shows one growth tip from the launching intent and fills a title and summary view from it.
 * Callers build the intent with createIntent, and tapping anywhere on the root layout closes the
 * screen.
 */
package com.torleren.ui.main.growth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import cc.sayaki.widget.PlumbTextView

import com.torleren.R
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.growth.GrowthTips

class GrowthTipsActivity : StatisticsActivity() {
    companion object {
        const val KEY_TIPS = "tips"

        fun createIntent(context: Context, tips: GrowthTips): Intent {
            return Intent(context, GrowthTipsActivity::class.java)
                .apply { putExtra(KEY_TIPS, tips) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the activity finishes before any layout is set, so the views
        // below are only touched when a tip exists.
        val tips = intent.getParcelableExtra<GrowthTips>(KEY_TIPS)
        if (tips == null) {
            finish()
            return
        }

        setContentView(R.layout.activity_growth_tips)

        findViewById<PlumbTextView>(R.id.tv_title).text = tips.title
        findViewById<PlumbTextView>(R.id.tv_summary).text = tips.content
        findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            finish()
        }
    }
}
