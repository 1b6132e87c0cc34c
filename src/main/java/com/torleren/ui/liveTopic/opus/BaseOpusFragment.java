/*
 * Shows one list of the user's works in a two-column grid and leaves the actual request to
 * subclasses through loadPage(int). The framework's paging callback turns the page number into an
 * item offset and calls that method. The result then passes through the shared network-result
 * transformer, is cancelled when refreshSignal fires, is tied to the fragment lifecycle and is
 * delivered on the main thread. applyConfig chooses a button-style state view, and
 * onPlaceholderCreated depends on that choice to set the empty hint and both buttons.
 * onViewCreated adds spacing around the grid.
 */
package com.torleren.ui.liveTopic.opus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.LiveTopicContentListOldApiFragment;
import com.sydara.contentlistfragment.library.PageResult;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_letmetalk.R;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.liveTopic.LiveTopicListActivity;
import com.torleren.ui.liveTopic.video.LiveTopicListFragment;
import com.torleren.util.DensityUtil;
import com.torleren.widget.ListStateButtonView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 个人中心-我的作品-通用列表显示View
 */
public abstract class BaseOpusFragment extends LiveTopicListFragment {


    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns; with no SpanSizeLookup set, each item takes one span.
        return new GridLayoutManager(requireContext(), 2);
    }

    /**
     * The Disposable from subscribe is not kept, hence the CheckResult suppression; cancellation
     * comes from takeUntil(refreshSignal) and the lifecycle binding instead. For example, a
     * load-more after 20 items requests offset 20, while a refresh (page 1) restarts at 0 even
     * though items are still shown.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadPage(@Nullable Integer topId, @Nullable Integer lastId, int page, Single<Boolean> refreshSignal, Consumer<PageResult<List<LiveTopicFeedVideo>>> nextAction, Consumer<Throwable> errorAction) {
        // The number of items already loaded (none on a refresh) is passed to loadPage as the
        // paging offset.
        loadPage(page == 1 ? 0 : getItems().size()).compose(RxUtil.netResultTransformer()).takeUntil(refreshSignal).compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(nextAction, errorAction);
    }

    /**
     * 加载分页数据
     *
     * @param totalResults 已加载数量
     * @return 返回数据
     */
    public abstract Single<NetResult<List<LiveTopicFeedVideo>>> loadPage(int totalResults);

    @NonNull
    @Override
    public LiveTopicContentListOldApiFragment.Options applyConfig(@NonNull LiveTopicContentListOldApiFragment.Options builder) {
        // Swaps in the button-style state view. onPlaceholderCreated casts to ListStateButtonView
        // and depends on this layout.
        return super.applyConfig(builder).setLayoutRes(R.layout.list_state_button_view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = getRecyclerView();
        // Both values are converted from dp to pixels for the current screen density.
        int hPadding = DensityUtil.dp2px(12);
        int vPadding = DensityUtil.dp2px(8);
        // With clipping off, items scroll through the padded area, so the padding works as outer
        // spacing rather than a cropped frame; children may also draw outside their own bounds.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        // The 12dp and 8dp are added to whatever padding the layout already set, not used in its
        // place.
        recyclerView.setPaddingRelative(recyclerView.getPaddingLeft() + hPadding, recyclerView.getPaddingTop() + vPadding,
                recyclerView.getPaddingRight() + hPadding, recyclerView.getPaddingBottom() + vPadding);
    }

    @Override
    public void onPlaceholderCreated(@NotNull View stateView) {
        // This cast is valid only because applyConfig sets list_state_button_view.
        ListStateButtonView listStateButtonView = (ListStateButtonView) stateView;
        // Image and text shown when the list comes back empty.
        listStateButtonView.setEmptyHintRes(R.mipmap.state_empty_main, R.string.myOpus_empty);
        listStateButtonView.setOnStateViewClickListener(new ListStateButtonView.StateViewClickListener() {
            @Override
            public void onAction() {
                // The action button calls refresh(true) to reload the list.
                refresh(true);
            }

            @Override
            public void onRetry() {
                // The empty-state button leads to the live topics and finishes this screen, so
                // Back does not return to the empty list.
                startActivity(new Intent(requireContext(), LiveTopicListActivity.class));
                requireActivity().finish();
            }
        });
    }
}
