/*
 * Confirms a booking: newIntent packs a LiveDetailInfo into the intent with Parceler, and onCreate
 * unwraps it, shows its start date and time, and closes on a tap.
 */
package com.torleren.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torleren.R;
import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.video.LiveDetailInfo;

import org.parceler.Parcels;

public class BookingSuccessActivity extends BaseActivity {

	private static final String LIVE_DETAIL_KEY = "liveDetail";

	private LiveDetailInfo liveDetail;

	public static Intent newIntent(Context context, LiveDetailInfo liveDetail) {
		Intent intent = new Intent(context, BookingSuccessActivity.class);
		intent.putExtra(LIVE_DETAIL_KEY, Parcels.wrap(liveDetail));
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_booking_success);

		liveDetail = (LiveDetailInfo) Parcels.unwrap(getIntent().getParcelableExtra(LIVE_DETAIL_KEY));

		TextView tv_bookingSuccess_time = (TextView) findViewById(R.id.tv_bookingSuccess_time);
		// Puts the begin date on one line and the begin time on the next; Java string
		// concatenation prints a null part as the text null.
		tv_bookingSuccess_time.setText(liveDetail.getBeginDate() + "\n" + liveDetail.getBegin_time());

		// A tap anywhere on the root view finishes the activity.
		findViewById(R.id.root).setOnClickListener(v -> finish());
	}
}
