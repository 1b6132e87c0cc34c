/*
 * Receives Umeng notification clicks. onCreate runs any task stored in the static pendingTask and
 * then finishes straight away. onMessage turns the intent's "body" extra into a UMessage and
 * passes it to the PushAgent's notification click handler; parse or handling failures are logged
 * together with the body.
 */
package com.torleren.lib_solnevel;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.torleren.util.LogDispatcher;

import org.json.JSONObject;

/**
 * 小米推送点击跳转的Activity。
 */
public class MiPushActivity extends UmengNotifyClickActivity {
    public static final String TAG = "KW_MiPushActivity";
    public static Runnable pendingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 执行待处理任务
        Runnable task = pendingTask;
        // The field is read once into a local and is not cleared, so the same task runs on every
        // creation while it stays set.
        if (task != null) {
            task.run();
        }
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        try {
            JSONObject json = new JSONObject(body);
            UMessage msg = new UMessage(json);
            PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
            mPushAgent.getNotificationClickHandler().handleMessage(this, msg);
        } catch (Throwable e) {
            LogDispatcher.info(TAG, body, e);
        }
    }
}
