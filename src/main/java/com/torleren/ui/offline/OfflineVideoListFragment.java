/*
 * The concrete offline video list, adding a bottom bar for selecting and deleting in bulk. Each
 * item's delete flag is watched through deleteCallback, and any change recounts the selection and
 * updates the delete button. The select-all checkbox sets every flag. The updatingSelectAll flag
 * keeps the checkbox and the item flags from retriggering each other. It also scrolls once to the
 * video whose id came in the arguments.
 */
package com.torleren.ui.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.component_list.R;
import com.torleren.util.kotlin.RecyclerViewKt;

public class OfflineVideoListFragment extends BaseOnBackPressOfflineVideoListFragment{

    /**
     * This flag stays true while code changes the checkbox or the flags. During that time
     * deleteCallback and setAllSelected return without acting.
     */
    public boolean updatingSelectAll = false;

    public View bottomBar;

    public CheckBox selectAllBox;

    public TextView deleteButton;


    /**
     * One shared callback is added to every item's delete flag through observeDelete.
     */
    public final Observable.OnPropertyChangedCallback deleteCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (updatingSelectAll) return;
            updateDeleteButton();
        }
    };

    public static OfflineVideoListFragment newInstance(int id) {
        OfflineVideoListFragment fragment = new OfflineVideoListFragment();
        Bundle bundle = new Bundle();
        // The id is read back by scrollToRequestedVideo. 0 is also the default there and means no
        // scroll.
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void observeDelete(VideoDownloadInfo item) {
        item.getDelete().addOnPropertyChangedCallback(deleteCallback);
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        super.setSelectionMode(selectionMode);
        // The bottom bar and button are updated even if the base call returned early.
        // Pull-to-refresh is turned off while items are ticked.
        bottomBar.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        updateDeleteButton();
        swipeRefresh.setEnabled(!selectionMode);
    }

    public final void updateDeleteButton() {
        int count = 0;
        for (VideoDownloadInfo item : videoItems) {
            if (item.getDelete().get()) {
                count++;
            } else if (selectAllBox.isChecked()) {
                updatingSelectAll = true;
                selectAllBox.setChecked(false);
                updatingSelectAll = false;
            }
        }

        // Example: with 3 items and 2 ticked, count is 2. The button shows the numbered text and
        // is enabled, and select-all is unchecked.
        deleteButton.setText(count == 0
                ? getString(R.string.offlineVideoList_doDelete)
                : getString(R.string.offlineVideoList_doDeleteNumber, count)
        );
        deleteButton.setEnabled(count > 0);
    }



    public final void setAllSelected(boolean selected) {
        if (updatingSelectAll) return;
        // Each set below fires deleteCallback, which the guard silences. A single
        // updateDeleteButton call follows the loop.
        updatingSelectAll = true;
        for (VideoDownloadInfo item : videoItems) {
            item.getDelete().set(selected);
        }
        updatingSelectAll = false;
        updateDeleteButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The scroll is posted 300 ms later on the main looper. If the view or the data is not
        // ready by then, it does nothing.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(this::scrollToRequestedVideo, 300);
    }
    private void scrollToRequestedVideo() {
        int id = requireArguments().getInt("id", 0);
        if (getView() == null || id == 0 || videoItems.isEmpty()) return;

        // The loop does not stop at a match, so every item with the requested id gets a
        // smooth-scroll call.
        for (int i = 0; i < videoItems.size(); i++) {
            if (videoItems.get(i).getVideoDetailInfo() != null
                    && videoItems.get(i).getVideoDetailInfo().getId() == id) {
                RecyclerViewKt.smoothScrollTo(getRecyclerView(), i);
            }
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_video_list, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bottomBar = view.findViewById(R.id.fl_bottom);

        selectAllBox = view.findViewById(R.id.cb_offlineVideo_selectAll);
        deleteButton = view.findViewById(R.id.tv_delete);
        // Delete opens the confirm dialog, and checking select-all ticks or unticks every item.
        deleteButton.setOnClickListener(this::onDeleteClick);

        selectAllBox.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        setAllSelected(isChecked);
    }

    private void onDeleteClick(View view) {
        showDeleteConfirm();
    }
}
