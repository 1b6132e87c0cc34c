/*
 * Shows the watch history as a paged list of 20 entries per page, with group headers drawn by an
 * item decoration instead of separate title rows. The base fragment calls fetchPage and gets each
 * page through dataCallback, and it owns the item list that the adapter, the decoration and
 * removal all read. Each position is grouped by whether its update time falls within the last
 * seven days, which gives the "within a week" (一周内) and "earlier" (更早) headers. Removing an entry
 * asks for confirmation, sends a delete request and removes the row locally without waiting for
 * the reply.
 */
package com.torleren.ui.history;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.retrofitUtil.UserRecordApi;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.view.TitleItemDecoration;
import com.torleren.widget.ListStateView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import com.sydara.contentlistfragment.library.PageResult;

import org.jetbrains.annotations.NotNull;

public class ItemDecorationFragment extends BaseContentListOldApiFragment<VideoDetailInfo> {
    public final UserRecordApi apiService = AppServiceLocator.getUserRecordApi();
    /**
     * Parses update_time here, while BaseMultiTypeFragment groups by create_time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SuppressLint("CheckResult")
    @Override
    public void fetchPage(@Nullable Integer current, @Nullable Integer lastDatePageNo,
                          int pageNo, @NonNull Single<Boolean> stateCallback,
                          @NonNull Consumer<PageResult<List<VideoDetailInfo>>> dataCallback,
                          @NonNull Consumer<Throwable> errorCallback) {
        // The page number comes from the base fragment, and current and lastDatePageNo are not
        // used; the request ends when stateCallback emits or the fragment is destroyed.
        apiService.getVideoHistory(pageNo, 20)
                .compose(NetResultRxUtil.netResultTransformer())
                .takeUntil(stateCallback)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataCallback, errorCallback);
    }

    @Override
    public void onPlaceholderCreated(@NotNull View placeholder) {
        ((ListStateView) placeholder).attach(this);
    }

    @NonNull
    @Override
    public OldApiListConfig applyConfig(@NonNull OldApiListConfig config) {
        // The page size of 20 matches the count requested in fetchPage, and changes are diffed by
        // computeDiff.
        return config.setUseDiffUtil(true).setRefreshOnResume().setEnabled(true).setPageSize(20);
    }

    public final WatchHistoryVideoBinder createActionListener() {
        return new WatchHistoryVideoBinder() {
            @Override
            public boolean canRemove(@NotNull VideoDetailInfo item) {
                new AlertDialog.Builder(requireActivity())
                        .setTitle(com.torleren.component_list.R.string.deleteConfirmTitle)
                        .setMessage(getString(com.torleren.component_list.R.string.deleteConfirmMessage, item.getTitle()))
                        .setPositiveButton(com.torleren.component_list.R.string.delete, (d, w) -> confirmDelete(item, d, w))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                // True is returned before the user answers; the row goes only through
                // confirmDelete.
                return true;
            }

            private void confirmDelete(VideoDetailInfo detail, DialogInterface d, int w) {
                apiService.deleteVideoHistory(detail.getId())
                        .compose(NetResultRxUtil.netResultTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Functions.emptyConsumer(), RxUtil.defaultErrorConsumer());
                // The entry must still be in getItems(), because indexOf gives -1 when equality
                // finds no match.
                final int index = getItems().indexOf(detail);
                getItems().remove(index);
                // Only the removed row is notified, not the whole list.
                getAdapter().notifyItemRemoved(index);
            }

            @Override
            public void onBeanClick(VideoDetailInfo item) {
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", item)
                        .navigation();
            }
        };
    }

    @NonNull
    @Override
    public LinearLayoutManager createLayoutManager() {
        // Plain vertical list; the decoration does the grouping.
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addItemDecoration(new TitleItemDecoration(requireContext(), new TitleItemDecoration.TitleProvider() {
            @Override
            public String getTitle(int position) {
                // Group 0 is within a week, group 1 is earlier, and the -1 returned for
                // out-of-range positions gives an empty title.
                final long groupId = getGroupId(position);
                if (groupId == 0) {
                    return "一周内";
                } else if (groupId == 1) {
                    return "更早";
                }
                return "";
            }

            @Override
            public long getGroupId(int position) {
                //必须 拦截
                if (getItems().size() <= position) return -1;
                VideoDetailInfo detail = getItems().get(position);
                // Example: at noon on day 10, an entry updated after noon on day 3 is in group 0;
                // one updated exactly at the cutoff, or earlier, is in group 1.
                long weekBefore = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L);
                Date date = new Date(weekBefore);
                final boolean recentVideoHistory;
                try {
                    recentVideoHistory = date.before(dateFormat.parse(detail.getUpdate_time()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An update time that can't be parsed puts the entry in group 0, under the
                    // within-a-week header.
                    return 0;
                }
                return recentVideoHistory ? 0 : 1;
            }
        }));
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<VideoDetailInfo> items) {
        // The adapter is built over getItems(), and the items argument is not used, so it reads
        // the same list that removal and the decoration use.
        MultiTypeAdapter adapter = new MultiTypeAdapter(getItems());
        adapter.register(VideoDetailInfo.class, createActionListener());
        return adapter;
    }

    @Nullable
    @Override
    public DiffUtil.Callback computeDiff(@NonNull List<VideoDetailInfo> oldList, @NonNull List<VideoDetailInfo> newList) {
        // Rows are matched by their id when the base applies a diff.
        return new IdDiffCallback<>(oldList, newList);
    }
}
