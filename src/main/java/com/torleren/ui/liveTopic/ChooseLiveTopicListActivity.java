/*
 * Topic picker reached through the router path. Tapping a subject in the shared topic list hands
 * that subject back to the calling screen as an activity result and closes the picker, instead of
 * opening its feed.
 */
package com.torleren.ui.liveTopic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.liveTopic.LiveSubject;

@Route(path = "/letMeTalk/chooseTopic")
public class ChooseLiveTopicListActivity extends BaseFragmentContentActivity<ChooseLiveTopicListActivity.Fragment> {

    @NonNull
    @Override
    public ChooseLiveTopicListActivity.Fragment createFragment() {
        return new ChooseLiveTopicListActivity.Fragment();
    }

    /**
     * The key a caller must use to read the chosen subject from the result Intent.
     */
    public static final String detailKey = "detail";

    public static class Fragment extends LiveTopicListFragment {
        @Override
        public void onSubjectClicked(LiveSubject subject, @Nullable View... viewHostList) {
            // The shared-element views are ignored here because no new screen is started.
            final Intent intent = new Intent();
            intent.putExtra(detailKey, subject);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        }
    }
}
