/*
 * Books and pays for live-event tickets. createIntent packs the event detail, ticket, ticket type,
 * count and coupon list into extras, and onCreate unpacks them into a TicketPayState shown through
 * data binding. It also makes the two payment checkboxes clear each other and lets the user pick a
 * coupon. submitPayment books through the API for whichever method is checked. wrapPayCallback
 * then either reports success at once when no payment is needed or hands the booking to the Alipay
 * or Weixin flow. showPayResult ends each flow: success opens the user's live events and finishes,
 * and failure cancels the booking.
 */
package com.torleren.ui.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;

import com.alipay.sdk.app.PayTask;
import com.torleren.R;
import com.torleren.base.activity.BaseActivity;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.event.MainActivitySelectTabEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.ticket.BookingLiveTicket;
import com.torleren.bean.ticket.Coupon;
import com.torleren.bean.ticket.Ticket;
import com.torleren.bean.ticket.WeixinPayInfo;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.viewBean.TicketPayState;
import com.torleren.databinding.ActivityTicketPayBinding;
import com.torleren.pay.AlipayUtil;
import com.torleren.pay.WeixinPayUtil;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.retrofitUtil.exception.ApiException;
import com.torleren.ui.liveEvents.MyLiveEventsActivity;
import com.torleren.util.AsyncUtil;
import com.torleren.util.RxBus;
import com.torleren.util.ToastUtil;

import java.util.List;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class TicketPayActivity extends BaseActivity {

    private static final String EXTRA_LIVE_DETAIL = "liveDetail";
    private static final String EXTRA_TICKET = "ticket";
    private static final String EXTRA_TICKET_TYPE = "ticketType";
    private static final String EXTRA_NUMBER = "number";
    private static final String EXTRA_COUPON = "coupon";
    private ActivityTicketPayBinding binding;
    private ApiService apiService = EsApplication.getAppComponent().getApiService();

    /**
     * Each object extra is wrapped with Parceler and read back by readExtras under the same key.
     * The coupon list is wrapped as a whole.
     */
    public static Intent createIntent(Context context, LiveDetailInfo detailInfo, String ticketType, Ticket ticket, int number, List<Coupon> coupons) {
        Intent intent = new Intent(context, TicketPayActivity.class);
        intent.putExtra(EXTRA_LIVE_DETAIL, Parcels.wrap(detailInfo));
        intent.putExtra(EXTRA_TICKET, Parcels.wrap(ticket));
        intent.putExtra(EXTRA_TICKET_TYPE, ticketType);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_COUPON, Parcels.wrap(coupons));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_pay);

        // readExtras must run before the state is bound and before any coupon dialog opens, since
        // it fills payState and the coupons list that both read.
        readExtras();
        binding.setPayState(payState);

        //支付按钮
        binding.payButton.setOnClickListener(view -> submitPayment());
        //支付方式
        ExclusiveCheckListener checkListener = new ExclusiveCheckListener();
        // One listener instance serves both boxes so that its updating flag covers the nested
        // calls that setChecked triggers between them.
        binding.alipayCheck.setOnCheckedChangeListener(checkListener);
        binding.weixinCheck.setOnCheckedChangeListener(checkListener);
        //选择优惠券
        binding.couponLayout.setOnClickListener(view -> showCouponDialog());
    }

    final TicketPayState payState = new TicketPayState();
    private String ticketType;

    /**
     * 解析Extra中的数据
     */
    private void readExtras() {

        Intent intent = getIntent();
        LiveDetailInfo detailInfo = Parcels.unwrap(intent.getParcelableExtra(EXTRA_LIVE_DETAIL));
        Ticket ticket = Parcels.unwrap(intent.getParcelableExtra(EXTRA_TICKET));

        ticketType = intent.getStringExtra(EXTRA_TICKET_TYPE);
        // A missing count extra falls back to 0.
        int number = intent.getIntExtra(EXTRA_NUMBER, 0);

        coupons = Parcels.unwrap(intent.getParcelableExtra(EXTRA_COUPON));

        payState.setNumber(number);
        payState.setTicket(ticket);
        payState.setVideoDetail(detailInfo);
    }

    private List<Coupon> coupons;

    /**
     * 显示优惠券列表
     */
    final void showCouponDialog() {
        CouponListAdapter adapter = new CouponListAdapter(coupons);
        // The preselected row is the current coupon's list position plus one. With no coupon
        // chosen, indexOf gives -1, so row 0 is checked. The tapped row goes through
        // adapter.getCoupon, so the adapter's row mapping must match this offset.
        new AlertDialog.Builder(this)
                .setTitle(R.string.pay_coupon)
                .setSingleChoiceItems(adapter, 1 + coupons.indexOf(payState.getCoupon()), (dialog, which) -> {
                    payState.setCoupon(adapter.getCoupon(which));
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * 提交付款
     */
    final void submitPayment() {

        // The non-cancelable progress dialog stays up until the booking call succeeds
        // (wrapPayCallback dismisses it), fails (errorAction dismisses it), or no payment method
        // applies.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Coupon coupon = payState.getCoupon();
        // A null code is sent when no coupon is selected.
        String couponCode = coupon == null ? null : coupon.getCode();
        // Both payment branches share this handler. It closes the progress dialog, runs the common
        // error handler, and for an ApiException also toasts the server message.
        Action1<Throwable> errorAction = throwable -> {
            dialog.dismiss();
            RxUtil.errorHandler().call(throwable);
            if (throwable instanceof ApiException) {
                ToastUtil.show(((ApiException) throwable).getErrorMessage());
            }
        };
        // Alipay takes precedence if both boxes are checked. Weixin is used only when its app is
        // installed. Otherwise the else branch just closes the dialog and nothing is booked.
        if (binding.alipayCheck.isChecked()) {
            //支付宝
            apiService.bookLiveTicketByAlipay(payState.getVideoDetail().getId(), ticketType, payState.getNumber(), "alipay", couponCode).a(RxUtil.checkNetResult())
                    .a(r()).a(AndroidSchedulers.mainThread())
                    .b(wrapPayCallback(dialog, (BookingLiveTicket<String> ticket) -> {
                        // The id is captured before the background work so that showPayResult can
                        // cancel this booking if payment fails.
                        int id = ticket.getId();
                        // PayTask blocks, so it runs off the main thread
                        AsyncUtil.runInBackground(
                                () -> AlipayUtil.isPaySuccess(new PayTask(this).payV2(ticket.getOrderStr(), true)),
                                success -> showPayResult(success, id));
                    }), errorAction);
        } else if (binding.weixinCheck.isChecked() && isWeixinInstalled()) {
            //微信支付
            apiService.bookLiveTicketByWeixin(payState.getVideoDetail().getId(), ticketType, payState.getNumber(), "weixin", couponCode).a(RxUtil.checkNetResult())
                    .a(r()).a(AndroidSchedulers.mainThread())
                    .b(wrapPayCallback(dialog, (BookingLiveTicket<WeixinPayInfo> ticket) -> {
                        int id = ticket.getId();
                        // The result flag of the callback event decides success, with the same
                        // booking id kept for cancellation.
                        WeixinPayUtil.pay(this, ticket.getOrderStr(), event -> showPayResult(event.result, id));
                    }), errorAction);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which leaves
     * installed false.
     */
    private boolean isWeixinInstalled() {
        boolean installed = false;
        try {
            installed = getPackageManager().getApplicationInfo("com.tencent.mm", 0) != null;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return installed;
    }

    /**
     * Any change on either box unchecks every other box in buttons, so at most one method stays
     * checked. Unchecking a box also clears the other, leaving none checked.
     */
    private class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * The binding views are read when the listener is constructed, so it must be created after
         * binding is assigned in onCreate.
         */
        private CompoundButton[] buttons = new CompoundButton[]{binding.alipayCheck, binding.weixinCheck};

        boolean updating;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // setChecked(false) below re-enters this method for the other box; the flag turns that
            // nested call into a no-op.
            if (!updating) {
                updating = true;
                for (CompoundButton button : buttons) {
                    if (button != buttonView)
                        button.setChecked(false);
                }
                updating = false;
            }
        }
    }

    /**
     * Adapts a booking response for either payment type: it dismisses the progress dialog and
     * unwraps the NetResult content.
     */
    private <T> Action1<NetResult<BookingLiveTicket<T>>> wrapPayCallback(DialogInterface dialog, Action1<BookingLiveTicket<T>> action) {
        return result -> {
            BookingLiveTicket<T> content = result.getContent();
            dialog.dismiss();
            if (!content.needPay()) {
                // When the booking needs no payment, success is shown at once with booking id 0.
                // The id is only used on the failure path.
                showPayResult(true, 0);
            } else {
                action.call(content);
            }
        };
    }

    private void showPayResult(boolean success, int bookingId) {
        if (success) {
            ToastUtil.show(R.string.ticket_success);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.ticket_payTicket_success)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> {
                        // When the success dialog is dismissed, the main screen is told to select
                        // the action_my tab, the live events list opens, and this activity
                        // finishes.
                        RxBus.getDefault().post(new MainActivitySelectTabEvent(R.id.action_my));
                        startActivity(new Intent(this, MyLiveEventsActivity.class));
                        finish();
                    })
                    .show();
        } else {
            ToastUtil.show(R.string.ticket_failed);
            // Cancellation runs on the io scheduler and its result is ignored. Errors go only to
            // the shared handler, so the user is not told when a cancel fails.
            apiService.cancelBooking(bookingId).d(Schedulers.io()).b(Actions.empty(), RxUtil.errorHandler());
        }
    }
}
