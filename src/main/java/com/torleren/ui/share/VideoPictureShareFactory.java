/*
 * Builds video and live share boards that add a save-as-picture action. Both typed factories turn
 * their detail into ShareContent, then pass the detail's id and that content to createShareDialog.
 * That method returns the disabled dialog for lite packages and otherwise a board with both values
 * stored in its arguments. The board inflates its own layout and, when that layout has a picture
 * button, opens PictureShareActivity with the content's title, preview, description and link.
 */
package com.torleren.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.liveTopic.LiveAlbum;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.socialSdk.ShareContent;

import kotlin.collections.ArraysKt;

public class VideoPictureShareFactory {

    public static DialogFragment createShareDialog(int id, ShareContent shareContent) {
        if (ArraysKt.contains(AppConstants.LITE_PACKAGE_NAMES, AppConstants.PACKAGE_NAME)) {
            return new DisabledShareDialogFragment();
        }
        return VideoPictureShareBoardDialogFragment.newInstance(id, shareContent);
    }

    /**
     * album may be null and goes to the helper as is; the live item's id becomes the board's "id"
     * argument.
     */
    public static DialogFragment createLiveShareDialog(LiveDetailInfo direct, @Nullable LiveAlbum album) {
        // 整理分享内容
        ShareContent shareContent = ShareContentHelper.shareLiveDetail(direct, album);
        return createShareDialog(direct.getId(), shareContent);
    }

    public static DialogFragment createVideoShareDialog(VideoDetailInfo detailInfo) {
        ShareContent shareContent = ShareContentHelper.shareVideoDetail(detailInfo);
        return createShareDialog(detailInfo.getId(), shareContent);
    }

    /**
     * 视频详情分享框（添加一个保存为图片的按钮
     */
    public static final class VideoPictureShareBoardDialogFragment extends VideoShareBoardDialogFragment {

        public static VideoPictureShareBoardDialogFragment newInstance(int id, ShareContent shareContent) {
            VideoPictureShareBoardDialogFragment fragment = new VideoPictureShareBoardDialogFragment();
            Bundle args = new Bundle();
            args.putInt("id", id);
            args.putParcelable("detail", shareContent);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.popupwindow_share_video, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            View pictureView = view.findViewById(R.id.share_picture);
            // Layouts without the picture view leave the board working, just without the save
            // option.
            if (pictureView != null) {
                pictureView.setOnClickListener(this::savePicture);
            }
        }

        /**
         * Reports the choice as "save_file" through the board's platform hook, opens the picture
         * screen, then closes the board.
         */
        private void savePicture(View v) {
            onPlatformSelected("save_file");
            Context context = requireActivity();
            context.startActivity(PictureShareActivity.buildIntent(context, content.getTitle(), content.getPreview(), content.getDescription(), content.getTargetUrl()));
            dismiss();
        }
    }
}
