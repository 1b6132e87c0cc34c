/*
 * Lists content sections for one "more" page, chosen by the id and type passed through
 * newInstance. onStart copies the arguments into contentId and contentType. fetchPage then uses
 * them to call either the model-more API or the model-label API and feeds the result to the list.
 * Each row click opens the live gateway with a detail that holds only the section's id.
 */
package com.torleren.ui.live;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.main.MainSectionBean;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.retrofitUtil.RxUtil;

import eh.q0_2;

import java.util.List;

import mh.g_2;

import contentlist.PageResult;

import binder.SectionClickListener;

import org.jetbrains.annotations.NotNull;

public class LiveIndexMoreContentFragment extends BaseContentListOldApiFragment<MainSectionBean> {
    public static final String ARG_KEY_ID = "key_id";
    public static final String ARG_KEY_TYPE = "key_type";
    /**
     * Filled from the arguments in onStart; before that it is null.
     */
    public String contentType;
    /**
     * Also overwritten from the arguments in onStart.
     */
    public int contentId = 0;

    /**
     * Builds a new result from the response content alone and passes it to the list's consumer;
     * emitLabelContent does exactly the same for label pages.
     */
    public static void emitMoreContent(g_2<PageResult<List<MainSectionBean>>> consumer, NetResult<List<MainSectionBean>> sectionBeans) throws Exception {
        consumer.accept(NetResult.create(sectionBeans.getContent()));
    }

    public static void emitLabelContent(g_2<PageResult<List<MainSectionBean>>> consumer, NetResult<List<MainSectionBean>> sectionBeans) throws Exception {
        consumer.accept(NetResult.create(sectionBeans.getContent()));
    }


    public static LiveIndexMoreContentFragment newInstance(int id, String type) {
        LiveIndexMoreContentFragment fragment = new LiveIndexMoreContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_KEY_ID, id);
        bundle.putString(ARG_KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fetchPage(@Nullable Integer start, @Nullable Integer end, int page, @NonNull q0_2<Boolean> loadingConsumer, @NonNull g_2<PageResult<List<MainSectionBean>>> moreConsumer, @NonNull g_2<Throwable> errorConsumer) {
        //判断类型加载
        if (contentType.equals("model_more")){
            // Any type other than these two requests nothing, so no consumer is called for that
            // page. Each chain is also given loadingConsumer, a lifecycle step bound to this
            // fragment's ON_DESTROY, and errorConsumer for failures.
            AppServiceLocator.getIndexApi().getModelMoreList(contentId, 11, page)
                    .l(RxUtil.netResultTransformer())
                    .g1(loadingConsumer)
                    .l(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .H0(hh.a_2.c())
                    .a1(sectionBeans -> emitMoreContent(moreConsumer,sectionBeans), errorConsumer);
        }else if (contentType.equals("model_label")){
            AppServiceLocator.getIndexApi().getModelLabelList(contentId, page, 10)
                    .l(RxUtil.netResultTransformer())
                    .g1(loadingConsumer)
                    .l(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .H0(hh.a_2.c())
                    .a1(sectionBeans -> emitLabelContent(moreConsumer,sectionBeans), errorConsumer);
        }

    }

    @NonNull
    @Override
    public OldApiListConfig configureListOptions(@NonNull OldApiListConfig options) {
        return options
                .setRefreshEnabled(true)
                .setPageSize(10)
                .setPreloadCount(5)
                .setInsertAnimated(false)
                .setUseDiffUtil(true)
                .setLoadMoreLayout(com.torleren.component_list.R.layout.item_loading_more)
                .setLoadMoreEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // newInstance supplies these arguments; they are read again on every onStart.
        contentId = getArguments().getInt(ARG_KEY_ID);
        contentType = getArguments().getString(ARG_KEY_TYPE);

    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<MainSectionBean> items) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Sections bind through SectionClickListener, and a click builds a LiveDetailInfo that
        // carries only the section's id.
        adapter.register(MainSectionBean.class, new SectionClickListener() {

            @Override
            public void onItemClick(@NotNull MainSectionBean sectionBean) {
                LiveDetailInfo liveDetailInfo = new LiveDetailInfo();
                liveDetailInfo.setId(sectionBean.getId());
                // The path and the "detail" key match LiveDetailProxyActivity's @Route and its
                // createIntent extra, so that activity loads the rest of the detail from the id.
                p0.a_2.j().d("/liveProxy/gateway").withParcelable("detail", liveDetailInfo).navigation();
            }
        });
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }
}
