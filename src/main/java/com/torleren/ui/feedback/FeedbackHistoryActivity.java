/*
 * Web screen that shows the feedback history page by joining a fixed page path onto the shared web
 * base URL.
 */
package com.torleren.ui.feedback;

import androidx.annotation.NonNull;

import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.ui.webview.BaseWebViewActivity;

public class FeedbackHistoryActivity extends BaseWebViewActivity {
    @NonNull
    @Override
    public String getPageUrl() {
        return UrlConstants.WEB_BASE_URL + "html/feedbackHistory.html";
    }
}
