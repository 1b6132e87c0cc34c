/*
 * Downloads the video described by a TikTokVideoInfo into the public Movies directory while
 * showing a round progress bar, and starts as soon as the dialog is shown. show() calls
 * requestDownload(), which works out the target file and asks the user before replacing an
 * existing one. It then enqueues an OkHttp call whose FileDownloadCallback reports progress,
 * success or failure through a DownloadListener. Every outcome ends by dismissing the dialog, and
 * cancel() also aborts a call that is still running.
 */
package com.torleren.ui.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.view.RoundProgressBar;

import app.core.util.StorageUtils;
import app.core.util.ToastHelper;
import app.core.net.download.DownloadListener;
import app.core.net.download.FileDownloadCallback;
import app.core.base.context.AppContext2;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FileDownloadProgressDialog extends AppCompatDialog {
    public static final String TAG = "KW_FileDownloadProgress";

    public final OkHttpClient mHttpClient = AppContext2.getHttpClient();

    public final TikTokVideoInfo detailInfo;

    /**
     * Assigned only once the request is enqueued. It stays null while the overwrite prompt is open
     * or when no directory was found, which is why cancel() checks it for null.
     */
    public Call mDownloadCall;
    public RoundProgressBar mRoundProgressBar;

    public FileDownloadProgressDialog(Context context, TikTokVideoInfo detailInfo) {
        super(context, R.style.AppTheme_Dialog_DownloadFileDialog);
        this.detailInfo = detailInfo;
    }

    private void requestDownload() {
        File downloadDir = StorageUtils.getPublicDirectory(Environment.DIRECTORY_MOVIES);
        // Without a public directory nothing can be saved, so the dialog closes straight after the
        // toast.
        if (downloadDir == null) {
            ToastHelper.show(getContext(), R.string.toast_extStrong_notFound);
            dismiss();
            return;
        }
        // Wrapping the title in a File and keeping only getName() drops any path part. For
        // example, the title "a/b" becomes "b.mp4" directly inside downloadDir.
        File file = new File(downloadDir, new File(detailInfo.getTitle() + ".mp4").getName());
        if (file.exists()) {
            // The download waits for the user's choice. Backing out of the prompt closes the
            // progress dialog just as Cancel does.
            new AlertDialog.Builder(getContext())
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(getContext().getString(R.string.dialog_extStrongFile_existsChoose, file.getPath()))
                    .setPositiveButton(R.string.dialog_extStrongFile_existsOk, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        file.delete();
                        // The file has just been deleted, so this second pass finds no file and
                        // goes on to the download.
                        requestDownload();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        dismiss();
                    })
                    .setOnCancelListener(dialog -> dismiss())
                    .show();
            return;
        }
        mDownloadCall = mHttpClient.newCall(new Request.Builder().url(detailInfo.getUrl()).build());
        mDownloadCall.enqueue(new FileDownloadCallback(file, new DownloadListener() {
            @Override
            public void onProgress(long current, long total) {
                // The maximum is set again on each callback because the total is only known once
                // the response arrives.
                mRoundProgressBar.setMax((int) total);
                mRoundProgressBar.setProgress((int) current);
            }

            @Override
            public void onSuccess() {
                ToastHelper.show(getContext(), getContext().getString(R.string.toast_extStrongFile_saved, file.getPath()));
                // 更新系统相册
                updateCamera(file);
                dismiss();
            }

            @Override
            public void onFailure(Exception e) {
                // Known network and parse exceptions get their own messages. Any other exception
                // shows its own message inside the generic failure text.
                if (e instanceof SocketTimeoutException) {
                    ToastHelper.show(getContext(), R.string.toast_SocketTimeoutException);
                } else if (e instanceof UnknownHostException) {
                    ToastHelper.show(getContext(), R.string.toast_UnknownHostException);
                } else if (e instanceof JsonSyntaxException) {
                    ToastHelper.show(getContext(), R.string.toast_JsonSyntaxException);
                } else {
                    ToastHelper.show(getContext(), getContext().getString(R.string.toast_extStrongFile_failed, e.getMessage()));
                }
                dismiss();
            }
        }));
    }

    private void updateCamera(File file) {
        Uri uri = Uri.fromFile(file);
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public void cancel() {
        // super.cancel() closes the dialog, and the pending request is then aborted as well.
        super.cancel();
        if (mDownloadCall != null) mDownloadCall.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_file_download_progress);

        mRoundProgressBar = findViewById(R.id.rb_progress);
    }

    @Override
    public void show() {
        // super.show() creates the dialog, running onCreate, before requestDownload(). This means
        // mRoundProgressBar is already assigned when the first progress callback arrives.
        super.show();
        VdsAgent.showDialog(this);

        requestDownload();
    }
}
