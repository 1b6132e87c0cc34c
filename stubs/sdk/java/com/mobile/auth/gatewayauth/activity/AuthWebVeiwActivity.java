// Stand-in for the carrier gateway auth part of the U-Verify SDK, which no registry serves: the members the app calls only.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/** The SDK's protocol web page; the stand-in never opens it. */
public class AuthWebVeiwActivity extends Activity {
}
