/*
 * Checks NetApiUtil.checkResult on envelopes fetched from the shared test server and on ones built
 * by hand. fetch makes a plain GET with a fresh OkHttpClient and parses the body with Gson as
 * NetResult<Object>, so none of the app's interceptors take part. Results: launch/get passes,
 * user/accountInfo without a session throws ErrorThrowable, launch/activity throws ApiException
 * with code 0, status 10012 throws BindMobileException and null throws NullPointerException.
 */
package com.torleren.retrofitUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torleren.bean.result.NetResult;

import org.junit.Test;

import java.io.IOException;

import adapter.ApiException;
import adapter.BindMobileException;
import adapter.ErrorThrowable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendServer;

/** The app's envelope rule: status 1 is a result, 10010 asks for login, 10012 for a bound phone, others are API errors. */
public class NetApiUtilTest {
    private final Gson gson = new Gson();

    private NetResult<Object> fetch(String path) throws IOException {
        Request request = new Request.Builder().url(BackendServer.shared().apiUrl() + path).build();
        // try-with-resources closes the response. The anonymous TypeToken subclass keeps the
        // generic type for Gson at run time.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return gson.fromJson(response.body().string(), new TypeToken<NetResult<Object>>() { }.getType());
        }
    }

    @Test
    public void serverEnvelopesBecomeResultsOrTheAppsErrors() throws IOException {
        assertTrue(NetApiUtil.checkResult(fetch("launch/get")));
        assertThrows(ErrorThrowable.class, () -> NetApiUtil.checkResult(fetch("user/accountInfo")));
        ApiException missing = assertThrows(ApiException.class, () -> NetApiUtil.checkResult(fetch("launch/activity")));
        assertEquals(0, missing.getCode());
    }

    @Test
    public void phoneBindingAndNullEnvelopes() {
        assertThrows(BindMobileException.class,
                () -> NetApiUtil.checkResult(new NetResult<>(10012, "bind your phone", null)));
        assertThrows(NullPointerException.class, () -> NetApiUtil.checkResult(null));
    }
}
