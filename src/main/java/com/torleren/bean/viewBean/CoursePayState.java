/*
 * Holds the state of a course payment screen for data binding: the pretreated course data, the
 * chosen coupon and the on-demand course. setCoupon fires change events for the coupon, the coupon
 * hint and the pay amount, so bound views recompute isShowSelectCouponHint and getPayAmount from
 * these fields. getCoupons, the hint and the amount all read mPretreatmentCourse, so
 * setPretreatmentCourse has to be called before any of them.
 */
package com.torleren.bean.viewBean;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torleren.BR;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.PretreatmentCourse;
import com.torleren.bean.ticket.Coupon;

import java.util.List;

public class CoursePayState extends BaseObservable {
    //预处理课程信息
    public PretreatmentCourse mPretreatmentCourse;
    //选择的优惠劵
    public Coupon coupon;
    //点播课程对象
    public Course course;

    public PretreatmentCourse getPretreatmentCourse() {
        return mPretreatmentCourse;
    }

    public void setPretreatmentCourse(PretreatmentCourse pretreatmentCourse) {
        mPretreatmentCourse = pretreatmentCourse;
    }

    @Bindable
    @Nullable
    public Coupon getCoupon() {
        return coupon;
    }

    public List<Coupon> getCoupons() {
        return mPretreatmentCourse.getCoupon();
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
        notifyPropertyChanged(BR.coupon);
        //更新一下选择优惠卷的显示与隐藏
        notifyPropertyChanged(BR.showSelectCouponHint);
        //更新一下应付金额
        notifyPropertyChanged(BR.payAmount);
    }

    @Bindable
    public boolean isShowSelectCouponHint() {
        return mPretreatmentCourse.getCoupon() != null && !mPretreatmentCourse.getCoupon().isEmpty() && coupon == null;
    }

    @Bindable
    public float getPayAmount() {
        if (coupon == null) {
            return mPretreatmentCourse.getTotal_amount();
        }
        // A coupon worth more than the total is clamped to 0: total 50 with a coupon of 80 gives
        // -30, which returns 0; total 100 with a coupon of 30 returns 70.
        float price = mPretreatmentCourse.getTotal_amount() - coupon.getPrice();
        return price < 0 ? 0 : price;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }
}
