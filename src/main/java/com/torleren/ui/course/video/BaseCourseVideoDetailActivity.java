/*
 * Builds the course video detail screen: a two-page pager (summary and lesson index) in the
 * content area, plus a pay bar controlled by CourseDetailController. The controller's buy,
 * favourite, detail and cover clicks are routed to methods here: refreshing or scrolling the
 * summary page, toggling the favourite or opening the share dialog. Favourite toggling updates the
 * course flag only after the API succeeds. A change of logged-in user rebinds the controller and
 * refreshes the view model.
 */
package com.torleren.ui.course.video;

import callback.Callback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.binder.ViewPagerTabBinder;
import com.torleren.component_course.R;
import com.torleren.component_course.databinding.IncludeCoursePayBinding;
import com.torleren.component_course.databinding.IncludeCourseVideoDetailBinding;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.course.CourseDetailController;
import com.torleren.ui.course.CourseFavoriteToggler;
import com.torleren.ui.course.CourseSummaryFragment;
import com.torleren.ui.share.ShareDialogs;
import com.torleren.util.kotlin.FragmentFinderKtKt;
import com.torleren.view.FragmentInstancePagerAdapter;
import com.torleren.widget.TabLayout;

import io.reactivex.Single;

import kotlin.Unit;

/**
 * 课程视频-主内容详情页基类
 * 属于课程的视频特有，如付费的特有Dialog展示
 * 其他综合业务、通用业务，在父Activity中实现
 */
public class BaseCourseVideoDetailActivity extends BaseCourseVideoContentDetailActivity {

    /**
     * 被收藏帮助
     */
    private final CourseFavoriteToggler favoriteHelper = new CourseFavoriteToggler();

    /**
     * Assigned in onCreate; the click handlers and onUserChanged use it afterwards.
     */
    private CourseDetailController payController;

    /**
     * 主内容区内视图控制器
     */
    protected IncludeCourseVideoDetailBinding detailBinding;

    /**
     * Pager index of the summary page; refreshSummary and onSummaryTabClicked look the summary
     * fragment up at this index.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * The offscreen limit equals the page count, two here, so both pages stay alive and the
     * summary fragment can be found at index 0.
     */
    public final void setupPager(ViewPager viewPager, TabLayout tabs) {
        FragmentInstancePagerAdapter pagerAdapter = new FragmentInstancePagerAdapter(getSupportFragmentManager());
        pagerAdapter.appendPage(CourseSummaryFragment.class, getString(R.string.course_summary), this::createSummaryFragment);
        pagerAdapter.appendPage(CourseLessonListFragment.class, getString(R.string.course_index), CourseLessonListFragment::new);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        detailBinding.tabs.tabBinder = new ViewPagerTabBinder<>(viewPager);
        tabs.setupWithViewPager(viewPager, false);
    }

    private CourseSummaryFragment createSummaryFragment() {
        return CourseSummaryFragment.newInstance(getVideoInfo().getCourse());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because the base class provides binding and getVideoInfo
        // used below.
        super.onCreate(savedInstanceState);
        detailBinding = IncludeCourseVideoDetailBinding.inflate(getLayoutInflater(), binding.contentContainer, true);
        setupPager(detailBinding.viewPager, detailBinding.tabs);
        IncludeCoursePayBinding pay = IncludeCoursePayBinding.inflate(getLayoutInflater(), binding.toolbarContainerBottom, true);
        payController = new CourseDetailController(this, pay, detailBinding.header, getVideoInfo().getCourse());
        payController.setBuyAction(this::refreshSummary/*涉及到Pager*/);
        payController.setOnFavoriteClickListener(this::onFavoriteClicked);
        payController.setOnDetailClickListener(this::onShareClicked);
        payController.setOnCoverClickListener(this::onSummaryTabClicked);
        payController.bindCourse();

        // The current user is captured before observing. A LiveData emission carrying this same
        // user then causes no refresh.
        User initialUser = AppServiceLocator.getUserHolder().getCurrentUser();
        AppServiceLocator.getUserHolder().getUserLiveData().observe(this, u -> onUserChanged(initialUser, u));
    }

    /**
     * 重载详情
     */
    private Unit refreshSummary() {
        // Returns Unit because the buy action is a Kotlin function type. A null lookup, meaning
        // the page is not created yet, is skipped.
        Fragment summaryFragment = FragmentFinderKtKt.findFragment(detailBinding.viewPager, getSupportFragmentManager(), DEFAULT_PAGE_INDEX);
        if (summaryFragment != null) {
            ((CourseSummaryFragment) summaryFragment).reload2();
        }
        return Unit.INSTANCE;
    }

    private void onFavoriteClicked(View view) {
        toggleFavorite(payController::setLiked);
    }

    private void onShareClicked(View view) {
        showShareDialog();
    }

    public final void showShareDialog() {
        ShareDialogs.forCourse(getVideoInfo().getCourse()).show(getSupportFragmentManager(), "CommonShareFactory");
    }

    /**
     * A null request from the toggler means nothing is sent, so the pay bar is reset to the stored
     * flag. Otherwise the target state is computed before subscribing. Success stores it, and both
     * outcomes report the course's flag to the callback. On error that flag is unchanged, so the
     * UI reverts.
     */
    @SuppressLint("CheckResult")
    public final void toggleFavorite(final Callback<Boolean> callback) {
        final Course course = getVideoInfo().getCourse();
        Single<NetResult<Object>> apiObservable = favoriteHelper.toggleFavorite(this, this, course);

        if (apiObservable == null) {
            payController.setLiked(course.isFavorite());
            return;
        }

        final boolean isLike = !course.isFavorite();

        apiObservable.subscribe(result -> {
            course.set_favorite(isLike ? 1 : 0);
            callback.onResult(course.isFavorite());
        }, error -> {
            callback.onResult(course.isFavorite());
            RxUtil.ignoreError(error);
        });
    }

    /**
     * 用户发生变更
     */
    private void onUserChanged(User oldUser, User newUser) {
        // Users are compared by reference, so only a different user object triggers the refresh.
        if (oldUser != newUser) {
            //订阅现状可能变更，刷新一次
            payController.bindCourse();
            viewModel.refresh();
        }
    }

    /**
     * Switches to the summary page if needed, collapses the app bar, then asks the summary
     * fragment to scroll to its comments.
     */
    private void onSummaryTabClicked(View view) {
        if (detailBinding.viewPager.getCurrentItem() != DEFAULT_PAGE_INDEX)
            detailBinding.viewPager.setCurrentItem(DEFAULT_PAGE_INDEX);
        detailBinding.appBar.setExpanded(false);
        Fragment summaryFragment = FragmentFinderKtKt.findFragment(detailBinding.viewPager, getSupportFragmentManager(), DEFAULT_PAGE_INDEX);
        if (summaryFragment != null) {
            ((CourseSummaryFragment) summaryFragment).scrollToComment();
        }
    }
}
