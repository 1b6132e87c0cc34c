/*
 * Base fragment for the offline (downloaded) video list. loadListData reads every stored download
 * on an I/O thread. It stops any download still in progress and lets the subclass watch each
 * item's delete flag. It sorts items by finish time, moves unfinished ones to the front, and fills
 * videoItems on the main thread. The adapter shares videoItems, so clearing and refilling that
 * list is what the screen shows. A selection mode, held in an ObservableBoolean and reflected by
 * the delete and cancel menu items, lets the user tick items. showDeleteConfirm then removes the
 * ticked items through the download helper.
 */
package com.torleren.ui.offline;

import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.ContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.ToastUtil;
import com.torleren.util.videoDownloadHelp.VideoDownloadFlowHelper;
import com.torleren.widget.ListStateView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class BaseOfflineVideoListFragment extends ContentListOldApiFragment {

    /**
     * This list is passed to createAdapter as its data, so all changes to it must be followed by
     * an adapter notify call.
     */
    @NonNull
    public final List<VideoDownloadInfo> videoItems = new ArrayList<>();
    @NonNull
    public final VideoDownloadFlowHelper downloadManager = AppServiceLocator.getVideoDownloadHelper();
    /**
     * Handed to OfflineVideoAdapter, so rows can react when selection mode is turned on or off.
     */
    @NonNull
    public final ObservableBoolean selectionMode = new ObservableBoolean(false);

    /**
     * Assigned in onCreateOptionsMenu, and null until then. While it is null, setSelectionMode and
     * handleBackPress do nothing.
     */
    @Nullable
    public Menu optionsMenu;


    @NonNull
    @Override
    public OldApiConfig applyConfig(@NonNull OldApiConfig defaultConfig) {
        return defaultConfig.withOffset(0).setEnabled(true);
    }


    @Override
    public void onPlaceholderCreated(@NotNull View view) {
        // The placeholder is attached to this fragment before the empty hint for having no cached
        // videos is set.
        final ListStateView listStateView = (ListStateView) view;
        listStateView.attach(this);
        listStateView.setEmptyHint(0, "您还没有缓存视频\n在详情页点击缓存按钮可进行缓存O");
    }


    @NonNull
    public RecyclerView.Adapter<?> createAdapter(@NonNull final List<VideoDownloadInfo> items) {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // A tap acts on the download's state. SUCCESS opens the offline player. CANCELLED, FAILURE
        // or null restarts the download. WAITING, LOADING or STARTED stops it. Any other state
        // does nothing.
        adapter.register(VideoDownloadInfo.class, new OfflineVideoAdapter(selectionMode) {
            @Override
            public void onItemClicked(@NotNull VideoDownloadInfo item) {
                final VideoDownloadState state = item.getState();
                // The position is taken before the download call, so the row can be redrawn after
                // its state changes.
                int pos = items.indexOf(item);

                if (state == VideoDownloadState.SUCCESS) {
                    // Opens the video gateway with the stored detail and isOffline set to true, so
                    // playback uses the downloaded copy.
                    ARouter.getInstance()
                            .build("/video/gateway")
                            .withParcelable("detail", item.getVideoDetailInfo())
                            .withBoolean("isOffline", true)
                            .navigation();
                } else if (state == VideoDownloadState.CANCELLED || state == VideoDownloadState.FAILURE || state == null) {
                    downloadManager.startDownload(item);
                    adapter.notifyItemChanged(pos);
                } else if (state == VideoDownloadState.WAITING || state == VideoDownloadState.LOADING || state == VideoDownloadState.STARTED) {
                    downloadManager.stopDownload(item);
                    adapter.notifyItemChanged(pos);
                }
            }

            @Override
            public boolean onItemLongClicked(@NotNull VideoDownloadInfo item) {
                // A long press asks before deleting one video, and returns true so the long click
                // is consumed.
                new AlertDialog.Builder(requireContext()).setTitle(R.string.deleteConfirmTitle)
                        .setMessage(getString(R.string.deleteConfirmMessage, item.getVideoDetailInfo().getTitle()))
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            // The position is looked up when Delete is pressed, not when the
                            // dialog opens. The row leaves the list only if the download helper
                            // reports that removal worked.
                            int pos = items.indexOf(item);
                            if (downloadManager.removeDownload(item)) {
                                items.remove(item);
                                adapter.notifyItemRemoved(pos);
                            } else {
                                ToastUtil.showToast(requireContext(), R.string.offlineVideoList_deleteVideoFail);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();

                return true;
            }
        });
        return adapter;
    }

    public void showDeleteConfirm() {
        List<String> titles;
        // Streams need API 24, so older devices get the same filter and map through the Kotlin
        // collection helpers.
        if (Build.VERSION.SDK_INT >= 24) {
            titles = videoItems.stream()
                    .filter(item -> item.getDelete().get())
                    .map(item -> item.getVideoDetailInfo().getTitle())
                    .collect(Collectors.toList());
        } else {
            titles = CollectionsKt.map(CollectionsKt.filter(videoItems, item -> item.getDelete().get()), item -> item.getVideoDetailInfo().getTitle());
        }
        // If nothing is ticked, no dialog is shown and selection mode just ends.
        if (titles.isEmpty()) {
            setSelectionMode(false);
            return;
        }
        String[] titleArray = titles.toArray(new String[titles.size()]);
        // The dialog title shows the count, and the list shows every ticked title. Cancel also
        // leaves selection mode.
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.offlineVideoList_deleteVideos, titleArray.length))
                .setItems(titleArray, null)
                .setPositiveButton(R.string.delete, (dialog, which) -> deleteSelectedItems())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> setSelectionMode(false))
                .show();
    }

    private void deleteSelectedItems() {
        // The iterator's remove lets items be dropped while looping over videoItems.
        Iterator<VideoDownloadInfo> iterator = videoItems.iterator();
        while (iterator.hasNext()) {
            VideoDownloadInfo item = iterator.next();
            if (item.getDelete().get()) {
                // The index is read before the removal, so the adapter is told the slot the item
                // held. Items that fail to delete stay ticked, and a toast names them.
                int pos = videoItems.indexOf(item);
                if (downloadManager.removeDownload(item)) {
                    iterator.remove();
                    if (getCurrentAdapter() != null) {
                        getCurrentAdapter().notifyItemRemoved(pos);
                    }
                } else {
                    ToastUtil.showToast(this,
                            getString(R.string.offlineVideoList_deleteVideoFail, item.getVideoDetailInfo().getTitle()));
                }
            }
        }
        // Selection mode ends after the loop whether or not every deletion worked.
        setSelectionMode(false);
    }

    public boolean handleBackPress() {
        final Menu optionsMenu = this.optionsMenu;
        // A visible cancel item means selection mode is on. In that case the back press is
        // consumed to leave it.
        if (optionsMenu != null && optionsMenu.findItem(R.id.action_cancel).isVisible()) {
            setSelectionMode(false);
            return true;
        }
        return false;
    }

    public void setSelectionMode(final boolean selectionMode) {
        RecyclerView.Adapter<?> adapter = getCurrentAdapter();
        // With no adapter or no menu this returns before changing anything, including the
        // selectionMode observable.
        if (adapter == null) {
            return;
        }
        final Menu optionsMenu = this.optionsMenu;
        if (optionsMenu == null) {
            return;
        }
        // Delete and cancel swap places: in selection mode only cancel shows, and outside it only
        // delete shows.
        optionsMenu.findItem(R.id.action_delete).setVisible(!selectionMode);
        optionsMenu.findItem(R.id.action_cancel).setVisible(selectionMode);
        this.selectionMode.set(selectionMode);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadListData(boolean isRefresh, @NonNull final Single<Boolean> doOnSubscribe) {
        // Pipeline: items are read on the I/O thread, in-progress downloads are stopped, items are
        // sorted by ascending finish time, collected and reordered, then delivered on the main
        // thread. It is dropped when doOnSubscribe emits or when ON_DESTROY arrives.
        downloadManager.loadAllDownloads()
                .subscribeOn(Schedulers.io())
                .doOnNext(videoDownloadInfo -> stopDownloadAndObserveDelete(videoDownloadInfo))
                .sorted((o1, o2) -> compareByFinishTime(o1, o2))
                .toList()
                .map(videoDownloadInfos -> moveUnfinishedToFront(videoDownloadInfos))
                .takeUntil(doOnSubscribe)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoDownloadInfos -> onItemsLoaded(videoDownloadInfos), e -> onLoadError(e));
    }

    private List<VideoDownloadInfo> moveUnfinishedToFront(List<VideoDownloadInfo> videoDownloadInfos) throws Exception {
        int size = videoDownloadInfos.size();
        int movedCount = 0;

        // Walks from the end and moves every item that is not SUCCESS (null counts) to index 0.
        // After a move, the item that was at i-1 sits at i, so i++ rechecks that slot. The first
        // movedCount slots hold moved items and are skipped. Example: [S1,U1,S2,U2] becomes
        // [U1,U2,S1,S2], and each group keeps its order.
        for (int i = size - 1; i >= movedCount; i--) {
            final VideoDownloadInfo item = videoDownloadInfos.get(i);

            if (item.getState() != VideoDownloadState.SUCCESS || item.getState() == null) {
                videoDownloadInfos.remove(i);
                videoDownloadInfos.add(0, item);
                movedCount++;
                i++;
            }
        }

        return videoDownloadInfos;
    }

    private int compareByFinishTime(VideoDownloadInfo o1, VideoDownloadInfo o2) {
        // Finish times compare in ascending order. Because the sort is stable, items with equal
        // times keep the order loadAllDownloads gave them.
        return Long.compare(o1.getFinishTime(), o2.getFinishTime());
    }

    // 取消未完成的下载，并监听删除标记
    private void stopDownloadAndObserveDelete(final VideoDownloadInfo item) throws Exception {
        final VideoDownloadState state = item.getState();
        if (state == VideoDownloadState.WAITING || state == VideoDownloadState.LOADING || state == VideoDownloadState.STARTED) {
            downloadManager.stopDownload(item);
        }
        // The subclass hook runs for each loaded item, including items whose download was not
        // stopped.
        observeDelete(item);
    }

    public abstract void observeDelete(@NonNull VideoDownloadInfo item);

    private void onItemsLoaded(@NonNull List<VideoDownloadInfo> items) throws Exception {
        if (getCurrentAdapter() == null) {
            // The adapter is built only once, over videoItems itself, and later loads just refill
            // that list.
            setListAdapter(createAdapter(videoItems));
            setListLayoutManager(new LinearLayoutManager(requireContext()));
        }
        videoItems.clear();
        videoItems.addAll(items);
        if (getCurrentAdapter() != null) {
            // After the refill, a full data-set change is sent because both order and size may
            // differ.
            getCurrentAdapter().notifyDataSetChanged();
        }
        onLoadFinished();
    }

    private void onLoadError(@NonNull Throwable e) throws Exception {
        // Load errors go to RxUtil.ignoreError, and onLoadFinished still runs so the base list can
        // finish its load.
        RxUtil.ignoreError(e);
        onLoadFinished();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment would get no onCreateOptionsMenu callback, and
        // optionsMenu would stay null.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_offline_video_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is kept so the selection-mode code can show and hide its items later.
        this.optionsMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Selection mode is entered only when an adapter exists and getLoadType() returns 0.
            // The click is consumed in both cases.
            if (getCurrentAdapter() != null && getLoadType() == 0) {
                setSelectionMode(true);
            }
            return true;
        } else if (item.getItemId() == R.id.action_cancel) {
            // Cancel goes through handleBackPress, so it exits selection mode the same way the
            // back key does.
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
