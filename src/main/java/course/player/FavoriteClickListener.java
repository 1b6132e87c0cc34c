/*
 * Toggles a course's favourite state when a view is clicked. CourseFavoriteToggler builds the
 * request, and when it returns one, the click subscribes to it; on success the menu item's checked
 * state is set from course.isFavorite(), and errors go to RxUtil's default error consumer.
 */
package course.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.result.NetResult;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.course.CourseFavoriteToggler;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public class FavoriteClickListener implements View.OnClickListener {

    public final MainApi presenter;
    public final CourseFavoriteToggler favoriteHelper;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final Course course;
    @NonNull
    public final MenuItem favoriteItem;

    public FavoriteClickListener(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, @NonNull Course course, @NonNull MenuItem favoriteItem) {
        this.presenter = AppServiceLocator.getMainApi();
        this.favoriteHelper = new CourseFavoriteToggler();
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.course = course;
        this.favoriteItem = favoriteItem;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        Single<NetResult<Object>> apiObservable = favoriteHelper.toggleFavorite(context, lifecycleOwner, course);
        // A null Single means there is no request to send, so the click is ignored.
        if (apiObservable == null) return;
        // The cast selects the Consumer overload; the returned Disposable is not kept.
        apiObservable.subscribe((Consumer<NetResult<Object>>) this::updateFavorite, RxUtil.defaultErrorConsumer());
    }

    private void updateFavorite(NetResult<Object> result) throws Exception {
        // The result body is not read; the checked state comes from the course itself.
        favoriteItem.setChecked(course.isFavorite());
    }
}
