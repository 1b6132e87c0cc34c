/*
 * Shows two publisher lists in tabs: position 0 holds list type 1, and position 1 holds list type
 * 2 (the subscribed tab). createIntent stores the isSub flag, and onCreate uses it to choose the
 * starting tab after the base class has set up the pager.
 */
package com.torleren.ui.publisher.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.FlycoTabPagerActivity;
import com.torleren.component_list.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/publisher/allPublisher")
public class MySubscribePublisherActivity extends FlycoTabPagerActivity<PagerAdapter> {

    /**
     * Tab positions are shared by onCreate, getItem and getPageTitle, so reordering tabs means
     * changing only these constants.
     */
    private static final int TAB_UNSUBSCRIBE = 0;
    private static final int TAB_SUBSCRIBED = 1;
    private static final String EXTRA_IS_SUB = "is_sub";

    public MySubscribePublisherActivity() {
        super(1);
    }

    public static Intent createIntent(Context context, boolean isSub) {
        Intent intent = new Intent(context, MySubscribePublisherActivity.class);
        intent.putExtra(EXTRA_IS_SUB, isSub);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as false, so the activity opens on the unsubscribe tab by default.
        boolean isSub = getIntent().getBooleanExtra(EXTRA_IS_SUB, false);

        if (isSub) {
            content.setCurrentItem(TAB_SUBSCRIBED);
        } else {
            content.setCurrentItem(TAB_UNSUBSCRIBE);
        }

    }


    @NotNull
    @Override
    public PagerAdapter createAdapter() {
        // With this behavior only the visible tab's fragment reaches the resumed state; the other
        // stays started.
        return new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case TAB_UNSUBSCRIBE:
                        // The number passed here becomes the fragment's listType, which is sent
                        // with every list request.
                        return PublisherListFragment.newInstance(1);
                    case TAB_SUBSCRIBED:
                        return PublisherListFragment.newInstance(2);
                }
                // getCount is 2, so the pager only asks for positions 0 and 1.
                return null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case TAB_UNSUBSCRIBE:
                        return getString(R.string.publisherSubscribe_unsubscribe);
                    case TAB_SUBSCRIBED:
                        return getString(R.string.publisherSubscribe_subscribed);
                }
                // Falls back to the adapter's default title for any other position.
                return super.getPageTitle(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
    }
}
