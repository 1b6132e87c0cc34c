/*
 * Shows the signed-in user's profile header and a menu of entries in a data-bound page, and opens
 * the matching screen when an entry is tapped. After injection in onCreate, onViewCreated binds
 * the current user from userManager and one shared click listener into the layout, and
 * onUserChanged rebinds whenever a new user is pushed. The profile header and the entries for
 * comments, watch history and favorites check userManager.getUser() at tap time, and send a
 * signed-out user to the login screen instead. When this page becomes the visible tab it removes
 * the activity's support action bar.
 */
package com.torleren.ui.main.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.databinding.MyFragmentBinding;
import com.torleren.bean.user.User;
import com.torleren.module.UserHolder;
import com.torleren.ui.MyCollectionActivity;
import com.torleren.ui.MyCommentActivity;
import com.torleren.ui.WatchHistoryActivity;
import com.torleren.ui.feedback.FeedbackWebViewActivity;
import com.torleren.ui.offline.OfflineVideoListActivity;
import com.torleren.ui.preference.PreferenceActivity;
import com.torleren.ui.user.editProfile.EditProfileActivity;
import com.torleren.ui.user.regLogin.RegLoginActivity;
import com.torleren.util.DisplayUtil;
import com.torleren.util.analytics.EventTracker;
import com.torleren.ui.main.ListBinder;

import javax.inject.Inject;

/**
 * 我的页面
 */

public class MyFragment extends BaseFragment implements UserChangeListener {

    @Inject
    UserHolder userManager;

    MyFragmentBinding binding;
    private MyPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onViewCreated, which reads userManager; the presenter is then
        // given this fragment as both of its arguments.
        EsApplication.getAppComponent().inject(this);
        presenter = new MyPresenter(this, this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through DataBindingUtil keeps the binding object, not just the view, so
        // onUserChanged can later call setUser on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_my, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ListBinder.bind((ViewGroup) binding.getRoot());
        // A null user is bound when nobody is signed in; every clickable entry gets the same
        // listener, and the switch below tells them apart by view id.
        binding.setUser(userManager.getUser());
        binding.setClickListener(clickListener);

        // The header only gets a top margin equal to the status bar height on API 19 and up; on
        // older versions its layout is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            // 为状态栏留出空间
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.profile.header.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view exists, so isVisible() limits this to a
        // shown fragment; passing null drops any toolbar another tab, such as the recommend list,
        // installed as the support action bar.
        if (isVisibleToUser && isVisible()) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(null);
        }
    }

    /**
     * One listener serves all entries and dispatches on the clicked view's id; ids not listed here
     * do nothing.
     */
    private View.OnClickListener clickListener = (v) -> {
        switch (v.getId()) {
            // The edit icon and the whole profile block fall through to the same handling.
            case R.id.iv_mainMy_editProfile:
            case R.id.include_mainMy_profile:
                if (userManager.getUser() != null) {
                    // The avatar is passed as the shared element under the name R.string.trans_iv,
                    // so the transition can carry it into the edit screen.
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                            binding.profile.avatar,
                            getString(R.string.trans_iv));
                    ActivityCompat.startActivity(getActivity(), new Intent(getContext(), EditProfileActivity.class), optionsCompat.toBundle());
                    EventTracker.track("EnterProfileEdit_fromIndex");
                } else {
                    startActivity(RegLoginActivity.createIntent(getContext()));
                }
                break;
            // Offline videos, feedback and preferences open without any login check.
            case R.id.tv_mainMy_offline:
                startActivity(new Intent(getActivity(), OfflineVideoListActivity.class));
                break;
            case R.id.tv_mainMy_comment:
                // Like the next two entries, this checks login when tapped rather than when the
                // view was bound, so a sign-in after the page was built is honoured.
                if (userManager.getUser() != null) {
                    startActivity(new Intent(getActivity(), MyCommentActivity.class));
                } else {
                    startActivity(RegLoginActivity.createIntent(getActivity()));
                }
                break;
            case R.id.tv_mainMy_record:
                if (userManager.getUser() != null) {
                    EventTracker.track("EnterPlayingRecord_fromIndex");
                    startActivity(new Intent(getActivity(), WatchHistoryActivity.class));
                } else {
                    startActivity(RegLoginActivity.createIntent(getActivity()));
                }
                break;
            case R.id.tv_mainMy_like:
                if (userManager.getUser() != null) {
                    EventTracker.track("EnterMyFavorite_fromIndex");
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                } else {
                    startActivity(RegLoginActivity.createIntent(getActivity()));
                }
                break;
            case R.id.fl_mainMy_feedback:
                startActivity(new Intent(getActivity(), FeedbackWebViewActivity.class));
                break;
            case R.id.tv_mainMy_preference:
                startActivity(new Intent(getActivity(), PreferenceActivity.class));
                EventTracker.track("EnterSetting_fromIndex");
                break;
        }
    };

    @Override
    public void onUserChanged(User user) {
        // Swapping the bound user lets data binding refresh every header field that reads it.
        binding.setUser(user);
    }
}
