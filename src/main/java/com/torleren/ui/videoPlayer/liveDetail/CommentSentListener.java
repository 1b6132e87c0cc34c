/*
 * Gets notified with the text of each question comment that was sent.
 */
package com.torleren.ui.videoPlayer.liveDetail;

public interface CommentSentListener {
    void onCommentSent(String content);
}
