package com.torleren.ui.feedback;

import androidx.annotation.NonNull;

import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.ui.webview.BaseWebViewActivity;

/**
 * 意见反馈 (/user/feedback): the feedback page in the app's web view. Written from its route and its sibling
 * FeedbackHistoryActivity (the page path beside html/feedbackHistory.html is a guess).
 */
public class FeedbackWebViewActivity extends BaseWebViewActivity {
    @NonNull
    @Override
    public String getPageUrl() {
        return UrlConstants.WEB_BASE_URL + "html/feedback.html";
    }
}
