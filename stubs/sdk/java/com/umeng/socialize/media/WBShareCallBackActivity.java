// Stand-in for Umeng share's Weibo callback activity (not served by any registry): no Weibo client
// shares through it here, so it closes at once and the share ends cancelled.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
