/*
 * Loads the native decode library and wraps its two native calls. When loading has failed, the
 * wrappers return false or null instead of calling native code.
 */
package com.sohu.player;

import android.os.Build;

import java.io.File;

/**
 * 解密库管理类
 */
public class SohuDecRes {
    public static boolean loadSuccess = false;

    public static native int Decode(String src_file, String out_path);

    public static native String getVersion();

    public static void loadLib() {
        if (loadSuccess)
            return;

        String abi = Build.CPU_ABI;
        DLog.e("abi === " + abi);
        // Picks the ARM variant by whether the reported ABI contains "64". For example,
        // "arm64-v8a" selects arm64 and "armeabi-v7a" selects arm32.
        if (abi.contains("64")) {
            DecSohuBinaryFile.enableArm64(true);
        } else {
            DecSohuBinaryFile.enableArm32(true);
        }

        try {
            String LIB_NAME = SDKUpdateLib.getDecPrefix() + "DecRes"
                    + SDKUpdateLib.getDecSuffix();
            // When a directory is configured, the file "<dir>/<name>.so" is loaded by full path.
            // Otherwise the system resolves the name itself.
            if (SDKUpdateLib.getDecSOPath() != null && SDKUpdateLib.getDecSOPath().length() > 0) {
                System.load(SDKUpdateLib.getDecSOPath() + File.separator + LIB_NAME + ".so");
            } else {
                System.loadLibrary(LIB_NAME);
            }
            loadSuccess = true;
        } catch (UnsatisfiedLinkError error) {
            // Any failure leaves loadSuccess false, so the next loadLib call tries again.
            loadSuccess = false;
        } catch (Exception e) {
            loadSuccess = false;
        }
    }

    public static boolean resDecode(String src_file, String out_path) {
        loadLib();

        if (!loadSuccess)
            return false;

        return Decode(src_file, out_path) == 0;
    }

    public static String version() {
        // Does not try loading itself, so it returns null until loadLib has succeeded.
        if (!loadSuccess)
            return null;

        return getVersion();
    }
}
