/*
 * Binds a live's detail head straight onto the V8 detail layout, with no activity flow, for a
 * signed-in user. The same live is checked twice: first as the server answers while the ticket is
 * unpaid, then again after the stub server marks it paid. Each state comes from a fresh
 * synchronous API call and a freshly inflated binding. The reserve button's label must change from
 * the buy prompt to the plain submit text.
 */
package com.torleren.ui.liveDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.component_liveproxy.R;
import com.torleren.component_liveproxy.databinding.ActivityV8LiveDetailBinding;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/**
 * The not-yet-started live's head (the V8 live detail's view holder on its written layout): the
 * server's live with its countdown, and the reserve button asking a non-VIP to buy a VIP live
 * until the server says its ticket is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailHeadTest {

    @After
    public void tearDown() throws Exception {
        // Signs the user out after each test so a later test does not start with this user held.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Inflates a new binding, makes it the activity's content and runs the holder's two binding
     * steps in order: bindView, then the countdown texts. The anonymous subclass turns
     * performReserve into a no-op, so the holder is built without real reserve behaviour. A second
     * call replaces the content view with a new binding, so the old binding must not be reused.
     */
    private static ActivityV8LiveDetailBinding bound(FragmentActivity activity, LiveDetailInfo info) {
        ActivityV8LiveDetailBinding binding = ActivityV8LiveDetailBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(binding.getRoot());
        LiveDetailViewHolder holder = new LiveDetailViewHolder(binding, info, activity.getSupportFragmentManager()) {
            @Override
            public void performReserve() {
            }
        };
        holder.bindView();
        holder.updateCountdownTexts();
        return binding;
    }

    @Test
    public void aNonVipIsAskedToBuyAVipLiveUntilItsTicketIsPaid() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Opens a server session for user 1002 and turns its JSON into a User with the app's own
        // Gson. The user holder then carries the same session the server knows.
        String session = server.store().openSession(server.store().userById(1002)).toString();
        AppServiceLocator.getUserHolder().updateUser(AppServiceLocator.getGson().fromJson(session, User.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // execute() makes a blocking Retrofit call on the test thread, so the detail is complete
        // before it is bound.
        LiveDetailInfo unpaid = AppServiceLocator.getLiveApi().getLiveDetail(102).execute().body().getContent();
        ActivityV8LiveDetailBinding binding = bound(activity, unpaid);
        assertEquals("夜谈：宋代的日常生活", binding.detailContent.tvTitle.getText().toString());
        assertEquals(activity.getString(R.string.liveDetail_unpaid_vipOnly), binding.detailContent.tvLiveTag.getText().toString());
        assertEquals(View.VISIBLE, binding.detailContent.tvLiveTag.getVisibility());
        assertEquals("立即购买(会员免费)", binding.detailContent.tvV8Submit.getText().toString());
        // the live starts in 2030: days are left on the countdown
        assertNotEquals("000", binding.detailContent.tvDays.getText().toString());

        // Only the server's state changes here. The paid detail must be fetched again, because the
        // unpaid object already bound keeps its old pay fields.
        server.markPaid("ticket", "102");
        LiveDetailInfo paid = AppServiceLocator.getLiveApi().getLiveDetail(102).execute().body().getContent();
        binding = bound(activity, paid);
        assertEquals(activity.getString(R.string.liveDetailLiveItem_submit), binding.detailContent.tvV8Submit.getText().toString());
    }
}
