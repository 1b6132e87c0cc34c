/*
 * Shows the reward ranking of answer users as a list on the activity's own layout. The Fragment
 * loads the data with AccountManager.getApi().getAnswerRewardList(). It renders each
 * AnswerRankUser with AnswerRankUserBinder in a vertical LinearLayoutManager and diffs updates
 * with AnswerRankUserDiffCallback. Once its view exists, the fragment adds a thin divider between
 * rows, and a provider built on K1 decides whether each divider shows.
 */
package com.torleren.ui.answer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.answer.AnswerRankUser;
import com.torleren.component_answer.R;
import com.torleren.util.diffCallback.AnswerRankUserDiffCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.core.answer.item.AnswerRankUserBinder;
import app.core.data.remote.AccountManager;
import app.core.net.RxSchedulers;
import app.core.util.DensityUtils;
import app.core.util.DividerVisibilityProvider;

import j.b.q0;
import j.b.x0.g_2;

import java.util.List;

public class AnswerRewardListActivity extends BaseFragmentContentActivity<AnswerRewardListActivity.Fragment> {

    @Override
    public void initContentView() {
        // Replaces the base layout with activity_answer_reward_list.
        setContentView(R.layout.activity_answer_reward_list);
    }

    @NonNull
    @Override
    public Fragment createFragment() {
        return new Fragment();
    }

    public static class Fragment extends BaseContentListOldApiFragment<AnswerRankUser> {

        @NonNull
        @Override
        public RecyclerView.Adapter<?> S1(@NonNull List<AnswerRankUser> dataList) {
            // Only AnswerRankUser is registered, so every element of dataList must be of that
            // type.
            final MultiTypeAdapter adapter = new MultiTypeAdapter(dataList);
            adapter.register(AnswerRankUser.class, new AnswerRankUserBinder());
            return adapter;
        }

        @NonNull
        @Override
        public RecyclerView.LayoutManager V1() {
            return new LinearLayoutManager(requireContext());
        }

        @NonNull
        @Override
        public DiffUtil.Callback X1(@NonNull List<AnswerRankUser> oldDataList, @NonNull List<AnswerRankUser> newDataList) {
            return new AnswerRankUserDiffCallback(oldDataList, newDataList);
        }

        @SuppressLint("CheckResult")
        @Override
        public void i2(@Nullable Integer visibleItemCount, @Nullable Integer totalItemsCount, int page, @NonNull q0<Boolean> retryWhenSingle, @NonNull g_2<h.j.b.b.a<List<AnswerRankUser>>> resultConsumer, @NonNull g_2<Throwable> errorConsumer) {
            // The request carries no page argument, so whatever page is passed in, the same list
            // is requested. It passes through RxSchedulers.apply(), retryWhenSingle and a
            // lifecycle binding to this fragment before reaching the consumers.
            AccountManager.getApi().getAnswerRewardList()
                    .l(RxSchedulers.apply())
                    .f1(retryWhenSingle)
                    .l(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                    .H0(j.b.s0.d.a.c())
                    .a1(resultConsumer, errorConsumer);
        }

        @NonNull
        @Override
        public a o1(@NonNull a listOptions) {
            return listOptions
                    .o(20)
                    .l(false)
                    .m(true)
                    .n(false)
                    .c();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view,savedInstanceState);
            // The fragment is captured in a local so the lambda below can call K1 on it each time
            // a divider's visibility is checked.
            Fragment fragment = this;
            // Dividers are 0.5dp converted to pixels, drawn in opaque colour 0xFF384163, and
            // attached to the RecyclerView from D1 after the base view set-up.
            D1().addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext()).w(new DividerVisibilityProvider(() -> fragment.K1())).t(DensityUtils.dpToPx(.5f)).color(0xFF384163).build());
        }
    }
}
