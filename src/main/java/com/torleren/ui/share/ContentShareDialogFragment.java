/*
 * Share board for one piece of content passed in as a parcelable ShareContent. newInstance stores
 * it in the arguments under "detail" and onCreate reads it back into content, so the share getters
 * and doShare only work after onCreate has run. Platform shares go through ShareHelper with the
 * flavor's SDK key set.
 */
package com.torleren.ui.share;

import android.os.Bundle;
import android.text.TextUtils;

import app.share.ShareTarget;

import com.torleren.socialSdk.ShareContent;
import com.torleren.util.flavors.ProductFlavorsProxy;

import org.jetbrains.annotations.NotNull;

public class ContentShareDialogFragment extends BaseShareBoardDialogFragment {

    public static ContentShareDialogFragment newInstance(ShareContent detail) {

        ContentShareDialogFragment fragment = new ContentShareDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("detail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    public ShareContent content;

    @Override
    public String getShareUrl() {
        return content.getTargetUrl();
    }

    @Override
    public String getShareText() {
        //尝试分享详情加描述
        if (TextUtils.isEmpty(content.getDescription())) {
            return content.getTitle() + "\n" + content.getTargetUrl() + "\n来自ExampleApp";
        } else {
            return content.getTitle() + "\n" + content.getDescription() + "\n" + content.getTargetUrl() + "\n来自ExampleApp";
        }
    }

    @Override
    public String getShareTitle() {
        return content.getTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = requireArguments().getParcelable("detail");
    }

    @Override
    public void doShare(@NotNull ShareTarget shareTarget) {
        shareSdk.shareContent(requireActivity(), ProductFlavorsProxy.INSTANCE.getAppSdkKeySet(), content, shareTarget, shareCallback);
    }
}
