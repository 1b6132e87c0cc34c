/*
 * Receives a chat history load's result: parsed comments, or an empty page.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail;

import com.torleren.bean.live.LiveComment;

import java.util.List;

public interface ChatHistoryCallback {
    void onLoaded(List<LiveComment> list);
    void onEmpty();
}
