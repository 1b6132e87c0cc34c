/*
 * Shows a paged list of publishers for one list type, with follow buttons. The type comes from the
 * fragment arguments in onCreate and is sent with every load along with the load type. The base
 * list fragment drives the adapter, layout manager, diffing and loading through the overridden
 * factory methods. Follow taps go through one FollowManager bound to this fragment's destroy
 * event, and item taps open the publisher's videos.
 */
package com.torleren.ui.publisher.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.appcore.data.manager.AccountManager;
import com.appcore.follow.FollowManager;
import com.appcore.support.RxSchedulers;
import com.appcore.ui.decoration.SpacingDecorations;
import com.appcore.ui.publisher.binder.PublisherItemListener;
import com.appcore.util.DensityUtils;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.listkit.data.model.ListResult;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.publisher.Publisher;
import com.torleren.component_list.R;
import com.torleren.util.diffCallback.IdDiffCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import j.b.q0;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class PublisherListFragment extends BaseContentListOldApiFragment<Publisher> {
    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private static final String ARG_TYPE = "type";

    /**
     * A single instance serves every row's follow button for the fragment's lifetime.
     */
    private final FollowManager followManager = new FollowManager();
    private int listType;

    public PublisherListFragment() {
    }

    /**
     * The fragment must be created here; onCreate reads its arguments without a null check.
     */
    public static PublisherListFragment newInstance(int type) {
        PublisherListFragment fragment = new PublisherListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> createAdapter(@NonNull final List<Publisher> items) {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(Publisher.class, new PublisherItemListener() {

            @Override
            public void onFollowClick(@NotNull Publisher item, @NotNull Function0<Unit> completedCallback) {
                // The follow request ends at ON_DESTROY, and completedCallback is passed on so the
                // row can react when it finishes.
                followManager.follow(item, AndroidLifecycle.createLifecycleProvider(PublisherListFragment.this).bindUntilEvent(Lifecycle.Event.ON_DESTROY),
                        PublisherListFragment.this.getContext(), completedCallback);
            }

            @Override
            public void onItemClick(@NotNull Publisher item, @Nullable View... shared) {
                // The publisher travels as the "detail" parcel extra to the videos screen.
                ARouter.getInstance().build("/publisher/videos").withParcelable("detail", item).navigation();
            }
        });
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public DiffUtil.Callback createDiffCallback(@NonNull List<Publisher> oldItems, @NonNull List<Publisher> newItems) {
        // Old and new pages are diffed by IdDiffCallback, so updates are computed per item rather
        // than by reloading the whole list.
        return new IdDiffCallback<>(oldItems, newItems);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(@Nullable Integer minId, @Nullable Integer maxId, int loadType, @NonNull q0<Boolean> observer, @NonNull Consumer<ListResult<List<Publisher>>> success, @NonNull Consumer<Throwable> error) {
        // Both loadType from the base class and this tab's listType go into the API call;
        // observer, success and error are passed into the chain, which is bound to this fragment's
        // lifecycle.
        AccountManager.getApi().getPublisherList(loadType, listType).l(RxSchedulers.applySchedulers()).l(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle()).f1(observer).H0(AndroidSchedulers.mainThread()).a1(success, error);
    }

    @NonNull
    @Override
    public BaseContentListOldApiFragment.Builder configureBuilder(@NonNull BaseContentListOldApiFragment.Builder builder) {
        // Pages hold 10 items and load-more is on; list states use the button state layout.
        return builder.setPageSize(10).setLoadMoreEnabled(true).setStateLayout(R.layout.list_state_button_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the argument is absent, listType is 0.
        listType = getArguments().getInt(ARG_TYPE, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds two spacing values, each 8dp converted to pixels for the device density.
        SpacingDecorations.addSpacing(getRecyclerView(), DensityUtils.dp2px(8f), DensityUtils.dp2px(8f));
    }
}
