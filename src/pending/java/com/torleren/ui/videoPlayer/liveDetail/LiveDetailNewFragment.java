/*
 * Shows a live event's title, heat, time and address above a web view whose page URL is built from
 * the live id. onViewCreated reads the detail from the hosting activity's intent, so getRootUrl
 * depends on that method having run. Tapping the address opens a path-finding dialog when the
 * detail carries usable coordinates.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import a.a.i0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.app.PathFindingDialog;
import com.torleren.base.fragment.BaseWebViewFragment;
import com.torleren.bean.video.LiveDetailInfo;

import app.core.net.ApiUrls;

import o.c.b.d_2;
import o.c.b.e_2;

/**
 * 直播详情的内容
 */
public class LiveDetailNewFragment extends BaseWebViewFragment {
    public TextView tvTitle;
    public TextView tvHeat;
    public TextView tvTime;
    public TextView tvAddress;

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvHeat = view.findViewById(R.id.tv_heat);
        tvTime = view.findViewById(R.id.tv_time);
        tvAddress = view.findViewById(R.id.tv_address);
    }

    public static final String TAG = "KW_LiveDetailNewF";

    public MediaController.MediaPlayerControl mPlayerControl;
    /**
     * Key under which newInstance stores the detail in arguments and under which onViewCreated
     * reads it from the activity intent.
     */
    public static final String LIVE_NEW = "videoDetail";
    public LiveDetailInfo detailInfo;

    public static LiveDetailNewFragment newInstance(LiveDetailInfo videoDetailInfo) {
        Bundle args = new Bundle();
        args.putParcelable(LIVE_NEW, videoDetailInfo);
        LiveDetailNewFragment fragment = new LiveDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@d_2 View v, @e_2 Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initView(v);
        // The detail is taken from the activity intent, not from this fragment's arguments.
        detailInfo = (LiveDetailInfo) getActivity().getIntent().getParcelableExtra(LIVE_NEW);
        tvTitle.setText(detailInfo.getTitle());
        // Address, time and heat are each formatted through a string resource, with the value as
        // the format argument.
        tvAddress.setText(getString(R.string.liveDetail_content_address, detailInfo.getAddress()));
        tvTime.setText(getString(R.string.liveDetail_content_time, detailInfo.getStartTime()));
        tvHeat.setText(getString(R.string.liveDetailLiveTab_hot, detailInfo.getHot()));

        tvAddress.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            pathFindingLiveDetail(detailInfo);
        });
    }

    /**
     * Expects gps as "lon,lat": for "120.1,30.2" the split gives two parts, so lon is 120.1 from
     * index 0 and lat is 30.2 from index 1. A null gps, any other part count or a non-numeric part
     * shows no dialog.
     */
    private void pathFindingLiveDetail(LiveDetailInfo liveDetail) {
        String gps = liveDetail.getGps();
        if (gps != null) {
            String[] gpsData = gps.split(",");
            if (gpsData.length == 2) {
                try {
                    double lat = Double.parseDouble(gpsData[1]);
                    double lon = Double.parseDouble(gpsData[0]);
                    DialogFragment dialog = PathFindingDialog.newInstance(liveDetail.getAddress(), lat, lon);
                    a.n.a.e_2 fragmentManager = getChildFragmentManager();
                    // Shown through the child fragment manager, so the dialog is attached to this
                    // fragment rather than the activity.
                    dialog.show(fragmentManager, "PathFindingDialog");
                    VdsAgent.showDialogFragment(dialog, fragmentManager, "PathFindingDialog");
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }


    public void setPlayerControl(MediaController.MediaPlayerControl playerControl) {
        mPlayerControl = playerControl;
    }

    @d_2
    @Override
    public WebView createWebView(@d_2 Context context) {
        return new WebView(context);
    }

    @i0
    @Override
    public LazyLoadWebViewFragment.Config config(@i0 LazyLoadWebViewFragment.Config config) {
        return config
                .trigger("setUserVisibleHint")
                .mode(0)
                .enabled(false);
    }

    @e_2
    @Override
    public View onCreateView(@d_2 LayoutInflater inflater, @e_2 ViewGroup container, @e_2 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_detail_new, container, false);
    }


    @Override
    public void onWebViewClose() {

    }

    @Override
    public String getRootUrl() {
        // The URL is baseUrl plus the article page, with the live id as the id query parameter;
        // detailInfo must already be set by onViewCreated.
        return ApiUrls.baseUrl + "liveArticle2.html?id=" + detailInfo.getId();
    }
}
