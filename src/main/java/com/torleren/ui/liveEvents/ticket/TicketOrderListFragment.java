/*
 * Lists the user's ticket orders page by page on a content-list base class. fetchPage loads one
 * page, applyConfig sets paging and diff options, buildAdapter renders orders with open and delete
 * callbacks, and computeDiff supplies the list comparison. Deleting an order shows a blocking
 * progress dialog, calls the close-order endpoint and, on success, dismisses the dialog and
 * refreshes the list. All network work is bound to this fragment's lifecycle and delivered on the
 * main thread.
 */
package com.torleren.ui.liveEvents.ticket;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.ticket.TicketOrder;
import com.sydara.contentlistfragment.library.PageResult;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.liveEvents.ticketDetail.TicketOrderDetailActivity;
import com.torleren.util.SharedElementTransitionsKt;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import binder.ItemCallbacks;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * 订单列表
 */
public class TicketOrderListFragment extends BaseContentListOldApiFragment<TicketOrder> {

    /**
     * headUid and lastUid are not used. takeUntil(refreshSignal) ends this request once the
     * refresh signal emits.
     */
    @SuppressLint("CheckResult")
    @Override
    public void fetchPage(@Nullable Integer headUid, @Nullable Integer lastUid, int pageNumber, @NonNull Single<Boolean> refreshSignal, @NonNull Consumer<PageResult<List<TicketOrder>>> success, @NonNull Consumer<Throwable> error) {
        // Only pageNumber reaches the API; page size is fixed at 20 in applyConfig. The
        // subscription is tied to this fragment's lifecycle.
        AppServiceLocator.getUserRecordApi()
                .getOrderList(pageNumber)
                .compose(NetResultRxUtil.netResultTransformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .takeUntil(refreshSignal)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /**
     * The progress dialog cannot be cancelled by back or by an outside touch, so it stays up until
     * the request finishes. On failure, the dialog is handed to RxUtil.dialogErrorConsumer.
     */
    @SuppressLint("CheckResult")
    void deleteOrder(TicketOrder order) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        AppServiceLocator.getTicketOrderApi()
                .closeOrder(order.getId())
                .compose(NetResultRxUtil.netResultTransformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netResult -> dismissAndRefresh(dialog, netResult), RxUtil.dialogErrorConsumer(dialog));
    }

    /**
     * The result body is not inspected; reaching here means the request got through
     * netResultTransformer, after which the list is refreshed.
     */
    private void dismissAndRefresh(ProgressDialog dialog, NetResult netResult) throws Exception {
        dialog.dismiss();
        refresh(true);
    }

    @NonNull
    @Override
    public OldApiListConfig applyConfig(@NonNull OldApiListConfig configuration) {
        // Page size 20 is the size fetchPage's comment refers to; DiffUtil is turned on so
        // computeDiff below is used, and inserts are not animated.
        return configuration.setPageSize(20).setUseDiffUtil(true).setInsertAnimated(false);

    }

    /**
     * Assumes the base class created a ListStateView placeholder, since the view is cast to that
     * type.
     */
    @Override
    public void onPlaceholderCreated(@NotNull View placeholder) {
        ((ListStateView) placeholder).setEmptyHint(0, "暂无订单\n赶快报名参加活动吧");

    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<TicketOrder> list) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        adapter.register(TicketOrder.class, new ItemCallbacks() {
            @Override
            public void onItemClick(@NotNull TicketOrder item, @Nullable View... sharedElements) {
                // Only orders with status 1 open the detail screen; taps on any other status do
                // nothing. The binder's shared elements are forwarded for the transition.
                if (item.getStatus() == 1) {
                    SharedElementTransitionsKt.startActivityFromFragment(TicketOrderListFragment.this, TicketOrderDetailActivity.createIntent(requireContext(), item), sharedElements);
                }
            }

            @Override
            public void onItemDelete(@NotNull TicketOrder item) {
                // Deletion starts at once, with no confirmation dialog.
                deleteOrder(item);
            }
        });
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public DiffUtil.Callback computeDiff(@NonNull List<TicketOrder> oldList, @NonNull List<TicketOrder> newList) {
        // Takes effect because applyConfig enables DiffUtil.
        return new IdDiffCallback<>(oldList, newList);
    }


}
