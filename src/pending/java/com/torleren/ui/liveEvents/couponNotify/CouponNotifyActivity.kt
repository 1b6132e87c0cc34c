/*
 * Shows a coupon notification screen built from a CouponNotify carried in the launching Intent.
 * newIntent reports the show events and stores the notify under KEY_COUPON_NOTIFY, and onCreate
 * reads it back before setting up the views. The back key, the close icon and a tap on the cover
 * each record the notify through CouponNotifyRecorder before the screen closes. A cover tap also
 * opens a coupon page and reports a click event.
 */
package com.torleren.ui.liveEvents.couponNotify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.torleren.R
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.launcher.CouponNotify
import com.torleren.coupon.CouponNotifyRecorder
import com.torleren.image.loadImage
import com.torleren.ui.liveEvents.coupon.CouponListActivity
import com.torleren.util.CouponRouter
import com.torleren.util.tracking.EventTracker
import java.util.Collections

class CouponNotifyActivity : StatisticsActivity() {

    companion object {

        /**
         * 弹出优惠券
         */
        @JvmStatic
        fun newIntent(context: Context, notify: CouponNotify): Intent {
            // The show events are reported when the Intent is built, not when the screen appears,
            // so an Intent that is built but never started is still counted as shown.
            EventTracker.reportEvent("弹出优惠券", Collections.singletonMap("ID", "${notify.id}"))
            EventTracker.trackEvent("showCouponDialog", Collections.singletonMap("ID", "${notify.id}"))
            val intent = Intent(context, CouponNotifyActivity::class.java)
            intent.putExtra(KEY_COUPON_NOTIFY, notify)
            return intent
        }

        const val KEY_COUPON_NOTIFY = "couponNotify"
    }

    private lateinit var mCouponNotify: CouponNotify

    override fun onBackPressed() {
        CouponNotifyRecorder.record(this, mCouponNotify)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onBackPressed and both click listeners read mCouponNotify, so it must be assigned here
        // before any of them can run.
        mCouponNotify = intent.getParcelableExtra(KEY_COUPON_NOTIFY)
        setContentView(R.layout.activity_coupon_notify)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            CouponNotifyRecorder.record(this, mCouponNotify)
            finish()
        }

        findViewById<ImageView>(R.id.iv_cover).apply {
            loadImage(mCouponNotify.img, R.drawable.video_detail_recommend)
        }.setOnClickListener {
            // A null or empty page falls back to the general coupon list, and any other value is
            // handed to CouponRouter.
            if (TextUtils.isEmpty(mCouponNotify.page)) {
                startActivity(Intent(this, CouponListActivity::class.java))
            } else {
                CouponRouter.open(this, "", "", mCouponNotify.page)
            }
            // As on the close and back paths, the notify is recorded before finish, here after the
            // next screen has been started.
            CouponNotifyRecorder.record(this, mCouponNotify)
            EventTracker.reportEvent("点击优惠券", Collections.singletonMap("ID", "${mCouponNotify.id}"))
            EventTracker.trackEvent("clickCouponDialog", Collections.singletonMap("ID", "${mCouponNotify.id}"))
            finish()
        }
    }

}
