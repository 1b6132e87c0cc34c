/*
 * Exercises ChatRoomClient against the stub server's web socket, with the app pointed at that
 * server. Each test fetches a live's detail through the app's API and joins its room with
 * callbacks that collect room notices and danmu into thread-safe lists. It then checks what the
 * client receives and what the store keeps. Every client joined is recorded so tearDown closes it,
 * and the signed-in user is cleared after each test.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.DanmakuInfo;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.testing.Backend;
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Live chat: ChatRoomClient joins the room on the backend replacement's web socket, gets its notice, sends and shows danmu. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    private BackendServer server;
    /**
     * Copy-on-write, so clients can be added and iterated without locking; tearDown closes each
     * one.
     */
    private final List<ChatRoomClient> clients = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        for (ChatRoomClient c : clients) c.close(0);
        AppServiceLocator.getUserHolder().updateUser(null);
    }

    private void signIn(int uid) {
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
    }

    private static LiveDetailInfo live(int id) throws Exception {
        // Runs the detail call synchronously and returns its content; the id selects the room and
        // the live's state on the stub server.
        return AppServiceLocator.getLiveApi().getLiveDetail(id).execute().body().getContent();
    }

    private ChatRoomClient join(LiveDetailInfo info, List<String> radio, List<DanmakuInfo> danmaku) throws Exception {
        ChatRoomClient client = new ChatRoomClient(info);
        clients.add(client);
        // The callbacks are Kotlin functions that return Unit, hence the explicit Unit.INSTANCE.
        // They run on whichever thread delivers, so the lists passed in are copy-on-write.
        client.setOnRadio(s -> { radio.add(s); return Unit.INSTANCE; });
        client.setOnDanmaku(d -> { danmaku.add(d); return Unit.INSTANCE; });
        client.connect(true);
        // Returns once the client has an active socket or when the wait runs out; if it never
        // connected, the caller's later checks fail.
        await(() -> client.getActiveSocket() != null);
        return client;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Five-second limit; each round runs due main-looper tasks so callbacks posted there
        // deliver. It returns nothing, so a timeout shows up as a failed assertion after it.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aSignedInViewerSeesTheRoomNoticeAndHerOwnComment() throws Exception {
        signIn(1001);
        List<String> radio = new CopyOnWriteArrayList<>();
        List<DanmakuInfo> danmaku = new CopyOnWriteArrayList<>();
        ChatRoomClient client = join(live(101), radio, danmaku);
        await(() -> !radio.isEmpty());
        // The room's notice is the first radio message after joining.
        assertEquals("欢迎来到直播间，文明发言。", radio.get(0));

        // With a user signed in, sending returns true, the message comes back as danmu, and the
        // store holds one entry tagged with uid 1001.
        assertTrue(client.sendMessage("老师讲得真好", 0, "12"));
        await(() -> !danmaku.isEmpty());
        assertEquals("老师讲得真好", danmaku.get(0).getContent().toString());
        List<com.google.gson.JsonObject> stored = server.store().chat("activity_101");
        assertEquals(1, stored.size());
        assertEquals(1001, stored.get(0).getAsJsonObject("user").get("uid").getAsInt());
    }

    @Test
    public void withoutSignInNoCommentIsSent() throws Exception {
        List<DanmakuInfo> danmaku = new CopyOnWriteArrayList<>();
        ChatRoomClient client = join(live(101), new CopyOnWriteArrayList<>(), danmaku);
        // Without a session, sendMessage returns false and the room's stored chat stays empty.
        assertFalse(client.sendMessage("你好", 0, "0"));
        assertTrue(server.store().chat("activity_101").isEmpty());
    }

    @Test
    public void inAReplayOnlyTheViewersOwnDanmuShow() throws Exception {
        LiveDetailInfo replay = live(103);
        assertFalse(replay.isLiving());
        signIn(1001);
        List<DanmakuInfo> mine = new CopyOnWriteArrayList<>();
        ChatRoomClient me = join(replay, new CopyOnWriteArrayList<>(), mine);

        // another viewer, on its own socket
        String otherToken = server.store().openSession(server.store().userById(1002)).get("oldssid").getAsString();
        List<String> otherSeen = new CopyOnWriteArrayList<>();
        // This viewer gets its own session token and a bare OkHttp socket that records every text
        // frame it receives.
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(server.wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                otherSeen.add(text);
            }
        });
        // The second viewer speaks the socket protocol by hand, joining the room, logging in with
        // the oldssid token and then sending danmu; the wait below ends once it sees its own danmu
        // echoed back.
        other.send("{\"method\":\"join_room\",\"room_id\":\"activity_103\"}");
        other.send("{\"method\":\"login\",\"user_id\":\"" + otherToken + "\"}");
        other.send("{\"method\":\"message\",\"type\":\"danmu\",\"room_id\":\"activity_103\",\"content\":\"回放也来打卡\"}");
        await(() -> otherSeen.stream().anyMatch(t -> t.contains("回放也来打卡")));
        assertTrue(me.sendMessage("我也在看回放", 0, "30"));
        await(() -> !mine.isEmpty());
        other.close(1000, null);

        // Only its own danmu reached this viewer, while the store kept both messages, so the other
        // viewer's danmu was stored but not delivered during the replay.
        assertEquals(1, mine.size());
        assertEquals("我也在看回放", mine.get(0).getContent().toString());
        assertEquals(2, server.store().chat("activity_103").size());
    }
}
