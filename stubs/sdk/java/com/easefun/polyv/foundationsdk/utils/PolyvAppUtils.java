// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.foundationsdk.utils;

import android.app.Application;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.Utils;

public class PolyvAppUtils {
    public static Application getApp() { return Utils.getApp(); }
}
