/*
 * Shows a confirmation screen for a booking, using a start time carried in the launching Intent.
 * createIntent stores detailInfo.startTime under EXTRA_START_TIME, and onCreate reads it back as a
 * string into startTimeText.
 */
package com.torleren.ui.liveDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityBookingSuccessBinding
import com.torleren.util.kotlin.bindActivityWithBlock

class BookingSuccessActivity : StatisticsActivity() {
    companion object {
        const val EXTRA_START_TIME = "startTime"

        /**
         * 创建一个[Intent]
         */
        @JvmStatic
        fun createIntent(context: Context, detailInfo: LiveDetailInfo) = Intent(
            context,
            BookingSuccessActivity::class.java
        ).apply {
            putExtra(EXTRA_START_TIME, detailInfo.startTime)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindActivityWithBlock(R.layout.activity_booking_success, ActivityBookingSuccessBinding::bind)
        // getStringExtra gives null if the extra is missing or not a String, and the text view
        // then shows nothing.
        val startTime = intent.getStringExtra(EXTRA_START_TIME)
        binding.startTimeText.text = startTime

        // A tap anywhere on the root view closes the screen.
        binding.root.setOnClickListener {
            finish()
        }
    }
}
