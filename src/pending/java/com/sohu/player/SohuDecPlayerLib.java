/*
 * Decodes player resources once on a background thread and lets callers wait for the result. The
 * first getInstance builds the singleton, which loads the native library through SohuDecRes.
 * decLib starts the worker, and isSuccessed joins it. The worker stores its result in mDecRet,
 * which is shared with callers, and reports to an optional callback.
 */
package com.sohu.player;

/**
 * player解密类，在正式使用player功能前，必须调用decLib（）函数
 */

public class SohuDecPlayerLib {
    public static final String TAG = "SohuDecPlayerLib";

    public Thread mDecLibThread = null;
    public boolean mDecRet = false;
    public SohuDecSoCallback mDecCallbakc;

    private SohuDecPlayerLib() {
        SohuDecRes.loadLib();
    }

    public static class SingletonContainer {
        public static SohuDecPlayerLib instance = new SohuDecPlayerLib();
    }

    public static SohuDecPlayerLib getInstance() {
        return SingletonContainer.instance;
    }

    /**
     * 获取解密库版本号
     */
    public String curVersion() {
        return SohuDecRes.version();
    }

    /**
     * 方法：异步调用解密方法，获取player
     */
    public void decLib(String srcFile, String outPath) {
        // Only one worker runs at a time. A second call made before isSuccessed has cleared the
        // thread is ignored, even if it passes different paths.
        if (mDecLibThread != null)
            return;

        mDecLibThread = new Thread(new DecLibThread(srcFile, outPath));
        mDecLibThread.start();
    }

    /**
     * 方法：等待解密结束，并返回结果，若失败，则不可使用player
     */
    public boolean isSuccessed() {
        if (mDecLibThread != null) {
            try {
                // Blocks until the worker finishes. Clearing mDecLibThread afterwards lets decLib
                // start a new attempt.
                mDecLibThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and returns the result so far. The thread reference
                // stays set, so a later call can wait again.
                Thread.currentThread().interrupt();
                return mDecRet;
            }
            mDecLibThread = null;
        }

        return mDecRet;
    }

    public void setDecCallback(SohuDecSoCallback mDecCallbakc) {
        this.mDecCallbakc = mDecCallbakc;
    }

    public interface SohuDecSoCallback {
        void decSoFinish(boolean isSucc);
    }

    public class DecLibThread implements Runnable {
        public String src_file;
        public String out_path;

        public DecLibThread(String src_file, String out_path) {
            this.src_file = src_file;
            this.out_path = out_path;
        }

        @Override
        public void run() {

            // Once an earlier run has succeeded, decoding is skipped and the callback is not
            // called.
            if (mDecRet)
                return;

            long stTime = System.currentTimeMillis();
            mDecRet = SohuDecRes.resDecode(src_file, out_path);
            long endTime = System.currentTimeMillis();

            String log = "";
            if (mDecRet)
                log = "so res decode success!!! decode time = " + (endTime - stTime);
            else
                log = "so res decode failed!!!";
            DLog.i(TAG, log);

            // The callback runs on the worker thread, not on the thread that called decLib.
            if (mDecCallbakc != null)
                mDecCallbakc.decSoFinish(mDecRet);
        }
    }
}
