/*
 * Loads trade record pages for the list by requesting the aimed page number from the main API.
 * Results are unwrapped from the network result wrapper, delivered on the main thread and stopped
 * when the fragment is destroyed.
 */
package com.torleren.ui.withdraw.history;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.userLive.TradeRecord;
import com.torleren.retrofitUtil.NetResultRxUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import com.sydara.contentlistfragment.library.PageResult;

public class ReplenishRecordFragment extends RecordFragment {

    @SuppressLint("CheckResult")
    @Override
    public void fetchPage(@Nullable Integer indexBound, @Nullable Integer pageSize, int aimPage, @NonNull Single<Boolean> hasMoreConsumer, @NonNull Consumer<PageResult<List<TradeRecord>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Only aimPage is sent; the bound and page size arguments are not passed on. Success and
        // error go straight to the list's callbacks. The ON_DESTROY binding ends the request,
        // which is why the returned subscription is not kept.
        api.getTradeRecords(aimPage)
                .compose(NetResultRxUtil.netResultTransformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

}
