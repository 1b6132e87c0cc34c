// Stand-in for the Umeng U-Verify one-key login SDK, which no registry serves: the members the app calls only. No carrier login is available here.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * One-key login is never available: the environment check and every token request answer
 * "600008" (cellular network not available), so callers fall back to the phone-number form.
 */
public class UMVerifyHelper {
    /** Code of the real SDK when no cellular network can be used for carrier login. */
    public static final String CODE_NO_CELLULAR = "600008";

    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }

    public void checkEnvAvailable(int type) {
        fail("cellular network not available");
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        fail("cellular network not available");
    }

    private void fail(String msg) {
        final UMTokenResultListener l = listener;
        if (l == null) {
            return;
        }
        final String json = "{\"code\":\"" + CODE_NO_CELLULAR + "\",\"msg\":\"" + msg + "\"}";
        main.post(() -> l.onTokenFailed(json));
    }
}
