/*
 * Adds a delete mode to message-center lists whose items carry an observable delete flag. The
 * final fetchPage adapts the base list's callback API to the subclass's Single-returning
 * fetchPage(int). Each loaded page marks all messages read and attaches a change callback to every
 * item's flag, keeping the delete button's count and enabled state current. Confirmed deletions
 * call deleteItems, remove the rows locally and leave delete mode; the updating flag suppresses
 * per-item button updates during selectAll.
 */
package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.DeleteMode;
import com.torleren.bean.result.NetResult;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;

import com.sydara.contentlistfragment.library.PageResult;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;


/**
 * 消息中心删除模式Fragment
 *
 */
public abstract class MsgCenterDeleteModeFragment<Bean extends DeleteMode> extends MsgCenterFragment<Bean> {

    private boolean updating = false;

    @CallSuper
    @Override
    public void onItemsLoaded(int itemCount) {
        // Load-more stays on only while a load returns items; the base class is then always told 0
        // items, whatever itemCount was.
        setLoadMoreEnabled(itemCount != 0);

        // Clears the select-all box whenever items arrive; an empty load leaves it as it was.
        if (itemCount > 0) {
            selectAllBox.setChecked(false);
        }

        updateDeleteButton();

        super.onItemsLoaded(0);
    }

    @SuppressLint("CheckResult")
    @Override
    public final void fetchPage(@Nullable Integer pageSize, @Nullable Integer startPageNumber, int pageNumber, @NonNull Single<Boolean> set, @NonNull Consumer<PageResult<List<Bean>>> success, @NonNull Consumer<Throwable> error) {
        // pageSize and startPageNumber are ignored; only pageNumber reaches the subclass. Both
        // doOnSuccess steps run on the main thread, after observeOn and before success is called.
        fetchPage(pageNumber)
                .compose(NetResultRxUtil.netResultTransformer())
                .takeUntil(set)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::onPageFetched)
                .doOnSuccess(this::registerModeCallbacks)
                .subscribe(success, error);
    }

    /**
     * 数据加载完成后注册DeleteMode属性监听。
     */
    private void registerModeCallbacks(NetResult netResult) throws Exception {
        // The unchecked cast assumes the content is a list of Bean; a callback is added to each
        // item every time its page loads.
        for (Bean bean : (List<Bean>) netResult.getContent()) {
            bean.getDelete().addOnPropertyChangedCallback(deleteChangeCallback);
        }
    }

    private void onPageFetched(NetResult netResult) throws Exception {
        // Every successful page load, later pages included, triggers markAllRead.
        markAllRead();
    }

    private final Observable.OnPropertyChangedCallback deleteChangeCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Skips while selectAll is writing flags, so the button is updated once
                    // afterwards instead of once per item.
                    if (updating) return;

                    updateDeleteButton();
                }
            };

    @Override
    public void updateDeleteButton() {
        // Counts set flags across all loaded items: with 3 selected, the numbered label shows 3
        // and the button is enabled; with 0, the plain label shows and the button is disabled.
        int selectedCount = 0;
        for (Bean bean : getItems()) {
            if (bean.getDelete().get()) selectedCount++;
        }
        deleteButton.setText(selectedCount == 0 ? getString(R.string.offlineVideoList_doDelete) :
                getString(R.string.offlineVideoList_doDeleteNumber, selectedCount));
        deleteButton.setEnabled(selectedCount > 0);
    }

    @Override
    public void selectAll(boolean checked) {
        if (updating) return;
        // While this is true, deleteChangeCallback ignores the flag changes made below.
        updating = true;
        for (Bean bean : getItems()) {
            bean.getDelete().set(checked);
        }
        updating = false;
        updateDeleteButton();
    }

    @Override
    public void deleteSelected() {
        List<Bean> allItems = getItems();
        // Streams need API 24 (N); older devices use Kotlin's filter with the boxed predicate.
        // Both keep the items whose delete flag is set.
        List<Bean> selectedList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                allItems.stream().filter(MsgCenterDeleteModeFragment::isChecked).collect(Collectors.toList()) :
                CollectionsKt.filter(allItems, MsgCenterDeleteModeFragment::isCheckedBoxed);
        // With nothing selected, delete mode just ends, without a dialog.
        if (selectedList.isEmpty()) {
            setDeleteMode(false);
            return;
        }
        // 弹出对话框进行讯问删除
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.msgCenter_deleteMessages, selectedList.size()))
                .setPositiveButton(R.string.delete, (dialog, which) -> onDeleteConfirmed(selectedList, allItems, dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onDeleteCancelled(dialog, which))
                .show();
    }

    private void onDeleteCancelled(DialogInterface dialog, int which) {
        setDeleteMode(false);
    }

    private void onDeleteConfirmed(List<Bean> selectedList, List<Bean> allItems, DialogInterface dialog, int which) {
        // 执行删除
        deleteItems(selectedList);
        RecyclerView.Adapter<?> adapter = getCurrentAdapter();
        // 移除所有选中项
        for (Bean bean : selectedList) {
            // Flags are read again at confirm time; only items still checked are removed locally.
            if (bean.getDelete().get()) {
                // The index is looked up against the shrinking list, so each notice uses the
                // position at that moment. For [a,b,c,d] with b and d selected, b is removed at 1,
                // then d is found at 2.
                int index = allItems.indexOf(bean);
                allItems.remove(index);
                if (adapter != null) {
                    adapter.notifyItemRemoved(index);
                }
            }
        }

        setDeleteMode(false);
    }

    /**
     * SDK 24以下使用
     */
    private static Boolean isCheckedBoxed(DeleteMode o) {
        return o.getDelete().get();
    }

    /**
     * SDK 24及以上使用
     */
    private static boolean isChecked(DeleteMode o) {
        return o.getDelete().get();
    }


    /**
     * 调用删除接口<br/>
     * 注意：只执行删除item接口，不进行界面修改。
     *
     * @param items 待删除项
     */
    public abstract void deleteItems(List<Bean> items);

    /**
     * Returns one page's raw request; the final fetchPage above adds unwrapping, cancellation,
     * lifecycle binding and the main-thread switch.
     */
    public abstract Single<NetResult<List<Bean>>> fetchPage(int requestedPage);

}
