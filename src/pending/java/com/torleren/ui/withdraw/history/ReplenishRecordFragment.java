package com.torleren.ui.withdraw.history;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.userLive.TradeRecord;
import com.torleren.retrofitUtil.NetResultRxUtil;

import reactive.ValueSink;

import java.util.List;

import functions.ValueHandler;
import paging.PageResult;
import schedulers.MainSchedulers;

public class ReplenishRecordFragment extends RecordFragment {

    @SuppressLint("CheckResult")
    @Override
    public void fetchPage(@Nullable Integer indexBound, @Nullable Integer pageSize, int aimPage, @NonNull ValueSink<Boolean> hasMoreConsumer, @NonNull ValueHandler<PageResult<List<TradeRecord>>> onSuccess, @NonNull ValueHandler<Throwable> onError) {
        api.getTradeRecords(aimPage)
                .compose(NetResultRxUtil.netResultTransformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(MainSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

}
