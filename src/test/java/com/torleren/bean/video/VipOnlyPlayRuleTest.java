package com.torleren.bean.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A VIP-only video (video_payment.pay_type 1) as the server sends it, read through the app's Gson: a valid VIP plays
 * it; anyone else only when the video is sold alone (alone_payment 1) and they bought it.
 */
@RunWith(RobolectricTestRunner.class)
public class VipOnlyPlayRuleTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    private static VideoDetailInfo video(int vipstatus, int alonePayment, int bought) {
        String json = "{\"id\":7,\"title\":\"VIP talk\",\"vipstatus\":" + vipstatus
                + ",\"video_payment\":{\"pay_type\":1,\"alone_payment\":" + alonePayment + ",\"bought\":" + bought
                + ",\"vip_ticket\":{\"id\":\"v1\",\"price\":\"0\",\"title\":\"VIP\"},\"ticket\":{\"id\":\"t1\",\"price\":\"9.9\",\"title\":\"Ticket\"}}}";
        return AppServiceLocator.getGson().fromJson(json, VideoDetailInfo.class);
    }

    @Test
    public void onlyAValidVipOrABuyerOfAVideoSoldAlonePlaysIt() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        assertTrue(video(1, 0, 0).isAllowPlay());
        assertFalse(video(0, 0, 0).isAllowPlay());
        // bought counts only where the video is sold alone
        assertFalse(video(0, 0, 1).isAllowPlay());
        assertFalse(video(0, 1, 0).isAllowPlay());
        assertTrue(video(0, 1, 1).isAllowPlay());
    }
}
