/*
 * Share board for the app itself: every channel shares a fixed download link, the title comes from
 * a string resource, and platform shares send the launcher icon through the shared ShareHelper.
 */
package com.torleren.ui.share;

import app.share.ShareTarget;

import com.torleren.component_base.R;

import org.jetbrains.annotations.NotNull;

public final class AppShareDialogFragment extends BaseShareBoardDialogFragment {

    @Override
    public String getShareUrl() {
        return "http://www.shareapp.example/index/qrdownload";
    }

    @Override
    public String getShareText() {
        return getString(R.string.share_copy_app) + " http://www.shareapp.example/index/qrdownload";
    }

    @Override
    public String getShareTitle() {
        return getString(R.string.share_copy_label);
    }

    @Override
    public void doShare(@NotNull ShareTarget shareTarget) {
        shareSdk.shareAppIcon(requireActivity(), R.mipmap.ic_launcher, shareTarget, shareCallback);
    }
}
