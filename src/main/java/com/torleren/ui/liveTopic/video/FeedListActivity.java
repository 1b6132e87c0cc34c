/*
 * Shows the feed pages for one live subject. The subject is filled from a deep-link URI or a
 * parcelable extra, then bound to the layout and title. A ViewPager switches between a time-sorted
 * and a like-sorted page. FeedListFragment later pushes server data back through updateSubject.
 * The floating buttons either start a live broadcast, routing to login first when nobody is logged
 * in, or open an upload flow. The menu share action opens a share dialog. onCreate binds the
 * layout, parses, then calls updateSubject, so the first binding already sees the parsed data.
 */
package com.torleren.ui.liveTopic.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_letmetalk.R;
import com.torleren.component_letmetalk.databinding.ActivityFeedListBinding;
import com.torleren.module.UserHolder;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.app.ShortVideoProvider;
import com.torleren.base.app.UserLiveProvider;
import com.torleren.ui.liveTopic.LiveSubjectHost;
import com.torleren.ui.liveTopic.LiveSubjects;
import com.torleren.ui.share.ShareContentHelper;
import com.torleren.ui.share.ShareDialogs;
import com.torleren.util.ToastUtil;

import statusbar.StatusBarUtils;

import java.util.List;

public class FeedListActivity extends BaseActivity implements LiveSubjectHost {

    /**
     * Key for the parcelable LiveSubject extra; createIntent writes it and parseIntent reads it
     * when the intent has no data URI.
     */
    public static final String EXTRA_SUBJECT = "liveSubject";
    private static final String TAG = "KW_FeedListActivity";
    /**
     * Starts empty and is never reassigned; parseIntent and updateSubject change it in place, so
     * the binding, FeedPagerAdapter and the providers are all handed this same object.
     */
    private final LiveSubject subject = new LiveSubject();
    private ActivityFeedListBinding binding;
    private final UserHolder userHolder = AppServiceLocator.INSTANCE.getUserHolder();

    private void setupFabListeners(FloatingActionMenu fabMenu, FloatingActionButton fabLive, FloatingActionButton fabUpload) {
        fabMenu.setClosedOnTouchOutside(true);
        fabLive.setOnClickListener(v -> onPublishClick(fabMenu, v));
        fabUpload.setOnClickListener(v -> onUploadClick(fabMenu, v));
    }

    private void onPublishClick(FloatingActionMenu fabMenu, View v) {
        VdsAgent.lambdaOnClick(v);
        fabMenu.close(true);
        // A null current user means nobody is logged in, so the click opens the login route
        // instead of starting a broadcast.
        if (userHolder.getCurrentUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation();
        } else {
            openUserLiveList();
        }
    }

    private void onUploadClick(FloatingActionMenu fabMenu, View v) {
        VdsAgent.lambdaOnClick(v);
        // Unlike publishing, upload is not gated on a logged-in user here.
        fabMenu.close(true);
        ((ShortVideoProvider) ARouter.getInstance().build("/ugc/iProvider").navigation()).openUpload(this, subject);
    }

    /**
     * Page order is fixed: page 0 sorts by time, page 1 by likes, and any other view id is
     * ignored; false skips the slide animation.
     */
    private void onSortTabClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view.getId() == R.id.rb_time) {
            binding.viewPager.setCurrentItem(0, false);
        } else if (view.getId() == R.id.rb_like) {
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    @Nullable
    public String getPageId() {
        // Appending an empty string turns the numeric id into text, e.g. id 42 gives "42".
        return subject.getId() + "";
    }

    public static Intent createIntent(Context context, LiveSubject subject) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra(EXTRA_SUBJECT, subject);
        return intent;
    }

    /**
     * 获取绑定
     */
    public static ActivityFeedListBinding getBinding(FeedListActivity activity) {
        // Static so the anonymous layout listener in onCreate can reach the binding through the
        // outer activity.
        return activity.binding;
    }

    private void parseIntent() {
        // A data URI wins over the extra; only the id is taken from it, and the other subject
        // fields stay empty until a page load fills them.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String message = "VideoDetail Uri " + uri;
            List<String> pathSegments = uri.getPathSegments();
            try {
                // The first path segment must be the numeric id, e.g. /57/x gives 57; "abc" or an
                // empty path throws, which ends in a toast and finish().
                subject.setId(Integer.valueOf(pathSegments.get(0)));
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                ToastUtil.show(this, R.string.toast_specialVideoList_paramError);
                finish();
            }
        } else {
            String message = "获取到的参数 " + getIntent().getExtras();
            LiveSubjects.copy(subject, getIntent().getParcelableExtra(EXTRA_SUBJECT));
        }
    }

    /**
     * Reached from onPublishClick only once a user is logged in; the activity is passed twice
     * along with the subject.
     */
    @SuppressLint("CheckResult")
    public void openUserLiveList() {
        ((UserLiveProvider) ARouter.getInstance().build("/userLive/iProvider").navigation()).startLiveOnSubject(this, this, subject);

    }

    /**
     * onCreate calls this with the held subject itself, and FeedListFragment calls it with data
     * fresh from the server. executePendingBindings applies the binding now rather than on the
     * next frame.
     */
    public void updateSubject(LiveSubject subject) {
        LiveSubjects.copy(this.subject, subject);
        binding.setLiveSubject(this.subject);
        setTitle(this.subject.getTitle());
        binding.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound first because updateSubject writes to the binding right after parsing.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_list);
        if (getSupportActionBar() != null)
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_feed_list_back);

        //解析intent
        parseIntent();
        //设置标题，标题相关的数据
        updateSubject(subject);
        //设置fab的点击事件
        setupFabListeners(binding.fabMenu, binding.fabLive, binding.fabUpload);
        //设置ViewPager适配器
        FeedPagerAdapter adapter = new FeedPagerAdapter(getSupportFragmentManager(), subject);
        // The adapter gets onSortTabClick as its tab listener, so tab clicks it wires switch the
        // pager page.
        adapter.setOnTabClickListener(this::onSortTabClick);
        binding.viewPager.setAdapter(adapter);

        binding.clHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before anything else, so the margin is computed once and not on every
                // later layout pass.
                getBinding(FeedListActivity.this).clHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //当执行到这里的时候，view的测量布局已经执行完毕，可以获取到view的属性
                int topMargin = getBinding(FeedListActivity.this).titleText.getTop() - StatusBarUtils.INSTANCE.getStatusBarHeight(FeedListActivity.this);
                // topMargin is titleText's top minus the status bar height, e.g. 300px minus 72px
                // gives 228px; the setter is skipped when the toolbar already has that value.
                if (getBinding(FeedListActivity.this).collapsingToolbar.getExpandedTitleMarginTop() != topMargin) {
                    //设置展开后标题外margin 距离头部的大小
                    getBinding(FeedListActivity.this).collapsingToolbar.setExpandedTitleMarginTop(topMargin);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_list, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The share content is built from the current subject, so it carries whatever
        // updateSubject last put in.
        if (item.getItemId() == R.id.action_share) {
            // 分享
            DialogFragment fragment = ShareDialogs.forContent(ShareContentHelper.shareLiveSubject(subject));
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragment.show(fragmentManager, "CommonShareFactory");
            VdsAgent.showDialogFragment(fragment, fragmentManager, "CommonShareFactory");
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        // Other items, including the up arrow, go to the base class; its answer is both reported
        // to VdsAgent and returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }


}
