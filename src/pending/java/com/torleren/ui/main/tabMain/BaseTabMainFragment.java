/*
 * Hosts the main tab screen: a ViewPager of channel pages with a sliding tab strip above it. The
 * channel list is loaded off the main thread from ChannelRepository. onViewCreatedImpl wires the
 * views and adapter and then calls loadChannel, optionally with a channel to jump to once loading
 * ends. A selector activity started for REQUEST_CODE_CHANNEL returns a channel: an OK result
 * reloads the channels before jumping, and other results only jump. Visibility changes and
 * jump-to-top requests are passed on to the page fragment currently shown. mTabLayout, mContent
 * and mAdapter are null until the view is created, so the methods that use them check mContent
 * first.
 */
package com.torleren.ui.main.tabMain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.channel.ChannelRepository;
import com.app.ui.main.ChannelIdParser;
import com.app.ui.main.ContentDescriptionProvider;
import com.app.ui.main.MainJumpTopListener;
import com.app.ui.main.adapter.ChannelPagerAdapter;
import com.app.util.AsyncTasks;
import com.app.util.stat.PageTracker;
import com.app.util.stat.PagerStateRecorder;
import com.app.util.stat.UriPageJumper;
import com.app.util.view.PagerFragments;
import com.flyco.tablayout.SlidingTabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.base.fragment.LazyInitFragment;
import com.torleren.bean.main.TabMainChannel;
import com.torleren.ui.main.tabMain.channel.selector.ChannelSelectorActivity;

import org.jetbrains.annotations.NotNull;

import qiu.niorgai.StatusBarCompat;

/**
 * <p>
 * TabMain
 */
public class BaseTabMainFragment extends LazyInitFragment implements MainJumpTopListener, UriPageJumper, ContentDescriptionProvider {

    /**
     * Request code passed to startActivityForResult in onClickMoreType and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_CHANNEL = 1;
    /**
     * 标签
     */
    public SlidingTabLayout mTabLayout;
    /**
     * 内容
     */
    public ViewPager mContent;

    @Override
    @Nullable
    public String getCurrentShownContentDescription() {
        // Returns null when there is no view or no channels. Otherwise it returns the current
        // page's title, or this class's name if that title is null.
        if (mContent == null || mAdapter.getCount() == 0)
            return null;
        CharSequence pageTitle = mAdapter.getPageTitle(mContent.getCurrentItem());
        return pageTitle != null ? pageTitle.toString() : getClass().getName();
    }

    /**
     * 跳转至频道
     */
    private void jumpToChannel(@NonNull TabMainChannel channel) {
        // A negative index means the channel is not among the loaded ones, and the current page
        // then stays as it is.
        int indexOf = mAdapter.indexOf(channel);
        if (indexOf >= 0) {
            mContent.setCurrentItem(indexOf);
        }
    }

    @Override
    public void jumpToPage(@NotNull Uri uri) {
        ChannelIdParser.Companion companion = ChannelIdParser.Companion;
        // A null id means the uri names no channel, so nothing changes.
        Integer parseChannelId = companion.parseChannelId(uri);
        if (parseChannelId != null) {
            jumpToChannel(TabMainChannel.Companion.create(parseChannelId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TabMainChannel selectorChannel = null;
        // The extra is read before the request code is checked, so a returned channel can be used
        // on either branch below.
        if (data != null) {
            selectorChannel = data.getParcelableExtra("selectorChannel");
        }
        // Only a matching request with RESULT_OK reloads the channel list. Any other result that
        // still carries a channel, such as a cancel, just jumps within the channels already
        // loaded.
        if (requestCode == REQUEST_CODE_CHANNEL && resultCode == Activity.RESULT_OK) {
            loadChannel(selectorChannel);
        } else if (selectorChannel != null) {
            jumpToChannel(selectorChannel);
        }
    }

    /**
     * 加载频道
     *
     * @param jumpChannel 跳转频道
     */
    private void loadChannel(@Nullable TabMainChannel jumpChannel) {
        // The callback order matters. The adapter takes the new channels first, so getCount()
        // already reflects them when it sets the offscreen limit, and an offscreen limit equal to
        // that count keeps every page alive. Next the default page is selected without animation,
        // and the tab strip is rebuilt and told which page is selected. The requested channel is
        // applied last, so it overrides the default page.
        AsyncTasks.runAsync(() -> ChannelRepository.loadChannels(requireContext(), true), channelData -> {
            mAdapter.setChannels(channelData.getLocal());
            mContent.setOffscreenPageLimit(mAdapter.getCount());
            mContent.setCurrentItem(mAdapter.getDefaultPosition(), false);
            mTabLayout.notifyDataSetChanged();
            mTabLayout.onPageSelected(mContent.getCurrentItem());
            if (jumpChannel != null) {
                jumpToChannel(jumpChannel);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateViewImpl(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain tab_layout, content and iv_mainMore, which onViewCreatedImpl
        // looks up.
        return inflater.inflate(R.layout.fragment_tab_main, container, false);
    }

    /**
     * Tab适配器
     */
    public ChannelPagerAdapter mAdapter;

    @Override
    public void onViewCreatedImpl(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTracker.trackPage(view, "tabMain");
        mTabLayout = view.findViewById(R.id.tab_layout);
        mContent = view.findViewById(R.id.content);
        view.findViewById(R.id.iv_mainMore).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onClickMoreType();
        });

        // 初始化ViewPager
        mAdapter = new ChannelPagerAdapter(getChildFragmentManager());
        mContent.setAdapter(mAdapter);

        PagerStateRecorder.record(mContent, getChildFragmentManager());

        // The tab strip is bound only after the pager has its adapter, so the tabs are built from
        // that adapter.
        mTabLayout.setViewPager(mContent);

        mContent.setOffscreenPageLimit(mAdapter.getCount());
        mContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 修改TabLayout字体大小
                ViewGroup childAt = (ViewGroup) mTabLayout.getChildAt(0);
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TextView tv = childAt.getChildAt(i).findViewById(R.id.tv_tab_title);
                    //noinspection ConstantConditions
                    if (tv != null) {
                        // The selected tab title uses size 16 and all the others 14, so the sizes
                        // are reset on each page change.
                        tv.setTextSize(i == position ? 16 : 14);
                    }
                }
            }
        });

        // 加载channel
        Integer channelId = ChannelIdParser.Companion.parseChannelId(this);
        if (channelId != null) {
            loadChannel(TabMainChannel.Companion.create(channelId));
        } else {
            loadChannel(null);
        }
    }

    /**
     * 选择频道
     */
    private void onClickMoreType() {
        // The selector's result comes back to onActivityResult with REQUEST_CODE_CHANNEL.
        startActivityForResult(new Intent(requireContext(), ChannelSelectorActivity.class), REQUEST_CODE_CHANNEL);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when the fragment becomes visible and is shown, it clears the activity's support
        // action bar and sets a translucent black status bar (alpha 0x33).
        if (isVisibleToUser && isVisible()) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            activity.setSupportActionBar(null);
            StatusBarCompat.setStatusBarColor(requireActivity(), 0x33000000);
        }

        // > 处理pager fragment对应的show hide事件
        if (getHost() != null && mContent != null) {
            Fragment fragment = PagerFragments.findFragment(mContent, getChildFragmentManager());
            if (fragment != null && fragment.isAdded() && fragment.getUserVisibleHint() != isVisibleToUser) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void requestJumpTop() {
        // Does nothing before the view exists, and forwards only when the current page implements
        // MainJumpTopListener.
        if (mContent == null)
            return;
        Fragment fragment = PagerFragments.findFragment(mContent, getChildFragmentManager());
        if (fragment instanceof MainJumpTopListener)
            ((MainJumpTopListener) fragment).requestJumpTop();
    }
}
