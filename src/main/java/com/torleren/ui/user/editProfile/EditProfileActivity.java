/*
 * A routed activity whose only content is the profile-editing preference fragment, which the base
 * activity obtains through createFragment.
 */
package com.torleren.ui.user.editProfile;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.BaseFragmentContentActivity;

@Route(path="/user/editProfile", extras = 2)
public class EditProfileActivity extends BaseFragmentContentActivity<EditProfilePreferenceFragment> {

    @NonNull
    @Override
    public EditProfilePreferenceFragment createFragment() {
        return new EditProfilePreferenceFragment();
    }
}
