/*
 * Runs the profile editing screen. It loads the preference layout and lets ProfilePreferences bind
 * each entry to a private copy of the current user. It sends that copy to the server when the
 * finish menu item is pressed. Edits stay in the copy until submission, and user LiveData updates
 * are copied in and redrawn. The !! on the field throws at construction when no user is signed in.
 */
package com.torleren.ui.user.editProfile

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.retrofitUtil.handleLocalResult
import com.torleren.ui.apk.preference.ImageSelectPreference
import com.torleren.util.ObjectCopier
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import download.DownloadStateHub
import kotlinx.coroutines.launch

class EditProfilePreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Each call returns a new EditProfileCallBack. The preference library checks this fragment for
     * its callback interfaces.
     */
    override fun getCallbackFragment(): Fragment = EditProfileCallBack()

    private lateinit var mImageSelectPreference: ImageSelectPreference
    val user: User = AppServiceLocator.userHolder.currentUser!!.copy()
    private var profilePreferences: ProfilePreferences? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        AppServiceLocator.userManager.refreshUserInfo(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_finish, menu)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.user_info_preference)
        // The !! and the cast throw if the headIcon entry is absent from the XML or has another
        // type.
        mImageSelectPreference = findPreference<Preference>(ProfilePreferences.KEY_HEAD_ICON)!! as ImageSelectPreference
        mImageSelectPreference.attachFragmentManager(childFragmentManager)
        // It is built after addPreferencesFromResource because its constructor looks up the
        // entries by key. Before this line profilePreferences is null, and refreshProfile does
        // nothing.
        profilePreferences = ProfilePreferences(requireContext(), user, this)
        refreshProfile()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_finish) {
            submitProfile()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppServiceLocator.userHolder.getUserLiveData().observe(viewLifecycleOwner) { newUser ->
            newUser ?: return@observe
            // Null values from the LiveData are skipped; otherwise the local copy and the new user
            // go to ObjectCopier.copyTo, and the summaries are redrawn.
            ObjectCopier.copyTo(this.user, newUser)
            refreshProfile()
        }
    }

    /**刷新显示*/
    private fun refreshProfile() {
        profilePreferences?.refreshSummaries()
    }

    /*** 处理提交用户Profile请求*/
    @SuppressLint("CheckResult")
    private fun submitProfile() {
        // These checks run before any dialog. A blank name blocks submission. A chosen avatar must
        // already be downloaded according to DownloadStateHub, while a null headUri passes.
        if (user.username.isNullOrBlank()) {
            ToastUtil.show(this, R.string.toast_need_give_name)
            return
        }
        val headUri = mImageSelectPreference.headUri?.also {
            if (!DownloadStateHub.isDownloaded(requireContext(), it)) {
                ToastUtil.show(this, R.string.editProfile_submit_avatarNotFound)
                return
            }
        }

        coroutineScope.launch {
            // The user cannot dismiss the dialog while updateUserProfile suspends. The trailing
            // cancel() closes it whether or not handleLocalResult returned a value.
            ProgressDialog(requireContext()).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setMessage(getString(R.string.editProfile_submit_doing))
            }.apply {
                show()
                AppServiceLocator.userManager.updateUserProfile(requireContext(), user, headUri)
                    .handleLocalResult()?.also {
                    ToastUtil.show(this@EditProfilePreferenceFragment, R.string.editProfile_submit_success)
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }.cancel()
        }
    }
}
