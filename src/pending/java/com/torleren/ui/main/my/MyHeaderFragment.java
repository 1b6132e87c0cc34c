/*
 * Shows the user header inside the navigation panel and routes a tap on it to profile editing or,
 * when nobody is signed in, to the login screen. It inflates a plain view, attaches a
 * MyHeaderBinding to it in onViewCreated, and binds the user from userManager along with the click
 * listener; onUserChanged later swaps in a new user and forces the layout to redraw at once.
 */
package com.torleren.ui.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torleren.R;
import com.torleren.databinding.MyHeaderBinding;
import com.torleren.base.app.EsApplication;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.user.User;
import com.torleren.module.UserHolder;
import com.torleren.ui.user.editProfile.EditProfileActivity;
import com.torleren.ui.user.regLogin.RegLoginActivity;
import com.torleren.util.analytics.EventTracker;

import javax.inject.Inject;

/**
 * 导航中的头信息
 */

public class MyHeaderFragment extends BaseFragment implements UserChangeListener{

    @Inject
    UserHolder userManager;

    private MyPresenter presenter;

    MyHeaderBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EsApplication.getAppComponent().inject(this);
        presenter = new MyPresenter(this, this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain inflate is used here; the binding is attached to the resulting view in
        // onViewCreated.
        return inflater.inflate(R.layout.nav_main_header, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = MyHeaderBinding.bind(view);
        binding.setUser(userManager.getUser());
        binding.setClickListener(clickListener);

        // Applies the bindings now instead of on the next frame, so the header shows the user
        // right away.
        binding.executePendingBindings();
    }

    private View.OnClickListener clickListener = (v) -> {
        // Login is checked at tap time, so the same listener works both before and after sign-in.
        if (userManager.getUser() != null) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    binding.avatar,
                    getString(R.string.trans_iv));
            ActivityCompat.startActivity(getActivity(), new Intent(getContext(), EditProfileActivity.class), optionsCompat.toBundle());
            EventTracker.track("EnterProfileEdit_fromIndex");
        } else {
            startActivity(RegLoginActivity.createIntent(getContext()));
        }
    };



    @Override
    public void onUserChanged(User user) {
        binding.setUser(user);

        // invalidateAll marks every expression dirty, so fields changed inside an unchanged User
        // object are re-read too, and executePendingBindings applies them immediately.
        binding.invalidateAll();
        binding.executePendingBindings();
    }
}
