/*
 * Backs the ticket purchase screen through data binding: the ticket, the live detail, the coupon
 * list, the chosen coupon and the ticket count. Each setter returns early when given the same
 * reference or number. Otherwise it fires change events for its property and for the derived
 * values that read it, such as priceCount, payAmount, the coupon hint, the minus-button state and
 * the commit state. numberPlus and numberReduce are the click handlers that change the count, and
 * they show a toast through the constructor's Context instead when a limit is reached.
 */
package com.torleren.bean.viewBean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import android.content.Context;

import com.torleren.BR;
import com.torleren.R;
import com.torleren.bean.ticket.Coupon;
import com.torleren.bean.ticket.Ticket;
import com.torleren.bean.video.LiveDetailInfo;

import com.torleren.util.ToastUtil;

import java.util.List;

public class TicketPayState extends BaseObservable {

    //选择的优惠劵集合
    public List<Coupon> coupons;
    //选择的优惠劵
    public Coupon coupon;
    //选择的购票数量
    public int number = 1;

    public Ticket ticket;

    public LiveDetailInfo videoDetail;

    public Context mContext;

    public TicketPayState(Context context) {
        mContext = context;
    }

    @Bindable
    public LiveDetailInfo getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(LiveDetailInfo videoDetail) {
        if (this.videoDetail == videoDetail) {
            return;
        }
        this.videoDetail = videoDetail;
        notifyPropertyChanged(BR.videoDetail);
    }

    @Bindable
    public Ticket getTicket() {
        return ticket;
    }

    @Bindable
    public Coupon getCoupon() {
        return coupon;
    }

    @Bindable
    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setTicket(Ticket ticket) {
        if (this.ticket == ticket) {
            return;
        }
        this.ticket = ticket;
        notifyPropertyChanged(BR.ticket);
        notifyPropertyChanged(BR.priceCount);
        //更新一下应付金额
        notifyPropertyChanged(BR.payAmount);
    }

    public void setCoupon(Coupon coupon) {
        if (this.coupon == coupon) {
            return;
        }
        this.coupon = coupon;
        notifyPropertyChanged(BR.coupon);
        //更新一下选择优惠卷的显示与隐藏
        notifyPropertyChanged(BR.showSelectCouponHint);
        //更新一下应付金额
        notifyPropertyChanged(BR.payAmount);
    }

    public void setCoupons(List<Coupon> coupons) {
        if (this.coupons == coupons) {
            return;
        }
        this.coupons = coupons;
        notifyPropertyChanged(BR.coupons);
        //更新一下选择优惠卷的显示与隐藏
        notifyPropertyChanged(BR.showSelectCouponHint);
    }

    @Bindable
    public float getPriceCount() {
        // Subtotal before any coupon, and it needs a ticket to be set: 3 tickets at 20.0 give
        // 60.0.
        return number * ticket.getPrice();
    }

    @Bindable
    public float getPayAmount() {
        float priceCount = getPriceCount();
        if (coupon == null) {
            return priceCount;
        }
        float price = priceCount - coupon.getPrice();
        // A coupon worth more than the subtotal yields 0 rather than a negative amount: 60 - 80 is
        // clamped to 0, while 60 - 15 returns 45.
        return price < 0 ? 0 : price;
    }

    @Bindable
    public boolean isShowSelectCouponHint() {
        return this.coupons != null && !coupons.isEmpty() && coupon == null;
    }

    @Bindable
    public int getNumber() {
        return number;
    }

    @Bindable
    public boolean isNumberReduceEnable() {
        return number > 1;
    }

    public void setNumber(int number) {
        if (this.number == number) {
            return;
        }
        this.number = number;
        notifyPropertyChanged(BR.number);
        notifyPropertyChanged(BR.priceCount);
        //更新一下应付金额
        notifyPropertyChanged(BR.payAmount);
        notifyPropertyChanged(BR.numberReduceEnable);
        // The commit check compares number with the ticket limits, so it is refreshed together
        // with the count.
        notifyPropertyChanged(BR.enableCommit);
    }

    @Bindable
    public boolean isEnableCommit() {
        Ticket ticket = getTicket();
        // Commit needs a ticket and number of at least 1, capped by remain_num when available is -1,
        // otherwise by available, which must be above zero.
        return ticket != null && (ticket.getAvailable() == -1 ? number <= ticket.getRemain_num()
                : ticket.getAvailable() > 0 && number <= ticket.getAvailable()) && number > 0;
    }

    //点击加加
    public void numberPlus() {

        Ticket ticket = getTicket();

        int available = ticket.getAvailable();
        int remain_num = ticket.getRemain_num();
        //1：available 为 -1 时只受剩余数量限制
        if (available == -1) {
            // When available is -1, only remain_num caps the count: with remain_num 5, number 4
            // may step to 5, but at number 5 the remain toast is shown.
            if (number > remain_num - 1) {
                ToastUtil.INSTANCE.show(mContext, R.string.ticket_pay_plus_remain_num);
                return;
            }
            //2：剩余数量少于可用数量
        } else if (remain_num < available) {
            if (number > remain_num - 1) {
                ToastUtil.INSTANCE.show(mContext, R.string.ticket_pay_plus_remain_num);
                return;
            }
        }
        //3：受可用数量限制
        if (remain_num >= available && available != -1) {
            if (number > available - 1) {
                ToastUtil.INSTANCE.show(mContext, R.string.ticket_pay_plus_available);
                return;
            }
        }

        setNumber(number + 1);

    }

    //点击减减
    public void numberReduce() {

        //减小触底提示
        if (number <= 1) {
            ToastUtil.INSTANCE.show(mContext, R.string.ticket_pay_reduce);
        } else {
            // The count never drops below 1; at the floor the toast is shown instead of a step.
            setNumber(number - 1);
        }
    }
}
