/*
 * Base for short, non-paged lists of live rooms. It fixes the list options, attaches the
 * placeholder view, diffs items through IdDiffCallback and redraws rows when enrollment events
 * arrive.
 */
package com.torleren.ui.liveDetail.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.module.LiveEnrollModule;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public abstract class BaseForwardListFragment extends BaseContentListOldApiFragment<LiveDetailInfo> {

    @NonNull
    @Override
    public OldApiListConfig applyConfig(@NonNull OldApiListConfig options) {
        // Five items per page with load-more disabled keeps the list to a single page, and
        // DiffUtil updates are used instead of insert animations.
        return options
                .setPageSize(5)
                .setUseDiffUtil(true)
                .setLoadMoreEnabled(false)
                .setInsertAnimated(false);
    }

    @Override
    public void onPlaceholderCreated(@NotNull View rootView) {
        // The placeholder layout's root must be a ListStateView, or this cast throws.
        ListStateView stateView = (ListStateView) rootView;
        stateView.attach(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The module is given the current items and a callback that redraws row i; the lambda
        // returns Unit to fit the Kotlin function type.
        LiveEnrollModule.INSTANCE.registerEnrollEvent(this,
                this::getItems,
                (i, liveDetailInfo) -> {
                    getCurrentAdapter().notifyItemChanged(i);
                    return Unit.INSTANCE;
                });
    }

    @NonNull
    @Override
    public DiffUtil.Callback computeDiff(@NonNull List<LiveDetailInfo> oldList, @NonNull List<LiveDetailInfo> newList) {
        return new IdDiffCallback<>(oldList, newList);
    }
}
