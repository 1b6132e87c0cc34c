/*
 * Browsing entry for the live topic list. It hosts the shared list fragment, and when a subject is
 * tapped it opens that subject's feed screen. The tapped item's views are passed along so the
 * transition can animate them as shared elements.
 */
package com.torleren.ui.liveTopic;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.ui.liveTopic.video.FeedListActivity;

import com.torleren.util.SharedElementTransitionsKt;

public class LiveTopicListActivity extends BaseFragmentContentActivity<LiveTopicListActivity.Fragment> {

    @NonNull
    @Override
    public LiveTopicListActivity.Fragment createFragment() {
        return new LiveTopicListActivity.Fragment();
    }

    public static class Fragment extends LiveTopicListFragment {
        @Override
        public void onSubjectClicked(LiveSubject subject, @Nullable View... viewHostList) {
            SharedElementTransitionsKt.startActivityFromFragment(this, FeedListActivity.createIntent(requireContext(), subject), viewHostList);
        }
    }
}
