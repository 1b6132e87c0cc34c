/*
 * Collects user feedback and uploads it. onCreate binds the layout to a FeedbackState object and
 * starts it on the suggestion option. commit reads that state to build one of three uploads: a
 * suggestion with three ratings, a bug report with device details appended, or an
 * IllegalArgumentException when no type is set. While the upload runs, commit shows a progress
 * dialog the user cannot dismiss. It then either shows a confirmation that closes the screen or
 * shows the error in a toast.
 */
package com.torleren.ui.feedback;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.R;
import com.torleren.app.ProgressDialog;
import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.viewBean.FeedbackState;

import app.core.databinding.ActivityFeedbackBinding;
import app.core.di.module.AppContext2;
import app.core.net.MainScheduler;
import app.core.net.NetApi;
import app.core.util.common.DataBindingInflater;
import app.core.util.common.DateFormatter;

import g.c.k0;
import g.c.x0.g_2;

public class FeedbackActivity extends BaseActivity {

    /**
     * Network API taken from the app context when the activity instance is created.
     */
    public final NetApi mNetApi = AppContext2.getNetApi();

    /**
     * State object that the layout binds to in onCreate; commit reads the chosen type from it.
     */
    public final FeedbackState mFeedbackState = new FeedbackState();

    public ActivityFeedbackBinding mBinding;

    @SuppressLint("CheckResult")
    private void commit(){
        // Back and outside taps cannot close this dialog, so it stays up until one of the two
        // result callbacks below dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.feedback_submitting));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);

        final k0 upload;
        if (mFeedbackState.isSuggest()){
            // Rating values are cast to int, which drops the fraction, so a rating of 3.5 is sent
            // as 3.
            upload = mNetApi
                    .submitSuggestion(mBinding.etContent.getText().toString(),
                            (int)mBinding.firstRating.getRating(),
                            (int)mBinding.secondRating.getRating(),
                            (int)mBinding.thirdRating.getRating());
        }else if (mFeedbackState.isBug()){
            // The device string goes on its own line in parentheses, so a description "crash"
            // becomes "crash\n(...device info...)". The content field is sent as a separate
            // argument.
            String info = mBinding.etBugDescription.getText().toString() + "\n" + "(" + getDevicesInfo() + ")";
            upload = mNetApi
                    .submitBug(info,mBinding.etContent.getText().toString());
        }else {
            // No network call is built here: an IllegalArgumentException carrying the
            // feedback_type_none text stands where the upload would be.
            upload = k0.a(new IllegalArgumentException(getString(R.string.feedback_type_none)));
        }

        upload.a(MainScheduler.transformer())
                .a(g.c.s0.d.a_2.a())
                .a((g_2<NetResult>) netResult -> {
                    // On success the progress dialog is closed first. The confirmation's OK button
                    // then finishes the activity.
                    progressDialog.dismiss();
                    new AlertDialog.Builder(this)
                            .c(R.string.feedback_submitted)
                            .d(android.R.string.ok, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                finish();
                            }).c();
                }, (g_2<Throwable>) throwable -> {
                    progressDialog.dismiss();
                    // When getMessage is null, the toast shows toString instead, which at least
                    // names the exception class.
                    String message = throwable.getMessage();
                    Toast.makeText(this, message != null ? message : throwable.toString(), Toast.LENGTH_LONG).show();
                });
    }

    public static String getDevicesInfo(){

        // Build.TIME is the build time of the system image in milliseconds, not the current time.
        String yyMMddHHmm = DateFormatter.format(Build.TIME, "yy-MM-dd_HH:mm");

        // Fields are joined with '/' in the order manufacturer, model, build id, Android release
        // and build time, followed by a fixed app suffix.
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.ID + "/" + Build.VERSION.RELEASE + "/" + yyMMddHHmm
                     + "/SampleAppgeneral/7.4.10/6717";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityFeedbackBinding) DataBindingInflater.setContentView(this, R.layout.activity_feedback);
        mBinding.setFeedbackState(mFeedbackState);

        // Sets the initial type to the id of the suggestion radio button before the user chooses
        // anything.
        mFeedbackState.setType(R.id.rb_suggest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The superclass does the actual menu handling; the calls around it only report the item
        // and the handled result to VdsAgent.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
