/*
 * Holds a ticket purchase form: the quantity, whether the vip or the free ticket is chosen, and
 * the ticket info both tickets come from. getTicket picks the chosen ticket, and the commit, plus
 * and reduce flags are derived from that ticket and the quantity. Every quantity change goes
 * through setNumber, which notifies the quantity and all three derived flags together.
 */
package com.torleren.bean.viewBean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torleren.bean.ticket.BuyTicketInfo;
import com.torleren.bean.ticket.Ticket;

import com.torleren.BR;

public class BuyTicketState extends BaseObservable {
    /**
     * 购票数量
     */
    private int number = 1;

    /**
     * 是否选择Vip票，true时购买vip票，反之购买免费票;
     */
    private boolean vip;
    /**
     * 票务信息
     */
    private BuyTicketInfo buyTicketInfo;

    /**
     * No bounds check here: numberReduce at 1 gives 0, and numberPlus has no cap of its own.
     */
    private void setNumber(int number) {
        this.number = number;
        notifyPropertyChanged(BR.number);
        notifyPropertyChanged(BR.numberPlusEnable);
        notifyPropertyChanged(BR.numberReduceEnable);
        notifyPropertyChanged(BR.enableCommit);
    }

    @Bindable
    public BuyTicketInfo getBuyTicketInfo() {
        return buyTicketInfo;
    }

    @Bindable
    public int getNumber() {
        return number;
    }

    @Bindable
    public Ticket getTicket() {
        return buyTicketInfo == null ? null : vip ? buyTicketInfo.getVip() : buyTicketInfo.getFree();
    }

    @Bindable
    public boolean isEnableCommit() {
        final Ticket t = getTicket();
        // Example: with 3 available, commit is allowed for number 1 to 3. Number 0, or 0
        // available, blocks it. Available -1 is capped by remain_num alone.
        return t != null && (t.getAvailable() == -1 ? number <= t.getRemain_num()
                : t.getAvailable() > 0 && number <= t.getAvailable()) && number > 0;
    }

    @Bindable
    public boolean isNumberPlusEnable() {
        final Ticket t = getTicket();
        // The cap is available, or remain_num when available is -1; e.g. with 3 available, number
        // 2 allows plus and number 3 does not.
        return t != null && number < (t.getAvailable() == -1 ? t.getRemain_num() : t.getAvailable());
    }

    @Bindable
    public boolean isNumberReduceEnable() {
        return number > 1;
    }

    @Bindable
    public boolean isVip() {
        return vip;
    }

    public void numberPlus() {
        setNumber(number + 1);
    }

    public void numberReduce() {
        setNumber(number - 1);
    }

    public void setBuyTicketInfo(BuyTicketInfo buyTicketInfo) {
        if (this.buyTicketInfo == buyTicketInfo) {
            return;
        }
        // Assigned before setNumber so the derived flags it notifies already read the new ticket;
        // any new info resets the quantity to 1.
        this.buyTicketInfo = buyTicketInfo;
        setNumber(1);
        notifyPropertyChanged(BR.buyTicketInfo);
        notifyPropertyChanged(BR.ticket);
    }

    public void setVip(boolean vip) {
        if (this.vip == vip) {
            return;
        }
        this.vip = vip;
        notifyPropertyChanged(BR.vip);
        notifyPropertyChanged(BR.ticket);
        // vip is stored first so getTicket reflects the new choice; with no info the quantity
        // becomes 0, which keeps commit disabled.
        setNumber(getTicket() == null ? 0 : 1);
    }
}
