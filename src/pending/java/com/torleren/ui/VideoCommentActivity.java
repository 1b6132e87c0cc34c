/*
 * Shows the comments of one video and lets a logged-in user post a new one. The VideoDetailInfo
 * arrives in the intent, wrapped with Parceler. It is read before super.onCreate, bound into the
 * layout and passed to the list fragment in its arguments. The fragment loads pages from
 * getVideoComments by video id and offset. It pushes the whole response content into the
 * activity's binding and hands only the comment list to the list library. A successful post
 * dismisses the input dialog and makes the fragment refresh.
 */
package com.torleren.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.sydara.contentlistfragment.model.ContentResult;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.torleren.R;
import com.torleren.adapter.VideoCommentAdapter;
import com.torleren.base.activity.BaseFragmentActivity;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoCommentDetail;
import com.torleren.bean.video.VideoCommentInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.databinding.ActivityVideoCommentBinding;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.user.regLogin.RegLoginActivity;
import com.torleren.util.CommentDiffCallback;
import com.torleren.util.ToastUtil;
import com.torleren.view.ListStateView;

import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VideoCommentActivity extends BaseFragmentActivity {

    /**
     * One key serves both the intent extra and the fragment's argument bundle.
     */
    private static final String VIDEO_DETAIL_KEY = "videoDetailInfo";
    /**
     * Read from the intent in readExtras; used by newFragment, the binding and sendComment.
     */
    private VideoDetailInfo videoDetail;
    /**
     * Assigned in initBinding; the fragment also reaches it through getActivity() to set a binding
     * variable.
     */
    private ActivityVideoCommentBinding binding;
    /**
     * Taken from the app component when the activity object is constructed, before onCreate runs.
     */
    private final ApiService apiService = EsApplication.getAppComponent().getApiService();

    @Override
    protected
    @NonNull
    android.support.v4.app.Fragment createFragment() {
        return newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so videoDetail is already set for newFragment,
        // which wraps it into the fragment arguments.
        readExtras();
        super.onCreate(savedInstanceState);
        // 38: data binding variable id
        binding.setVariable(38, videoDetail);
        // The add-comment button goes through sendClickListener, which checks for a logged-in user
        // first.
        binding.addComment.setOnClickListener(sendClickListener);
    }

    @Override
    protected void initBinding() {
        // Inflates the layout through data binding and keeps the binding for onCreate and the
        // fragment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_comment);
    }

    protected
    @NonNull
    Fragment newFragment() {
        // Builds the list fragment with the video detail in its arguments; Fragment.onCreate reads
        // it back under the same key.
        Fragment commentFragment = new Fragment();

        Bundle extra = new Bundle();
        extra.putParcelable(VIDEO_DETAIL_KEY, Parcels.wrap(videoDetail));
        commentFragment.setArguments(extra);

        return commentFragment;
    }

    public static Intent newIntent(Context context, VideoDetailInfo videoDetail) {

        Intent intent = new Intent(context, VideoCommentActivity.class);
        intent.putExtra(VIDEO_DETAIL_KEY, Parcels.wrap(videoDetail));

        return intent;
    }

    private void readExtras() {
        // Unwraps the Parceler-wrapped extra that newIntent wrote.
        videoDetail = (VideoDetailInfo) Parcels.unwrap(getIntent().getParcelableExtra(VIDEO_DETAIL_KEY));
    }

    private void sendComment(final DialogInterface dialog, String content) {

        // Progress dialog that cannot be closed by an outside touch or by back; it stays up until
        // the request succeeds or fails.
        final ProgressDialog sendCommentDialog = new ProgressDialog(this);

        sendCommentDialog.setCanceledOnTouchOutside(false);
        sendCommentDialog.setCancelable(false);
        sendCommentDialog.setMessage(getString(R.string.toast_sending_comment));
        sendCommentDialog.show();

        // Posts the text for this video id as entered; this method does no length or empty check.
        apiService
                .postComment(videoDetail.getId(), content)
                .compose(RxUtil.netTransformer())
                          .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                                    // On success the progress dialog is closed, the hosted
                                    // fragment, cast to this class's Fragment, reloads with
                                    // refresh(true), a toast is shown and the input dialog is
                                    // dismissed.
                                    sendCommentDialog.cancel();
                                    ((Fragment) fragment).refresh(true);
                                    ToastUtil.show(R.string.toast_send_comment_success);
                                    dialog.dismiss();
                                },
                                throwable -> {
                                    // On failure only the progress dialog is closed and a failure
                                    // toast is shown.
                                    sendCommentDialog.cancel();
                                    ToastUtil.show(R.string.toast_send_comment_failure);
                                });
    }

    private View.OnClickListener sendClickListener = v -> {
        // not logged in: open the login screen instead
        if (EsApplication.getAppComponent().getUserManager().getUser() == null) {
            startActivity(RegLoginActivity.newIntent(this));
        } else {
            // Builds a single-line, full-width EditText as the dialog's only view; OK passes its
            // current text and the dialog to sendComment.
            EditText text = new EditText(this);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setSingleLine();
            new AlertDialog.Builder(this).setTitle(R.string.videoComment_addComment).setView(text)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> sendComment(dialog, text.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    };

    /**
     * Paged list of one video's comments; it needs the arguments from newFragment and a
     * VideoCommentActivity host.
     */
    public static class Fragment extends BaseContentListFragment<VideoCommentDetail> {
        private VideoDetailInfo videoDetail;
        private ApiService apiService;

        @NonNull
        @Override
        protected DiffUtil.Callback diffCallback(List oldItems, List newItems) {
            return createDiffCallback(oldItems, newItems);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            apiService = EsApplication.getAppComponent().getApiService();
            // Requires the argument bundle set by newFragment; without it getArguments() returns
            // null and this line throws.
            videoDetail = (VideoDetailInfo) Parcels.unwrap(getArguments().getParcelable(VIDEO_DETAIL_KEY));
        }

        @Override
        protected
        @NonNull
        Config configure(Config builder) {
            // Pages of ten starting at page 0, with automatic load-more turned off; load and
            // refresh both use the "onStart" event.
            return (Config) builder.setPageSize(10)
                    .setStateViewEnabled(true).setFirstPage(0).setAutoLoadMore(false)
                    .setLoadEvent("onStart")
                    .setRefreshEvent("onStart");
        }

        @Override
        protected
        void setupStateView(View stateView) {
            ((ListStateView) stateView).bindFragment(this);
        }

        @Override
        protected void loadData(@Nullable final Integer startId, @Nullable final Integer endId, final int offset,
                                final Observable<Boolean> isPullRefresh,
                                Action1<ContentResult<List<VideoCommentDetail>>> onSuccess,
                                Action1<Throwable> onFail) {
            // Fetches one page by video id and offset. The steps below run in order, and the chain
            // is bound to DESTROY_VIEW. The result reaches onSuccess or onFail on the main thread.
            apiService.getVideoComments(videoDetail.getId(), offset)
                      .compose(RxUtil.netTransformer())
                      .s(isPullRefresh)
                      // 39: data binding variable id
                      .doOnNext(result -> ((VideoCommentActivity) getActivity()).binding.setVariable(39, result.getContent()))
                      // keep only the comment list as the content of the result
                      .map(result -> {
                          // Copies status and message into a new NetResult whose content is the
                          // VideoCommentInfo's getDetail(); e.g. a reply holding video info plus
                          // 10 comments reaches the list as just those 10.
                          NetResult converted = new NetResult<>();
                          converted.setContent(((VideoCommentInfo) result.getContent()).getDetail());
                          converted.setStatus(result.getStatus());
                          converted.setMessage(result.getMessage());
                          return converted;
                      })
                    .observeOn(AndroidSchedulers.mainThread())
                          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                          .subscribe(onSuccess, onFail);
        }

        @NonNull
        @Override
        protected RecyclerView.Adapter createAdapter(List<VideoCommentDetail> data) {
            // Plain adapter with the video-comment row layout and no tap or long-press handling.
            return new VideoCommentAdapter(data, R.layout.item_video_comment);
        }

        @Override
        @NonNull
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        protected
        @NonNull
        ListDiffCallback<VideoCommentDetail> createDiffCallback(List<VideoCommentDetail> oldItems, List<VideoCommentDetail> newItems) {
            // Typed hook behind diffCallback; CommentDiffCallback decides which old and new rows
            // match.
            return new CommentDiffCallback(oldItems, newItems);
        }
    }


}
