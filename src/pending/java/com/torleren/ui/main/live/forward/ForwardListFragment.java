/*
 * Shows a paged list of upcoming live events, five per page, with pull-to-refresh turned off.
 * ForwardAdapter builds the rows and is wrapped in com.m.a.a.c.b_2 along with an inflated header
 * view. A single itemListener receives every row action. It either starts an activity, opens a
 * dialog, or calls reserve or buyTicket; each of those two holds a progress dialog open until its
 * request ends. The presenter is created in onCreate, so reserve depends on that step having run
 * first.
 */
package com.torleren.ui.main.live.forward;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.sydara.contentlistfragment.model.ListResult;
import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.event.MainActivityJumpTopEvent;
import com.torleren.bean.ticket.PretreatmentTicket;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.dialog.LiveInfoDialog;
import com.torleren.dialog.PathFindingDialog;
import com.torleren.dialog.TalkerProfileLauncher;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.NetResultChecker;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.BookingSuccessActivity;
import com.torleren.ui.main.ListBinder;
import com.torleren.ui.user.regLogin.RegLoginActivity;
import com.torleren.ui.videoPlayer.liveDetail.IjkLiveDetailActivity;
import com.torleren.util.DiffCallback;
import com.torleren.util.DisplayUtil;
import com.torleren.util.EventBus;
import com.torleren.util.helper.EventTracker;
import com.torleren.util.scroll.ListScrollHelper;
import com.torleren.view.ListStateView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ForwardListFragment extends BaseContentListFragment<LiveDetailInfo> implements ForwardView {
    private ForwardPresenter presenter;
    private ApiService apiService;

    ListScrollHelper scrollHelper;

    public ForwardListFragment() {
        apiService = EsApplication.getAppComponent().getApiService();
    }

    /**
     * This one listener instance is shared by every row. Each callback receives the tapped item or
     * talker, and some report a named EventTracker event.
     */
    private LiveItemListener itemListener = new LiveItemListener() {
        @Override
        public void onItemClick(LiveDetailInfo item) {
            startActivity(IjkLiveDetailActivity.createIntent(getContext(), item));
            EventTracker.onEvent("EnterLiveDetail_fromLive");
        }

        @Override
        public void onReserveClick(LiveDetailInfo item) {
            reserve(item);
            EventTracker.onEvent("ClickReservation_fromLive");
        }

        @Override
        public void onTalkerClick(Talker talker) {
            EventTracker.onEvent("EnterLiveTalker_fromLive");
            TalkerProfileLauncher.start(getContext(), talker);
        }

        @Override
        public void onMoreClick(LiveDetailInfo item) {
            new LiveInfoDialog<>(getActivity(), item).show();
        }

        @Override
        public void onAddressClick(LiveDetailInfo item) {
            // split[0] goes to lt and split[1] to lg, and the dialog receives lg before lt. For
            // example, "31.2,121.5" gives lt 31.2 and lg 121.5. An empty string, a part count
            // other than two, or a part that fails to parse shows no dialog.
            String gps = item.getGps();

            if (!TextUtils.isEmpty(gps)) {
                String[] split = gps.split(",");
                if (split.length == 2) {
                    double lg = 0;
                    double lt = 0;
                    try {
                        lg = Double.parseDouble(split[1]);
                        lt = Double.parseDouble(split[0]);

                        PathFindingDialog.newInstance(item.getAddress(), lg, lt).show(getChildFragmentManager(), "PathFindingDialog");
                    } catch (NumberFormatException ignore) {
                    }
                }
            }
        }

        @Override
        public void onBuyTicketClick(LiveDetailInfo item) {
            // Buying requires a signed-in user. Without one, the login screen opens and no ticket
            // request is sent, so nothing resumes here after login.
            if (EsApplication.getAppComponent().getUserManager().getUser() == null) {
                startActivity(RegLoginActivity.createIntent(getContext()));
            } else {
                buyTicket(item);
            }
        }

        @Override
        public void onScrollTo(final int position) {
            getRecyclerView().c(position);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the view exists, so it is already set by the time any row can be
        // tapped and reserve can run.
        presenter = new ForwardPresenter(this, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the RecyclerView is bound here, with no refresh layout, which matches refresh being
        // turned off in configure.
        ListBinder.bindList(getRecyclerView());

        scrollHelper = new ListScrollHelper(getRecyclerView());

            // 点击主界面标签时回到顶部
            EventBus.getDefault().toObservable(MainActivityJumpTopEvent.class)
                    .a(bindToLifecycle())
                    .l(bean -> bean.page == 2 && getUserVisibleHint() && isVisible())
                    .b(bean -> scrollHelper.scrollToPosition(0),
                            RxUtil.logError("没有跳转到 ForwardListFragment"));

        // The first value adds the action bar height to the item spacing. With a 56px action bar
        // and m of 8px, it is 64 and the second value is 8.
        int m = getContext().getResources().getDimensionPixelSize(R.dimen.liveForward_itemSpacing);
        ListBinder.setPadding(getRecyclerView(), DisplayUtil.getActionBarHeight(getContext()) + m, m);

        // 将预告页布局插入到列表之下
        ViewGroup contentRoot = (ViewGroup) view.findViewById(R.id.baseList_root);
        // Index 0 makes the inflated layout the first child, so it is drawn first and sits behind
        // the list.
        contentRoot.addView(LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_live_forward, contentRoot, false), 0);

        // Up to 5 offscreen item views are kept for reuse before they go to the recycled pool;
        // this is the same number as the page size.
        getRecyclerView().setItemViewCacheSize(5);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) null);
            h.a.c_2.a(getActivity());

        }
    }

    @Override
    @NonNull
    protected BaseContentListFragment.ListConfig configure(BaseContentListFragment.ListConfig builder) {
        // Because pull-to-refresh is off, reserve refreshes the list directly through
        // getListController.
        return builder.pageSize(5).enableLoadMore(true).showDivider(false).lazyLoadOn("setUserVisibleHint").enableRefresh(false);
    }

    @Override
    protected void setupStateView(View view) {
        ((ListStateView) view).attach(this);
    }

    @Override
    protected void loadData(@Nullable Integer lastItem, @Nullable Integer visibleItemCount, int page,
                      Observable<Boolean> until, Action1<ListResult<List<LiveDetailInfo>>> onSuccess, Action1<Throwable> onError) {

        // The request is bounded by until and the lifecycle, with the main-thread scheduler
        // applied just before the callbacks.
        apiService.getForwardList(page)
                .a(RxUtil.ioTransformer())
                .s(until)
                .a(bindToLifecycle())
                .a(AndroidSchedulers.mainThread())
                .b(onSuccess, onError);
    }

    @Override
    @NonNull
    protected RecyclerView.Adapter createAdapter(List<LiveDetailInfo> list) {
        com.m.a.a.c.b_2 headerAdapter = new com.m.a.a.c.b_2<>(new ForwardAdapter(list, itemListener));
        // Inflating with the RecyclerView as parent but without attaching gives the header its
        // layout params. The view is then handed to the wrapper rather than added to the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_forward_header, getRecyclerView(), false);
        headerAdapter.a(view);
        return headerAdapter;
    }

    @Override
    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    @NonNull
    protected DiffUtil.Callback createDiffCallback(List<LiveDetailInfo> oldList, List<LiveDetailInfo> newList) {
        return new DiffCallback<>(oldList, newList);
    }

    void reserve(final LiveDetailInfo info) {
        // The dialog ignores outside touches but can still be cancelled with back. Both the
        // success handler and the error handler dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.dialog_live_reservationing));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        presenter.reserve(getContext(), info)
                .b(result -> {
                            progressDialog.dismiss();
                            // When getListController returns null the refresh is skipped, but the
                            // booking success screen opens either way.
                            if (getListController() != null) {
                                getListController().refresh();
                            }
                            startActivity(BookingSuccessActivity.createIntent(getContext(), info));
                        },
                        throwable -> progressDialog.dismiss());
    }

    private void buyTicket(LiveDetailInfo item) {
        // Unlike the one in reserve, this dialog also ignores back, so only the request's handlers
        // close it.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The result passes the NetResultChecker step before the handler reads its content as a
        // PretreatmentTicket. That object's ticket and coupon are passed into the purchase dialog.
        EsApplication.getAppComponent().getApiService().getPretreatmentTicket(item.getId())
                .a(RxUtil.ioTransformer())
                .a(bindToLifecycle())
                .a(AndroidSchedulers.mainThread())
                .b(NetResultChecker.create(getContext()))
                .b(result -> {
                    PretreatmentTicket content = (PretreatmentTicket) result.getContent();
                    // The purchase dialog is shown on the child fragment manager, which ties it to
                    // this fragment, and the progress dialog closes only after it is shown.
                    BuyTicketDialogFragment.newInstance(item, content.getTicket(), content.getCoupon())
                            .show(getChildFragmentManager(), "BuyTicketDialogFragment");
                    progressDialog.dismiss();
                }, throwable -> {
                    RxUtil.showError().call(throwable);
                    progressDialog.dismiss();
                });
    }
}
