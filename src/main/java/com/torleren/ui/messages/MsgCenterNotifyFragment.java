/*
 * Shows the paged list of announcements in the message center, built on the delete-mode base
 * fragment. fetchPage loads each page of 20 from the message API, IdDiffCallback compares old and
 * new lists, and buildAdapter binds each Notification through NotifyItemBinder with the shared
 * deleteMode flag, wrapped so a fixed-height footer follows the rows. Tapping a row opens its
 * link; a long press asks for confirmation, then deletes the entry on the server through
 * deleteItems and drops it from the local list.
 */
package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.bean.Notification;
import com.torleren.bean.result.NetResult;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RequestBodies;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.DividerVisibilityChecker;
import com.torleren.util.DensityUtil;
import com.torleren.util.LogDispatcher;
import com.torleren.util.WebSettingUtil;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.torleren.adapter.zhy.WrapperAdapterFactory;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;
import app.scheduler.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MsgCenterNotifyFragment extends MsgCenterDeleteModeFragment<Notification> {

	/** 创建Fragment实例 */
	public static MsgCenterNotifyFragment newInstance(int notifyCount) {
		MsgCenterNotifyFragment fragment = new MsgCenterNotifyFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_NOTIFY_COUNT, notifyCount);
		fragment.setArguments(args);
		return fragment;
	}

	public static final String TAG = "KW_MsgCenterCommentFrag";

	/**
	 * Sets the empty hint image; super is not called, so parent versions of this hook do not run
	 * here.
	 */
	@Override
	public void onPlaceholderCreated(@NotNull View placeholder) {
		((ListStateView) placeholder).setEmptyHint(R.mipmap.state_empty_notify, null);
	}

	@NonNull
	@Override
	public OldApiListConfig applyConfig(@NonNull OldApiListConfig baseConfig) {
		// Keeps the parent settings and adds a page size of 20.
		return super.applyConfig(baseConfig).setPageSize(20);
	}

	@SuppressLint("CheckResult")
	@Override
	public void deleteItems(List<Notification> items) {
		// Items are split by type because the API takes broadcast ids and message ids separately;
		// for example a broadcast with id 3, a message with id 5 and an item of any other type
		// give one id in each list, and the third item is sent in neither.
		List<Notification> broadcasts = new ArrayList<>(),
				messages = new ArrayList<>();
		for (Notification notification : items) {
			if ("broadcast".equals(notification.getType()))
				broadcasts.add(notification);
			else if ("message".equals(notification.getType()))
				messages.add(notification);
		}

		String broadcastIds = RequestBodies.joinIds(broadcasts, Notification::getId);
		String messageIds = RequestBodies.joinIds(messages, Notification::getId);

		// Only the server is changed here: success is ignored, errors go to the default consumer,
		// and the request is cut off at ON_DESTROY rather than at pause.
		messageApi.deleteAnnouncements(broadcastIds, messageIds)
				.compose(NetResultRxUtil.netResultTransformer())
				.compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
				.observeOn(Schedulers.mainThread())
				.subscribe(
						Functions.emptyConsumer(),
						RxUtil.defaultErrorConsumer()
				);
	}

	@Override
	public Single<NetResult<List<Notification>>> fetchPage(int page) {
		// Returns the request for the given page without subscribing to it.
		return messageApi.getAnnouncements(page);
	}

	@NonNull
	@Override
	public BaseDiffCallback<Notification> computeDiff(@NonNull List<Notification> oldItems, @NonNull List<Notification> newItems) {
		// Diffing of the old and new page lists is handed to IdDiffCallback.
		return new IdDiffCallback<>(oldItems,newItems);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Adds a 10dp divider with color 0 between rows; the visibility checker gets the adapter
		// through a method reference rather than a fixed instance.
		getRecyclerView().addItemDecoration(
				new HorizontalDividerItemDecoration.Builder(view.getContext())
						.visibilityProvider(new DividerVisibilityChecker(this::getCurrentAdapter))
						.color(0)
						.size(DensityUtil.dp(10))
						.build()
		);
	}

	@NonNull
	@Override
	public RecyclerView.Adapter<?> buildAdapter(@NonNull List<Notification> items) {
		// The binder shares the deleteMode flag so rows can follow delete mode.
		MultiTypeAdapter adapter = new MultiTypeAdapter(items);
		//noinspection unchecked
		adapter.register(Notification.class , new NotifyItemBinder(deleteMode) {
			// Sends the server delete first, then removes the entry from the same list the adapter
			// was built on and reports that position, so only that row is removed from view.
			private void confirmDelete(Notification itemEntity, List<Notification> items, MultiTypeAdapter adapter, DialogInterface dialog, int which) {
				LogDispatcher.info(TAG, "确认删除 " + itemEntity);
				MsgCenterNotifyFragment.this.deleteItems(Collections.singletonList(itemEntity));
				// indexOf gives the first entry equal to itemEntity, and that position is both
				// removed and notified.
				int position = items.indexOf(itemEntity);
				items.remove(position);
				adapter.notifyItemRemoved(position);
			}

			@Override
			public void onItemClicked(@NotNull Notification itemEntity) {
				// Opens the announcement's link in a page started from the host activity.
				WebSettingUtil.jumpToPage(requireActivity(), itemEntity.getLink());
			}

			@Override
			public boolean onItemLongClicked(@NotNull Notification itemEntity) {
				new AlertDialog.Builder(requireActivity())
						.setMessage(R.string.msgCenter_deleteMessage)
						.setPositiveButton(R.string.delete, (dialog, which) -> confirmDelete(itemEntity, items, adapter, dialog, which))
						.setNegativeButton(android.R.string.cancel, null)
						.show();
				// Returning true marks the long press as handled.
				return true;
			}
		});
		WrapperAdapter wrapperAdapter = WrapperAdapterFactory.wrap(adapter);
		// Inflated against the recycler view without attaching it, so layout params exist and the
		// height can be set to 54dp before it becomes the footer at key 0.
		View noMore = getLayoutInflater().inflate(R.layout.item_nomore, getRecyclerView(), false);
		noMore.getLayoutParams().height = DensityUtil.dp(54);
		wrapperAdapter.addFootView(0, noMore);
		return wrapperAdapter;
	}

	@NonNull
	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(requireContext());
	}
}
