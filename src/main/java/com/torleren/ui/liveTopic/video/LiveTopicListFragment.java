/*
 * Base for live topic video lists. Items are diffed by id through IdDiffCallback, and the list is
 * enabled, refreshable and animated. The placeholder root is attached to the fragment as a
 * ListStateView. Subclasses supply loading, the layout manager and the adapter, and may add to
 * applyConfig.
 */
package com.torleren.ui.liveTopic.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sydara.contentlistfragment.library.LiveTopicContentListOldApiFragment;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class LiveTopicListFragment extends LiveTopicContentListOldApiFragment<LiveTopicFeedVideo> {

    @NonNull
    @Override
    public DiffUtil.Callback createDiffCallback(@NonNull List<LiveTopicFeedVideo> localContent, @NonNull List<LiveTopicFeedVideo> remoteContent) {
        return new IdDiffCallback<>(localContent, remoteContent);
    }

    @NonNull
    @Override
    public LiveTopicContentListOldApiFragment.Options applyConfig(@NonNull LiveTopicContentListOldApiFragment.Options builder) {
        return builder.setEnabled(true).setRefreshable(true).setAnimated(true);
    }

    @Override
    public void onPlaceholderCreated(@NotNull View rootView) {
        // The placeholder root must be a ListStateView, or this cast throws ClassCastException.
        ListStateView listStateView = (ListStateView) rootView;
        listStateView.attach(this);
    }

}
