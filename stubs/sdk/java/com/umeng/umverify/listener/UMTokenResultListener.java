// Stand-in for the Umeng U-Verify one-key login SDK, which no registry serves: the members the app calls only. No carrier login is available here.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
