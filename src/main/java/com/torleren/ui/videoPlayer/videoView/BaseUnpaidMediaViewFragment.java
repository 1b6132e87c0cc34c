/*
 * Base fragment for unpaid video that shows a fixed layout in place of a player. It supplies an
 * UnpaidMediaControl as the media control and wires the layout's back button to finish the host
 * activity, with a top margin pushed below the system bar insets.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.view.WindowInsetsPadding;

public abstract class BaseUnpaidMediaViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends AbsMediaViewFragment<VideoInfo> {

    @NonNull
    @Override
    public MediaController.MediaPlayerControl getMediaControl() {
        // A new control object is returned on each call, so no state is shared between callers.
        return new UnpaidMediaControl();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unpaid_media, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View backView = view.findViewById(R.id.video_back);
        //添加顶部inset
        WindowInsetsPadding.applyTopMarginInsets(backView);
        backView.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(@NonNull View view) {
        // Back finishes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }
}
