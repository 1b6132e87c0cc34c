// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    public static void showShort(CharSequence text) { Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show(); }

    public static void showLong(CharSequence text) { Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show(); }
}
