/*
 * Shows a talker's videos in a two-column grid and opens the full-screen video list at the tapped
 * item. onCreate unpacks the video list and the talker from the host activity's zipped intent
 * extras and attaches the talker to every video. onViewCreated then binds that same list to the
 * grid. A tapped item starts the detail activity for a result, and a successful return closes the
 * host activity as well.
 */
package com.torleren.ui.talker.tiktok;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.bean.user.Talker;
import com.torleren.component_list.R;
import com.torleren.module.VideoDetailRefresher;
import com.torleren.ui.talker.course.TalkerVideoItemBinder;
import com.torleren.util.IntentZipUtilKt;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TalkerTikTokListFragment extends BaseFragment {
    /**
     * onActivityResult matches this request code; any other code, or a result that is not OK,
     * leaves the host open.
     */
    public static final int REQUEST_VIDEO_DETAIL = 1;

    public static TalkerTikTokListFragment newInstance() {
        return new TalkerTikTokListFragment();
    }

    public List<TalkerDetailSectionBean> videos;
    public Talker talker;

    public static List<TalkerDetailSectionBean> getVideos(TalkerTikTokListFragment fragment) {
        return fragment.videos;
    }

    public static Talker getTalker(TalkerTikTokListFragment fragment) {
        return fragment.talker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_DETAIL && resultCode == Activity.RESULT_OK) {
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read in onCreate, so the host must be started with zipped extras that hold
        // the tiktokVideos list and the detail talker. If the list is missing, the loop below
        // throws.
        Bundle bundle = IntentZipUtilKt.unzipExtras(requireActivity().getIntent());

        videos = bundle.getParcelableArrayList("tiktokVideos");
        talker = (Talker) bundle.getParcelable("detail");
        // A single one-element list is shared by every video, so each item reports the same
        // talker.
        List<Talker> talkers = Collections.singletonList(talker);
        for (TalkerDetailSectionBean item : videos) {
            item.setTalker(talkers);
        }

        // The refresher gets a supplier rather than the list itself, so it reads whatever the
        // videos field holds when it calls back.
        VideoDetailRefresher.INSTANCE.observeTalkerRefresh(this, () -> getVideoCollection());
    }

    private Collection getVideoCollection() {
        return videos;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_talker_tiktok, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        MultiTypeAdapter adapter = new MultiTypeAdapter(videos);
        adapter.register(TalkerDetailSectionBean.class, new TalkerVideoItemBinder() {

            @Override
            public void onBeanClick(@NotNull TalkerDetailSectionBean item) {
                // The whole list, the talker and the tapped item's id are packed into the intent
                // for the detail activity.
                startActivityForResult(TalkerTikTokVideoListActivity.createIntent(requireContext(),
                        getVideos(TalkerTikTokListFragment.this), getTalker(TalkerTikTokListFragment.this),
                        item.getId()), REQUEST_VIDEO_DETAIL);
            }
        });
        recyclerView.setAdapter(adapter);
    }


}
