/*
 * Carries a booking's id, payment method and generic order payload, and reports whether payment is
 * still needed.
 */
package com.torleren.bean.ticket;

import lombok.Data;

/**
 * 描述：BookingLiveTicket
 */
@Data
public class BookingLiveTicket<T> {
    public static final String SUCCESS = "success";

    /**
     * 订单ID
     */
    private int id;

    /**
     * 支付方式
     */
    private String method;

    /**
     * 订单对象
     */
    private T orderStr;

    public boolean needPay() {
        // The check ignores case, so "SUCCESS" also skips payment.
        return !SUCCESS.equalsIgnoreCase(method);
    }
}
