/*
 * Web view client bound to a host activity, so that a close request from the page finishes that
 * activity rather than doing anything else.
 */
package com.torleren.ui.webview;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.torleren.base.webview.BaseAppWebViewClient;

public class BaseWebViewClient extends BaseAppWebViewClient {

    public final Activity activity;

    public BaseWebViewClient(FragmentActivity activity, ProgressBar progressBar) {
        super(activity, progressBar);
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.finish();
    }
}
