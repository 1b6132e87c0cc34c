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
import com.listing.data.result.ContentResult;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_letmetalk.R;
import com.torleren.ui.liveTopic.letMeTalk.LetMeTalkActivity;
import com.torleren.ui.liveTopic.video.LiveTopicListFragment;
import com.torleren.widget.ListStateButtonView;

import com.core.helper.DensityHelper;
import com.core.rx.RxSchedulers;

import j.b.k0;
import j.b.q0;
import j.b.x0.g_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 个人中心-我的作品-通用列表显示View
 */
public abstract class BaseOpusFragment extends LiveTopicListFragment {


    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, the same as the letMeTalk feed.
        return new GridLayoutManager(requireContext(), 2);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadLiveTopicData(@Nullable Integer pn, @Nullable Integer ps, int totalResults, q0<Boolean> zippedFavUltimate, g_2<ContentResult<List<LiveTopicFeedVideo>>> nextAction, g_2<Throwable> errorAction) {
        // totalResults, the number of items already loaded, is passed to loadPage as the paging
        // offset.
        loadPage(totalResults).l(RxSchedulers.applySchedulers()).f1(zippedFavUltimate).l(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle()).H0(j.b.s0.d.a.c()).a1(nextAction, errorAction);
    }

    /**
     * 加载分页数据
     *
     * @param totalResults 已加载数量
     * @return 返回数据
     */
    public abstract k0<NetResult<List<LiveTopicFeedVideo>>> loadPage(int totalResults);

    @NonNull
    @Override
    public LiveTopicContentListOldApiFragment.Options configure(@NonNull LiveTopicContentListOldApiFragment.Options builder) {
        // Swaps in the button-style state view. onStateViewCreated casts to ListStateButtonView
        // and depends on this layout.
        return super.configure(builder).setStateViewLayout(R.layout.list_state_button_view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = getRecyclerView();
        // Adds 12dp horizontally and 8dp vertically on top of the existing padding. Clipping is
        // turned off so items scroll through the padded area.
        int hPadding = DensityHelper.dp2px(12);
        int vPadding = DensityHelper.dp2px(8);
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setPaddingRelative(recyclerView.getPaddingLeft() + hPadding, recyclerView.getPaddingTop() + vPadding,
                recyclerView.getPaddingRight() + hPadding, recyclerView.getPaddingBottom() + vPadding);
    }

    @Override
    public void onStateViewCreated(@NotNull View stateView) {
        // This cast is valid only because configure sets list_state_button_view.
        ListStateButtonView listStateButtonView = (ListStateButtonView) stateView;
        listStateButtonView.setEmptyContent(R.mipmap.state_empty_my_opus, R.string.myOpus_empty);
        listStateButtonView.setOnStateViewClickListener(new ListStateButtonView.OnStateViewClickListener() {
            @Override
            public void onErrorClick() {
                refresh(true);
            }

            @Override
            public void onButtonClick() {
                // The empty-state button leads to LetMeTalkActivity and finishes this screen, so
                // Back does not return to the empty list.
                startActivity(new Intent(requireContext(), LetMeTalkActivity.class));
                requireActivity().finish();
            }
        });
    }
}
