/*
 * Retrofit declaration of the chat-room comment list request, tagged by ServerInfo as belonging to
 * the default API server.
 */
package com.torleren.retrofitUtil;

import com.torleren.bean.live.LiveComment;
import com.torleren.bean.result.NetResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 聊天室接口
 */
@ServerInfo(serverInfo = ServerType.API_URL)
public interface ChatRoomApi {

    /**
     * A null offset is left out of the query string, as Retrofit does for null query values.
     */
    @GET("/chat/room")
    Call<NetResult<List<LiveComment>>> getLiveComments(@Query("id") int id,
                                                       @Query("offset") Integer requestOffset);
}
