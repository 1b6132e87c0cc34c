/*
 * Supplies trade records to the record list by fetching them from the inherited api for the
 * requested position.
 */
package com.torleren.ui.withdraw.history;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.userLive.TradeRecord;

import shared.core.net.RxSchedulers;

import j.b.q0;
import j.b.x0.g_2;

import java.util.List;

public class TradeRecordFragment extends RecordFragment {
    /**
     * Requests records by position, applies RxSchedulers, ends the request on ON_DESTROY, and
     * hands the success and error consumers straight to a1, so the caller's callbacks receive the
     * result or the failure.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadData(@Nullable Integer page, @Nullable Integer pageSize, int position, @NonNull q0<Boolean> scheduler, @NonNull g_2<h.j.b.b.a<List<TradeRecord>>> success, @NonNull g_2<Throwable> error) {
        api.getTradeRecords(position)
                .l(RxSchedulers.applySchedulers())
                .l(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .H0(j.b.s0.d.a.c())
                .a1(success, error);
    }
}
