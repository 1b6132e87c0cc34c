/*
 * Provides the shared base for message-center list fragments: it inflates the screen layout and
 * menu, keeps the unread count from the arguments, and runs a delete mode whose selecting and
 * deleting subclasses supply through the abstract methods. onCreate reads the count and asks for
 * an options menu, onCreateOptionsMenu stores the menu, and onViewCreated finds the bottom bar,
 * select-all box and delete button. setDeleteMode relies on the menu and those views, and returns
 * early until the menu and adapter exist. Delete mode opens from the delete menu item and closes
 * through the cancel item, the back key or onPause, and the deleteMode flag lets bound rows follow
 * it.
 */
package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.fragment.BackPressConsumer;
import com.torleren.bean.result.NetResult;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.widget.ListStateView;

import app.scheduler.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 消息中心
 */
abstract class MsgCenterFragment<Bean> extends BaseContentListOldApiFragment<Bean> implements BackPressConsumer {

	/**
	 * 未读消息的数量
	 */
	public static final String ARG_NOTIFY_COUNT = "notifyCount";
	/**
	 * Shown only while delete mode is on; setDeleteMode sets its visibility.
	 */
	public View bottomBar;    // 底部工具栏
	/**
	 * Its checked state is passed to selectAll on click, and it is unchecked whenever delete mode
	 * is toggled.
	 */
	public CheckBox selectAllBox;    // 全选复选框
	/**
	 * Set in onCreateOptionsMenu and null until then, which makes setDeleteMode and
	 * canConsumeBackPress do nothing.
	 */
	public Menu optionsMenu;

	public TextView deleteButton;    // 删除按钮

	/**
	 * Looked up once when the fragment is constructed and used by subclasses for their requests as
	 * well.
	 */
	public final MainApi messageApi = AppServiceLocator.getMainApi();

	public MsgCenterFragment() {
		super();
	}

	/**
	 * Attaches the list state view to this fragment and gives it a white background.
	 */
	@Override
	public void onPlaceholderCreated(@NotNull View placeholder) {
		((ListStateView) placeholder).attach(this);
		placeholder.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Observable so that bound item views can react when setDeleteMode flips it; it starts off.
	 */
	public final ObservableBoolean deleteMode = new ObservableBoolean(false);

	/**
	 * 按已选择的条数更新删除按钮
	 */
	public abstract void updateDeleteButton();

	/**
	 * 删除已选择
	 */
	public abstract void deleteSelected();

	/**
	 * 标记所有为已阅读
	 */
	@SuppressLint("CheckResult")
	public final void markAllRead() {
		// The count comes from the arguments and is zeroed by onMarkedAllRead, so once a mark-all
		// call succeeds, later calls send no request.
		if (notifyCount == 0)
			return;

		// The reply passes through the shared net-result transformer, is dropped when the
		// lifecycle binding ends it, and is handled on the main thread; on error the default
		// consumer runs and the count stays as it was.
		messageApi.cleanNoticeCount()
				.compose(NetResultRxUtil.netResultTransformer())
				.compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
				.observeOn(Schedulers.mainThread())
				.subscribe(
						this::onMarkedAllRead,
						RxUtil.defaultErrorConsumer()
				);
	}

	/**
	 * 全选列表
	 */
	public abstract void selectAll(boolean selectAll) ;

	/**
	 * The cancel item is visible only in delete mode, so its visibility is the test: a back press
	 * then closes delete mode and is consumed, otherwise it is passed on.
	 */
	@Override
	public boolean canConsumeBackPress() {
		if (optionsMenu != null && optionsMenu.findItem(R.id.action_cancel).isVisible()) {
			setDeleteMode(false);
			return true;
		}
		return false;
	}

	/**
	 * Unread count taken from ARG_NOTIFY_COUNT; while it is zero, markAllRead sends nothing.
	 */
	public int notifyCount = 0;

	@NonNull
	@Override
	public OldApiListConfig applyConfig(@NonNull OldApiListConfig baseConfig) {
		// Empty content is not clickable, list updates use DiffUtil, and loading more pages is on.
		return baseConfig.withEmptyContentClickable(false)
				.setUseDiffUtil(true)
				.setEnabled(true)
				.setLoadMoreEnabled(true);
	}

	/**
	 * Zeroing the count stops repeat requests, and RESULT_OK is set on the host activity so a
	 * caller that started it for a result receives OK.
	 */
	private void onMarkedAllRead(NetResult netResult) throws Exception {
		notifyCount = 0;
		requireActivity().setResult(Activity.RESULT_OK);
	}

	private void onDeleteClick(View view) {
		deleteSelected();
	}

	private void onSelectAllClick(View v) {
		selectAll(selectAllBox.isChecked());
	}

	/**
	 * 删除模式开关
	 *
	 * @param isOpen true-开启 ，false-关闭
	 */
	public final void setDeleteMode(boolean isOpen) {
		// Before the adapter and the menu exist there is nothing to toggle, so the call is
		// ignored.
		if (getCurrentAdapter() == null || optionsMenu == null)
			return;

		// The delete and cancel items swap, so only one of them shows at a time.
		optionsMenu.findItem(R.id.action_delete).setVisible(!isOpen);
		optionsMenu.findItem(R.id.action_cancel).setVisible(isOpen);
		deleteMode.set(isOpen);

		bottomBar.setVisibility(isOpen ? View.VISIBLE : View.GONE);
		if (selectAllBox.isChecked()) {
			selectAllBox.setChecked(false);
		}
		// Clearing the selection on both entry and exit means delete mode starts with nothing
		// chosen.
		selectAll(false);
		// Pull-to-refresh is off while delete mode is on and comes back when it ends.
		swipeRefresh.setEnabled(!isOpen);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Reads the count that newInstance stores under ARG_NOTIFY_COUNT; a missing key gives 0.
		notifyCount = getArguments().getInt(ARG_NOTIFY_COUNT);
	}

	@Override
	public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_msg_center, menu);
		super.onCreateOptionsMenu(menu, inflater);
		// Kept so that delete mode and back presses can check and switch the delete and cancel
		// items later.
		optionsMenu = menu;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_msg_center, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_delete) {
			// Delete mode opens only when an adapter exists and the base class load type is 0, but
			// the item counts as handled either way.
			if (getCurrentAdapter() != null && getLoadType() == 0)
				setDeleteMode(true);
			return true;
		} else if (item.getItemId() == R.id.action_cancel) {
			// Reuses the back-press path to close delete mode; its result is not needed because
			// the item is consumed anyway.
			canConsumeBackPress();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes delete mode whenever the fragment pauses, subject to the checks at the top of
		// setDeleteMode.
		setDeleteMode(false);    // 将删除模式设置为false
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bottomBar = view.findViewById(R.id.fl_bottom);
		selectAllBox = view.findViewById(R.id.cb_offlineVideo_selectAll);
		deleteButton = view.findViewById(R.id.tv_delete);
		// Both listeners forward to the abstract methods, so the subclass decides what deleting
		// and selecting all do.
		deleteButton.setOnClickListener(this::onDeleteClick);
		selectAllBox.setOnClickListener(this::onSelectAllClick);
	}
}
