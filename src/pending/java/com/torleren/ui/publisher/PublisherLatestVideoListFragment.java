/*
 * Publisher latest-video list: newInstance puts the publisher into the arguments, onCreate
 * restores it into mPublisher, and every page request sends "new", that publisher's id and the
 * page number to getVideoList.
 */
package com.torleren.ui.publisher;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.PublisherVideoList;
import com.torleren.bean.publisher.Publisher;
import com.torleren.bean.result.NetResult;

import app.base.support.track.PageTracker;

import g.c.k0;

/**
 * 创作者主页 最新视频列表
 */
public class PublisherLatestVideoListFragment extends PublisherVideoListFragment {
    public static final String KEY_PUBLISHER = "publisher";
    public Publisher mPublisher;

    /**
     * Creates the fragment with the publisher as a Parcelable argument, so it outlives recreation
     * and is present in onCreate.
     */
    public static PublisherLatestVideoListFragment newInstance(Publisher publisher) {
        PublisherLatestVideoListFragment fragment = new PublisherLatestVideoListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PUBLISHER, publisher);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPublisher = getArguments().getParcelable(KEY_PUBLISHER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTracker.track(view, "LatestVideoList");
    }

    @Override
    public k0<NetResult<PublisherVideoList>> requestListImpl(int page) {
        // Relies on onCreate having filled mPublisher first.
        return mNetApi.getVideoList("new", mPublisher.getId(), page);
    }
}
