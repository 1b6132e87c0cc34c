/*
 * Loads the user's watch history in pages of 20 and splits each entry by creation time into two
 * lists: one for the last seven days and one for older entries. Subclasses display these lists
 * through the adapter they build in createAdapter. A refresh clears both lists when the first page
 * arrives, and later loads derive the page number from how many entries are already held. The row
 * listener it provides asks for confirmation before it removes an entry. It then drops that entry
 * from both lists and redraws, and tapping an entry opens the video route with the entry attached.
 */
package com.torleren.ui.history;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewKt;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.ContentListOldApiFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.ViewBindingHolder;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.TitleInfo;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.binder.ViewBindingItemBinder;
import com.torleren.component_list.databinding.ItemMainTabMainTitleBinding;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.retrofitUtil.UserRecordApi;
import com.torleren.viewModel.ViewMarginKtKt;
import com.torleren.widget.ListStateView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMultiTypeFragment extends ContentListOldApiFragment {
    public final UserRecordApi apiService = AppServiceLocator.getUserRecordApi();
    public final List<VideoDetailInfo> recentList = new ArrayList<>();
    public final List<VideoDetailInfo> olderList = new ArrayList<>();

    /**
     * The pattern must match the server's create_time text, or parse throws inside appendResult.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onPlaceholderCreated(@NotNull View view) {
        ((ListStateView) view).attach(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadListData(boolean isRefresh, Single<Boolean> callback) {
        // A refresh asks for page 1; any other load passes calcPageCount the total held in both
        // lists and the page size of 20, so both lists must hold only loaded entries.
        int pageNo = isRefresh ? 1 : calcPageCount(recentList.size() + olderList.size(), 20);
        // The request is dropped when callback emits or the fragment is destroyed, and results are
        // observed on the main thread because they touch the lists and the adapter.
        apiService.getVideoHistory(pageNo, 20)
                .compose(NetResultRxUtil.netResultTransformer())
                .takeUntil(callback)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Lists are cleared only when the refreshed page arrives, so the old entries
                    // stay visible until then.
                    if (isRefresh) {
                        recentList.clear();
                        olderList.clear();
                    }
                    appendResult(result);
                }, errorCallback);
    }

    /**
     * A create_time that fails to parse throws ParseException, which RxJava passes to
     * errorCallback; entries from that page that were already sorted stay in the lists and
     * onLoadFinished is skipped.
     */
    private void appendResult(NetResult<List<VideoDetailInfo>> netResult) throws Exception {
        // The adapter is created on the first result, before it is needed for the redraw below.
        if (getCurrentAdapter() == null)
            createAdapter();
        // Cutoff example: at noon on day 10, an entry created at 13:00 on day 3 is recent, while
        // one created exactly at noon on day 3 is not after the cutoff and goes to olderList.
        long weekBefore = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L);
        Date date = new Date(weekBefore);
        for (VideoDetailInfo detail : netResult.getContent()) {
            String createTimeStr = detail.getCreate_time();
            Date createTime = dateFormat.parse(createTimeStr);
            if (date.before(createTime))
                recentList.add(detail);
            else
                olderList.add(detail);
        }
        // A full redraw is used because the new entries can land in either list.
        getCurrentAdapter().notifyDataSetChanged();
        onLoadFinished();
    }

    /**
     * 创建适配器
     */
    public abstract void createAdapter();

    @NonNull
    @Override
    public OldApiConfig applyConfig(@NonNull OldApiConfig config) {
        return config.setRefreshOnResume().setEnabled(true);
    }

    public WatchHistoryVideoBinder createActionListener() {
        return new WatchHistoryVideoBinder() {
            @Override
            public boolean canRemove(@NotNull VideoDetailInfo item) {
                // The dialog is only shown here and true is returned at once; removal happens in
                // confirmDelete if the user presses delete.
                new AlertDialog.Builder(requireActivity())
                        .setTitle(com.torleren.component_list.R.string.deleteConfirmTitle)
                        .setMessage(getString(com.torleren.component_list.R.string.deleteConfirmMessage, item.getTitle()))
                        .setPositiveButton(com.torleren.component_list.R.string.delete, (d, w) -> confirmDelete(item, d, w))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
            }

            private void confirmDelete(VideoDetailInfo detail, DialogInterface d, int w) {
                // The delete request is sent without waiting: the entry is removed locally right
                // away, whatever the server replies, and any failure only reaches the default
                // error consumer.
                apiService.deleteVideoHistory(detail.getId())
                        .compose(NetResultRxUtil.netResultTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Functions.emptyConsumer(), RxUtil.defaultErrorConsumer());
                // Removal relies on VideoDetailInfo equality; trying both lists covers an entry
                // held in either one.
                BaseMultiTypeFragment.this.recentList.remove(detail);
                BaseMultiTypeFragment.this.olderList.remove(detail);
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onBeanClick(VideoDetailInfo item) {
                // Opens the video gateway route and passes the tapped entry as the "detail"
                // parcelable.
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", item)
                        .navigation();
            }
        };
    }

    public ViewBindingItemBinder<TitleInfo, ?> createTitleBinder() {
        return new TitleBinder() {
            @Override
            public void onHolderCreated(@NotNull ViewBindingHolder<TitleInfo, ItemMainTabMainTitleBinding> holder, @NotNull ViewGroup viewGroup) {
                super.onHolderCreated(holder, viewGroup);
                final View itemView = holder.itemView;
                // The title row's top margin is turned into top padding and the margin is set to
                // zero, so the white background also fills that gap.
                itemView.setPadding(itemView.getPaddingLeft(), ViewKt.getMarginTop(itemView), itemView.getPaddingRight(), itemView.getPaddingBottom());
                ViewMarginKtKt.setMarginTop(itemView, 0);
                itemView.setBackgroundColor(Color.WHITE);
            }
        };
    }
}
