/*
 * Course-specific base for the video detail screen. It creates the course view model and supplies
 * the course video installer as the media view installer. It also forwards enter-type changes to
 * that installer and reopens the detail route after a purchase.
 */
package com.torleren.ui.course.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.ui.course.buy.BuyCourseDialogFragment;
import com.torleren.ui.course.video.installer.CourseVideoInstaller;
import com.torleren.ui.course.video.livedata.CourseVideoIntentDataSource;
import com.torleren.ui.course.video.livedata.CourseViewModel;
import com.torleren.ui.videoPlayer.BaseContentDlnaVolumeVideoDetailActivity;
import com.torleren.ui.videoPlayer.installer.BaseMediaViewInstaller;
import com.torleren.ui.videoPlayer.installer.EnterTypeListener;
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider;

/**
 * 课程视频-主内容详情页基类
 * 属于课程的视频特有，如付费的特有Dialog展示
 * 其他综合业务、通用业务，在父Activity中实现
 */
public abstract class BaseCourseVideoContentDetailActivity extends BaseContentDlnaVolumeVideoDetailActivity<CourseVideoDetailWrapper, CourseViewModel>
        implements EnterTypeListener, VideoDetailViewModelProvider<CourseVideoDetailWrapper>, BuyCourseDialogFragment.BuyCourseCallback {

    @Override
    public CourseViewModel createViewModel() {
        // A fixed key means every lookup in this activity's ViewModelStore returns the same
        // CourseViewModel. The factory ignores the requested class and always builds it from this
        // activity and the launching intent.
        return new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CourseViewModel(BaseCourseVideoContentDetailActivity.this, new CourseVideoIntentDataSource(getIntent()));
            }
        }).get("com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel.class);
    }

    /**
     * Reopens the course through the detail gateway using the current course id, then finishes
     * this screen, so the new instance reloads with the purchased state.
     */
    @Override
    public void onPurchaseDone() {
        //重启页面
        ARouter.getInstance()
                .build("/courseDetail/gateway")
                .withInt("id", viewModel.getLiveInfo().getValue().getId())
                .navigation();
        finish();
    }

    /**
     * Created once at field initialisation, so onEnterType and getMediaViewInstaller always act on
     * the same installer.
     */
    private final CourseVideoInstaller videoDetailInstaller = new CourseVideoInstaller(this);

    @Override
    public void onEnterType(int enterType) {
        videoDetailInstaller.onEnterType(enterType);
    }

    @NonNull
    @Override
    public BaseMediaViewInstaller<CourseVideoDetailWrapper> getMediaViewInstaller() {
        return videoDetailInstaller;
    }
}
