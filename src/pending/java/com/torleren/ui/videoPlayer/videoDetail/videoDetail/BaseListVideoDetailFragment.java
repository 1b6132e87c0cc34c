/*
 * Shows a video's detail as a list: a VideoDetailHeader view is added as header 0 of a wrapper
 * around a VideoDetailListAdapter, and both are fed from an activity-scoped VideoViewModel.
 * onViewCreated builds the adapter and header from the current video detail. It then observes the
 * view model and the user LiveData to rebind them as data or login state change. Dividers and
 * their insets appear only between neighbouring rows of the same view type. The paper button and
 * the comment actions check login and payment first, routing to the login screen or a purchase
 * dialog; a login started for result recreates the activity.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail;

import netcallback.SimpleCallback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapterwrap.AdapterWrappers;

import appservice.Services;

import unitvalue.UnitValue;

import com.sydara.contentlistfragment.library.ContentListRefreshOldApiFragment;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.app.VideoDetailPaperDialog;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.bean.video.Advertising;
import com.torleren.bean.video.LivePayInfo;
import com.torleren.bean.video.RecommendVideoInfo;
import com.torleren.bean.video.VideoCommentDetail;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_video.databinding.ItemVideoDetailBinding;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel;
import com.torleren.util.DimensionUtils;
import com.torleren.util.PageRouter;
import com.torleren.util.ValueSupplier;
import com.torleren.util.kotlin.NavigationKt;
import com.torleren.util.kotlin.RecyclerViewKt;
import com.torleren.util.kotlin.ViewModelKt;
import com.torleren.widget.ListStateView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zzhoujay.richtext.RichText;

import rxutil.RxTransformers;

import detailheader.VideoDetailHeader;

import functions.NullaryFunction;

import org.jetbrains.annotations.NotNull;

import router.Router;

import scheduling.SchedulerSource;

import commentdialog.CommentDialogs;

public abstract class BaseListVideoDetailFragment extends ContentListRefreshOldApiFragment {

    public static final int PAGE_SIZE = 10;
    /**
     * Passed when a comment action needs login, and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 3;

    /**
     * Created lazily by getViewModel, so reads should go through that getter rather than the
     * field.
     */
    public VideoViewModel viewModel;

    /**
     * 视频详情适配器
     */
    public VideoDetailListAdapter adapter;

    /**
     * 视频详情head实现。
     */
    @Nullable
    public VideoDetailHeader detailHeader;

    /**
     * 获取默认分割线Drawable。
     */
    private Drawable getDividerDrawable(int position, RecyclerView parent) {
        // Stays transparent unless both this row and the one above exist and share a view type;
        // position 0 and positions past the end always get the transparent drawable.
        int drawableId = android.R.color.transparent;
        if (position > 0 && position < adapter.getItemCount()) {

            // For example, with types 7, 7, 3 at positions 0 to 2, position 1 gets the divider and
            // position 2 does not.
            int previousViewType = adapter.getItemViewType(position - 1);
            int nextViewType = adapter.getItemViewType(position);
            // 类型为 2147483645 的条目不加分割线
            if (nextViewType != 2147483645 && previousViewType == nextViewType) {
                drawableId = com.torleren.component_video.R.drawable.div_video_detail_item_divider;
            }
        }
        return ResourcesCompat.getDrawable(parent.getResources(), drawableId, parent.getContext().getTheme());
    }

    /**
     * 视频信息变化回调。
     *
     * @param data 视频信息
     */
    private void onVideoDetailChanged(VideoDetailInfo data) {
        // Registered against the view lifecycle in onViewCreated, so it runs while detailHeader is
        // set; the header and the adapter's header data are refreshed together.
        detailHeader.setVideoDetail(data);
        detailHeader.refresh();
        adapter.updateHeader(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 用户变化回调。
     *
     * @param user 用户。
     */
    private void onUserChanged(User user) {
        // Rebinds every row so anything that depends on the logged-in user is redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * 打开付费答题弹窗
     *
     * @param view sender。
     */
    private void showPaperDialog(View view) {
        VideoDetailInfo info = detailHeader.getVideoDetail();
        // An empty paper id ends the click with no dialog.
        if (TextUtils.isEmpty(info.getPaper_id())) return;
        LivePayInfo payInfo = info.getVideo_payment();
        User user = Services.users().getUser();
        // A null payment or pay type 0 skips all checks. Type 1 needs a logged-in user with a
        // valid VIP, type 2 needs bought equal to 1, and any other type falls through to the
        // dialog.
        if (payInfo != null && payInfo.getPay_type() != 0) {
            //付费必须先登录
            if (payInfo.getPay_type() == 1) {
                if (user == null) {
                    // No request code is passed here, unlike in onCommentSelected.
                    Router.getInstance().build("/user/loginGateway").navigation();
                    return;
                } else if (!user.isVipValid()) {
                    new CheckSummaryMoreDialog(requireActivity(), true).show();
                    return;
                }
            } else if (payInfo.getPay_type() == 2) {
                if (payInfo.getBought() != 1) {
                    new CheckSummaryMoreDialog(requireActivity(), false).show();
                    return;
                }
            }
        }
        // The dialog height is the list's measured height plus 56dp.
        VideoDetailPaperDialog.newInstance(getRecyclerView().getMeasuredHeight() + DimensionUtils.dpToPx(56.0F), info).show(getChildFragmentManager(), "paperDialog");
    }

    @Override
    public void setupStateView(@NotNull View view) {
        ((ListStateView) view).bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recreating the activity makes every part of the screen load again with the new login
        // state.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            //登录返回成功，重建activity更新登录状态
            requireActivity().recreate();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any rich text is rendered here; the per-fragment cache is released in
        // onDestroy through RichText.clear(this).
        RichText.initCacheDir(requireContext().getCacheDir());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header holds views of the destroyed layout; a new one is built in onViewCreated.
        detailHeader = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoDetailInfo videoInfo = getViewModel().getVideoDetail().getValue();

        setLayoutManager(new LinearLayoutManager(view.getContext()));

        //初始化视频详情适配器
        adapter = new VideoDetailCallbacks(videoInfo);
        // openVideo copies speech data from the current view model value onto the new video before
        // starting another detail activity.
        detailHeader = new VideoDetailHeader(this, ItemVideoDetailBinding.inflate(getLayoutInflater(), getRecyclerView(), false), videoInfo) {
            @Override
            public void openVideo(@NotNull VideoDetailInfo data) {
                data.setSpeechData(getViewModel().getVideoDetail().getValue().getSpeechData());
                startActivity(IjkVideoDetailActivity.newIntent(requireContext(), data));
            }
        };
        // The header is bound to the initial value first; later values arrive through
        // onVideoDetailChanged.
        detailHeader.bind(videoInfo);
        getViewModel().getVideoDetail().observe(getViewLifecycleOwner(), this::onVideoDetailChanged);
        detailHeader.setOnPaperClickListener(this::showPaperDialog);
        WrapperAdapter headerAdapter = AdapterWrappers.wrap(adapter);
        // Header index 0 places the detail view above all adapter rows.
        headerAdapter.addHeader(0, detailHeader.getView());
        setAdapter(headerAdapter);

        addDividers(getRecyclerView());
        Services.users().getUserLiveData().observe(getViewLifecycleOwner(), this::onUserChanged);
    }

    @NonNull
    @Override
    public ContentListRefreshOldApiFragment.Config configure(@NonNull ContentListRefreshOldApiFragment.Config builder) {
        // Uses the comment loading row as the loading layout.
        return builder.setLoadingLayout(com.torleren.component_video.R.layout.item_video_comment_loading).setEnabled(false).build();
    }

    public VideoViewModel getViewModel() {
        if (viewModel == null) {
            // Stored in the activity's ViewModelStore under a fixed key, so any other lookup with
            // that key in the same activity shares this instance.
            viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelKt.getFactoryProvider().invoke()).get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel.class);
        }
        return viewModel;
    }

    /**
     * 添加divider。
     *
     * @param recyclerView 视频详情列表。
     */
    public final void addDividers(RecyclerView recyclerView) {
        // The divider drawable comes from getDividerDrawable, and the margin provider insets by
        // 16dp on both ends only where a row's view type equals the row above.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(recyclerView.getContext()).s().w(new ValueSupplier(this::provideDividerValue)).drawableProvider((position, parent) -> getDividerDrawable(position, parent)).marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
            // Converted to pixels once, when the decoration is built.
            public final int dividerSize = DimensionUtils.dpToPx(16.0F);

            @Override
            public int a(int position, RecyclerView parent) {
                // Returns the 16dp inset when rows position - 1 and position share a view type,
                // otherwise 0.
                return (position > 0 && position < adapter.getItemCount() && adapter.getItemViewType(position - 1) == adapter.getItemViewType(position)) ? dividerSize : 0;
            }

            @Override
            public int b(int position, RecyclerView parent) {
                // Same rule as a, so both returned margins stay equal.
                return (position > 0 && position < adapter.getItemCount() && adapter.getItemViewType(position - 1) == adapter.getItemViewType(position)) ? dividerSize : 0;
            }
        }).build());
    }

    /**
     * 滚动到评论标题位置。
     */
    public void scrollToLastItem() {
        // Scrolls to one past the index returned by indexOfTitle.
        RecyclerViewKt.scrollToPosition(getRecyclerView(), adapter.indexOfTitle() + 1);
    }

    /**
     * 视频详情列表实现。
     */
    public class VideoDetailCallbacks extends VideoDetailListAdapter {
        public VideoDetailCallbacks(VideoDetailInfo info) {
            // Sets the header data before the adapter is attached to the list.
            updateHeader(info);
        }

        @Override
        public void showDeleteConfirm(@NotNull VideoCommentDetail videoCommentDetail, @NotNull NullaryFunction<UnitValue> callback) {
            // Read when the dialog is built, so the id sent on delete is that of the video shown
            // at that moment.
            VideoDetailInfo videoDetailInfo = getViewModel().getVideoDetail().getValue();
            final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setMessage(com.torleren.component_video.R.string.videoDetail_deleteCommentMessage)
                    .setPositiveButton(com.torleren.component_video.R.string.delete, (dialog1, which) -> {
                        // The delete request is only enqueued, and callback runs at once without
                        // waiting for the server reply.
                        Services.videoApi().deleteComment(videoCommentDetail.getComment_id(), videoDetailInfo.getId()).enqueue(new SimpleCallback<>());
                        callback.invoke();
                    })
                    .setNegativeButton(android.R.string.cancel, null).create();

            // The button is read in the show listener, after the dialog has created its buttons.
            dialog.setOnShowListener(dialog1 -> dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(0xFFAAAAAA));
            dialog.show();
        }

        @Override
        public void openAdvertising(@NotNull Advertising advertising) {
            PageRouter.open(requireContext(), advertising.getPage());
        }

        @Override
        public void openRecommend(@NotNull RecommendVideoInfo recommendVideoInfo) {
            startActivity(IjkVideoDetailActivity.newIntent(requireContext(), recommendVideoInfo.toVideoInfo()));
        }

        @Override
        public void onCommentSelected(@NotNull VideoCommentDetail comment) {
            User loginUser = Services.users().getUser();
            // Without a user, login opens for result; success then recreates the activity through
            // onActivityResult.
            if (loginUser == null) {
                NavigationKt.navigateForResult(Router.getInstance().build("/user/loginGateway"), BaseListVideoDetailFragment.this, REQUEST_CODE_LOGIN);
                return;
            }
            VideoDetailInfo videoInfo = getViewModel().getVideoDetail().getValue();
            // The chosen reason is sent with the video and comment ids; once checkResult passes,
            // onReportResult reloads the list.
            CommentDialogs.INSTANCE.show(requireContext(), comment.getUsername(), reason ->
                    Services.videoApi()
                            .reportComment(videoInfo.getId(), comment.getComment_id(), reason)
                            .compose(RxTransformers.checkResult()).runOn(SchedulerSource.defaultScheduler()).onEach(this::onReportResult));
        }

        private void onReportResult(NetResult result) throws Exception {
            reload(true);
        }
    }
}
