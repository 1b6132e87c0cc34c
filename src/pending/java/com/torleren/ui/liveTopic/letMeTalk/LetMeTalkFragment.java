/*
 * Concrete Let Me Talk list: createAdapter builds the video adapter and also the header shown
 * above it. The header is stored in headerBinding so the base class can fill it when data arrives.
 * The header holds three section tags (hot specials, live, hot videos), two live items and a
 * banner, and each opens another screen. Video and live-item clicks open the item through
 * PageOpener with its title, cover and page. Banner clicks stop autoplay and open that subject's
 * feed with a shared-element transition.
 */
package com.torleren.ui.liveTopic.letMeTalk;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_letmetalk.R;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkBannerItemBinding;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBinding;
import com.torleren.ui.liveTopic.LiveTopicListActivity;
import com.torleren.ui.liveTopic.video.AllLivingTopicVideoListActivity;
import com.torleren.ui.liveTopic.video.FeedListActivity;

import com.core.adapter.AdapterWrappers;
import com.core.binder.LiveTopicVideoBinder;
import com.core.helper.PageOpener;
import com.core.helper.TransitionHelper;
import com.core.helper.ui.BindingInflater;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LetMeTalkFragment extends BaseLetMeTalkFragment {

    @NonNull
    @Override
    public RecyclerView.Adapter<?> createAdapter(@NonNull List<LiveTopicFeedVideo> dates) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(dates);
        multiTypeAdapter.register(LiveTopicFeedVideo.class, new LiveTopicVideoBinder() {
            @Override
            public void onVideoClick(@NotNull LiveTopicFeedVideo liveTopicVideo) {
                PageOpener.openPage(requireActivity(),
                        liveTopicVideo.getTitle(),
                        liveTopicVideo.getCover(),
                        liveTopicVideo.getPage()
                );
            }
        });

        // header布局
        headerBinding = BindingInflater.inflate(getRecyclerView(), R.layout.item_let_me_talk_header);
        // 最热专题
        headerBinding.firstTag.tagText.setText(R.string.letMeTalk_hotSpecial);
        // The hot-special tag opens the full live topic list.
        headerBinding.firstTag.setClickListener(this::onHotSpecialClick);
        //直播
        headerBinding.secondTag.tagText.setText(R.string.letMeTalk_living);
        // The live tag opens the list of all live topic videos.
        headerBinding.secondTag.setClickListener(this::onLivingClick);
        ItemLetMeTalkLivingItemBinding[] livingBindings = new ItemLetMeTalkLivingItemBinding[]{
                headerBinding.firstLiving,
                headerBinding.secondLiving
        };
        for (ItemLetMeTalkLivingItemBinding livingBinding : livingBindings) {
            // Each lambda captures its own binding, so a click reads the video bound to that item
            // at the moment of the click.
            livingBinding.setClickListener(v -> onLivingItemClick(livingBinding, v));
        }
        //热门视频
        headerBinding.lastTag.tagText.setText(R.string.letMeTalk_hotVideo);
        // The hot-video section has no "more" link, unlike the other two tags.
        headerBinding.lastTag.moreText.setVisibility(View.GONE);
        //bannerView
        headerBinding.bannerView.setAdapter((banner, itemView, model, position) -> bindBannerItem(banner, itemView, model, position));
        WrapperAdapter wrapperAdapter = AdapterWrappers.wrap(multiTypeAdapter);
        // The header sits at position 0 of the wrapper, so the video items follow it.
        wrapperAdapter.addHeaderView(0, headerBinding.getRoot());
        return wrapperAdapter;
    }

    private void onLivingClick(View view) {
        startActivity(new Intent(view.getContext(), AllLivingTopicVideoListActivity.class));
    }

    private void onLivingItemClick(ItemLetMeTalkLivingItemBinding livingBinding, View v) {
        final LiveTopicFeedVideo liveTopicVideo = livingBinding.getVideo();
        PageOpener.openPage(requireActivity(),
                liveTopicVideo.getTitle(),
                liveTopicVideo.getCover(),
                liveTopicVideo.getPage()
        );
    }

    private void bindBannerItem(BGABanner banner, View itemView, Object model, int position) {
        // Binding the existing item view requires the banner item layout to be a data binding
        // layout.
        ItemLetMeTalkBannerItemBinding itemLetMeTalkBannerItemBinding = DataBindingUtil.bind(itemView);
        itemLetMeTalkBannerItemBinding.setLiveSubject((LiveSubject) model);
        itemLetMeTalkBannerItemBinding.setClickListener(v -> onBannerItemClick(itemLetMeTalkBannerItemBinding, v));
    }

    private void onBannerItemClick(ItemLetMeTalkBannerItemBinding itemLetMeTalkBannerItemBinding, View v) {
        // Autoplay stops before navigation; the base class's onResume starts it again once the
        // fragment is resumed and visible.
        headerBinding.bannerView.stopAutoPlay();
        LiveSubject liveSubject = itemLetMeTalkBannerItemBinding.getLiveSubject();
        // The cover, meta text and subtitle are passed as shared elements to the feed screen
        // opened for this subject.
        TransitionHelper.startActivityWithSharedElements(
                this,
                FeedListActivity.createIntent(v.getContext(), liveSubject),
                itemLetMeTalkBannerItemBinding.coverImage,
                itemLetMeTalkBannerItemBinding.metaText,
                itemLetMeTalkBannerItemBinding.subtitleText
        );
    }

    private void onHotSpecialClick(View v) {
        // Opens the full live topic list, the same destination as the hot-special tag.
        startActivity(new Intent(v.getContext(), LiveTopicListActivity.class));
    }
}
