/*
 * Shows a talk as a two-page pager: page 0 is the detail fragment built from the detail info the
 * loader returns, and page 1 is the short-video fragment. The radio buttons and the pager keep
 * each other in sync. The share button fades out as page 1 slides in. Swiping stays off until the
 * loader reports a non-empty video list. When the detail page asks for a video, jumpToTiktok tells
 * the page-1 fragment to hold autoplay, switches pages, and passes the video id on only once the
 * page scroll goes idle.
 */
package com.torleren.ui.liveDetail.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.R;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.view.SystemUiUtilKt;
import com.torleren.widget.DisPagerView;

import com.guide.newbie.core.NewbieGuide;
import com.guide.newbie.core.model.GuideBuilder;
import com.app.util.GuideStorage;
import com.app.util.pager.PagerFragments;
import com.app.ui.live.speech.LiveSpeechLoader;
import com.app.ui.live.speech.TiktokJumper;
import com.app.ui.live.speech.TiktokScrollTarget;
import com.app.ui.share.CommonShareFactory;
import com.app.adapter.FragmentTabAdapter;

import kotlin.Unit;

/**
 * @description：演讲页面
 */

@Route(path = "/live/speech")
public class LiveSpeechActivity extends StatisticsActivity implements TiktokJumper {
    /**
     * GuideStorage key for the short-video badge. It is stored together with the detail id, so the
     * badge is dismissed per talk rather than once for the whole app.
     */
    public static final String TIKTOK_ID = "liveSpeechTiktok";

    public LiveDetailInfo detailInfo;

    public static Intent newIntent(Context context, LiveDetailInfo detailInfo) {
        Intent intent = new Intent(context, LiveSpeechActivity.class);
        intent.putExtra("detail", detailInfo);
        return intent;
    }

    private void checkBundle() {
        detailInfo = LiveSpeechLoader.LOADER.load(this).getDetailInfo();
    }

    public DisPagerView content;

    /**
     * Page order is fixed here: index 0 is the detail page and index 1 is the short-video page.
     * onPageSelected, onBackPressed, the radio listener and jumpToTiktok all rely on these
     * indexes. The detail factory reads detailInfo only when the fragment is actually created.
     */
    private PagerAdapter createAdapter() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(LiveSpeechDetailFragment.class, "", () -> LiveSpeechDetailFragment.newInstance(detailInfo));
        adapter.addFragment(LiveSpeechTikTokFragment.class, "", LiveSpeechTikTokFragment::newInstance);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_speech);
        // Must run before createAdapter and the badge check at the end of onCreate, because both
        // use detailInfo.
        checkBundle();
        RadioGroup rgIndicator = findViewById(R.id.rg_indicator);
        RadioButton detailRb = findViewById(R.id.rb_detail);
        RadioButton tiktokRb = findViewById(R.id.rb_tiktok);
        View tiktokBadge = findViewById(R.id.iv_tiktokBadge);

        // Checked before the group listener is registered further down, so this does not trigger a
        // page change.
        detailRb.setChecked(true);

        View ivBack = findViewById(R.id.iv_back);

        SystemUiUtilKt.applySystemInsetTopMargin(ivBack);

        ivBack.setOnClickListener((view) -> onBackPressed());

        View ivShare = findViewById(R.id.iv_share);

        ivShare.setOnClickListener(v -> {
            LiveSpeechLoader.LOADER.load(this).observeSpeechInfo(detail -> {
                CommonShareFactory.create(detail).show(getSupportFragmentManager(), "CommonShareFactory");
                return Unit.INSTANCE;
            });
        });

        content = findViewById(R.id.content);
        PagerAdapter adapter = createAdapter();
        content.setAdapter(adapter);

        // 配置滚动进度渐变
        content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // positionOffset runs from 0 to 1 while dragging from page 0 toward page 1, so the
                // share button fades. For example, halfway (offset 0.5) gives alpha 0.5.
                ivShare.setAlpha(1 - positionOffset);
                // Once the pager sits on page 1, position is 1 and the button is removed entirely
                // rather than left at alpha 0.
                ivShare.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Checking a radio button here fires the group listener below, which sets the same
                // page again. This keeps the indicator right after a swipe.
                if (position == 0) {
                    detailRb.setChecked(true);
                    setBindGuide(R.layout.bg_guide_speech_left, "speechLeft");
                } else {
                    tiktokRb.setChecked(true);
                    setBindGuide(R.layout.bg_guide_speech_reight, "speechRight");
                    // The badge is cleared only the first time page 1 is reached while the badge
                    // shows. Recording it under TIKTOK_ID plus the detail id lets the check at the
                    // end of onCreate hide it on later launches.
                    if (tiktokBadge.getVisibility() == View.VISIBLE) {
                        GuideStorage.markShown(LiveSpeechActivity.this, TIKTOK_ID, String.valueOf(detailInfo.getId()));
                        tiktokBadge.setVisibility(View.GONE);
                    }
                }
            }
        });


        // Swiping stays blocked until the video callback below confirms there is something to show
        // on page 1.
        content.setAllowScroll(false);

        // A null or empty list hides the tab and the badge and leaves swiping off, so page 1 can
        // only be reached through jumpToTiktok. A non-empty list unlocks swiping and shows the
        // left guide.
        LiveSpeechLoader.LOADER.load(this).observeVideos(speechVideos -> {
            if (speechVideos != null && speechVideos.size() > 0) {
                content.setAllowScroll(true);
                setBindGuide(R.layout.bg_guide_speech_left, "speechLeft");
            } else {
                tiktokRb.setVisibility(View.GONE);
                tiktokBadge.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        });

        // Only the two known buttons move the pager; any other id is ignored.
        rgIndicator.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_detail:
                    content.setCurrentItem(0);
                    break;
                case R.id.rb_tiktok:
                    content.setCurrentItem(1);
                    break;
            }
        });

        if (GuideStorage.hasShown(this, TIKTOK_ID, String.valueOf(detailInfo.getId()))) {
            tiktokBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the short-video page returns to the detail page first. Only back on page 0
        // closes the activity.
        if (content.getCurrentItem() != 0) {
            content.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }

    /**
     * 绑定引导
     */
    private void setBindGuide(int resource, String label) {
        NewbieGuide.with(this)
                .setLabel(label)
                .addGuide(GuideBuilder.newInstance()
                        .addHighLight(resource))
                .show();
    }

    @Override
    public void jumpToTiktok(int videoId) {
        // Looks up the fragment currently attached for page 1. If it is not a TiktokScrollTarget,
        // the pager still switches but no scroll to the video happens.
        Fragment fragment = PagerFragments.getFragment(content, getSupportFragmentManager(), 1);

        if (fragment instanceof TiktokScrollTarget) {
            TiktokScrollTarget scrollTarget = (TiktokScrollTarget) fragment;
            // 通知TiktokScrollTarget准备滚动到目标视频的位置
            scrollTarget.noticeImplWaitToTiktokScroll();

            // 转场完成之后再滚动
            content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                // Registered only for this jump. It waits for the page transition to finish so the
                // list scroll does not run while the pager is still moving.
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            scrollTarget.jumpToTiktok(videoId);
                            // Removes itself after the first idle state, so later swipes do not
                            // repeat the jump.
                            content.removeOnPageChangeListener(this);
                            break;
                    }
                }
            });
        }

        // 滑动到抖音页面
        content.setCurrentItem(1);
    }
}
