package com.valsaro.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sohu.valsaro.models.PlayHistoryExtra;
import com.valsaro.player.download.DownloadManager;
import com.valsaro.player.config.AppContext;
import com.valsaro.player.config.Constants;
import com.valsaro.player.config.SettingsManager;
import com.valsaro.player.utils.FileUtils;
import com.valsaro.player.sohuvideoapp.AppSwitch;
import com.valsaro.player.statistic.StatisticHelper;
import com.valsaro.player.tools.Logger;
import com.valsaro.player.tools.ServiceManager;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SohuPlayVideoByApp {

    public static final String TAG = "SohuPlayVideoByApp";
    public static final String ENTERID = "5";

    /**
     * These are the result codes of every play method: 1 and 2 come only from checkSohuApp, and 3
     * from a null context or any exception while launching.
     */
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_FAIL_SOHUAPP_NOT_EXIT = 1;
    public static final int RESULT_CODE_FAIL_SOHUAPP_VERSON_LOW = 2;
    public static final int RESULT_CODE_FAIL_OTHER = 3;

    /**
     * 从视频Id,播放指定在线视频(全屏页面)
     * 
     * @param vid      视频ID
     * @param cid      频道ID
     * @param type     类型
     * @param position 位置
     */
    public static int playValsaRoInFullScreen(Context ctx, String vid, String cid, String type, String position) {
        Logger.debug(TAG, "playValsaRoInFullScreen");

        // A non-success code (1, 2 or 3) is handed back unchanged, so the caller can tell a
        // missing app from an outdated one.
        int checkResult = checkSohuApp(ctx, 4510);
        Logger.debug(TAG, "checkSohuApp " + checkResult);
        if (checkResult != RESULT_CODE_SUCCESS) {
            return checkResult;
        }

        try {
            String uri;
            StatisticHelper.logAction(19023, vid, "", "");
            // Example: vid 123, cid 2 and channelId 7 give
            // ...&vid=123&enterid=5_7&cid=2&more=<encoded JSON>. vid and cid are appended as
            // given, not URL-encoded.
            uri = "valsaro://action.cmd?action=1.17&ex1=1&vid=" + vid + "&enterid=" + ENTERID + "_" + Constants.channelId + "&cid=" + cid + "&more=" + getMoreString(type, position);

            if (Constants.partner == "130014") {
                uri += "&exitproc=1&appname=none";
            } else {
                uri += "&appname=" + getAppNameForDialog(ctx);
            }

            Logger.debug(TAG, "playValsaRoInFullScreen data=" + uri);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            return RESULT_CODE_FAIL_OTHER;
        }
        return RESULT_CODE_SUCCESS;
    }

    /**
     * 从视频Id,播放指定在线视频(详情页)
     * 
     * @param sid      专辑ID
     * @param vid      视频ID
     * @param ex3      视频所属专辑的ex3
     * @param cid      频道ID
     * @param cateCode 视频所属专辑的cateCode
     * @param type     类型
     * @param position 位置
     */
    public static int playValsaRoInDetail(Context ctx, String sid, String vid, String ex3, String cid, String cateCode, String type, String position) {
        Logger.debug(TAG, "playValsaRoInDetail");

        int checkResult = checkSohuApp(ctx, 4510);
        Logger.debug(TAG, "checkSohuApp " + checkResult);
        if (checkResult != RESULT_CODE_SUCCESS) {
            return checkResult;
        }

        try {
            StatisticHelper.logAction(19022, vid, ex3, "");
            // The detail link uses action 1.1 and adds sid, ex3 and cateCode. These and appname
            // are inserted without URL-encoding; only more arrives encoded from getMoreString.
            String uri = "valsaro://action.cmd?action=1.1&cid=" + cid + "&sid=" + sid + "&vid=" + vid + "&ex3="
                    + ex3 + "&cateCode=" + cateCode + "&enterid=" + ENTERID + "_" + Constants.channelId
                    + "&more=" + getMoreString(type, position) + "&appname=" + getAppNameForDialog(ctx);

            Logger.debug(TAG, "playValsaRoInDetail data=" + uri);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            return RESULT_CODE_FAIL_OTHER;
        }
        return RESULT_CODE_SUCCESS;
    }

    /**
     * 从直播页面id,播放指定在线直播
     * 
     * @param pageId   页面ID
     * @param cid      频道ID
     * @param more     其他信息
     */
    public static int playLiveVideoInFullScreen(Context ctx, String pageId, String cid, String more) {
        Logger.debug(TAG, "playLiveVideoInFullScreen()");
        int checkResult = checkSohuApp(ctx, 4510);
        if (checkResult != RESULT_CODE_SUCCESS) {
            return checkResult;
        }
        try {
            // No vid is known here, so the statistic is logged with empty ids.
            StatisticHelper.logAction(19023, "", "", "");
            // more is URL-encoded into ex3, so a null more throws and ends in
            // RESULT_CODE_FAIL_OTHER. getMoreString(null, null) yields JSON with no level and no
            // position.
            String uri = "valsaro://action.cmd?action=1.17&ex1=3&cid=" + cid + "&ex2=" + pageId + "&enterid=" + ENTERID + "_" + Constants.channelId
                + "&ex3=" + URLEncoder.encode(more, "utf-8") + "&more=" + getMoreString(null, null) + "&appname=" + getAppNameForDialog(ctx);

            Logger.debug(TAG, "playLiveVideoInFullScreen() data=" + uri);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            return RESULT_CODE_FAIL_OTHER;
        }
        return RESULT_CODE_SUCCESS;
    }

    /**
     * 播放指定本地视频(按文件URI)(全屏页面)
     * 
     * @param videoUri 视频本地文件路径
     * @param vid      视频ID
     * @param position 播放位置
     */
    public static int playLocalVideoInFullScreen(Context ctx, String videoUri, String vid, String position) {
        Logger.debug(TAG, "playLocalVideoInFullScreen");

        int checkResult = checkSohuApp(ctx, 4510);
        Logger.debug(TAG, "checkSohuApp " + checkResult);
        if (checkResult != RESULT_CODE_SUCCESS) {
            return checkResult;
        }

        try {
            StatisticHelper.logAction(19023, "", "", "");
            // The file path goes into ex3 URL-encoded, and vid into ex2 as given. A null type
            // makes getMoreString write only position into the JSON.
            String uri = "valsaro://action.cmd?action=1.17&ex1=4&ex2=" + vid + "&enterid=" + ENTERID + "_" + Constants.channelId
                    + "&ex3=" + URLEncoder.encode(videoUri, "utf-8") + "&more=" + getMoreString(null, position) + "&appname=" + getAppNameForDialog(ctx);

            Logger.debug(TAG, "playLocalVideoInFullScreen data=" + uri);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            return RESULT_CODE_FAIL_OTHER;
        }
        return RESULT_CODE_SUCCESS;
    }

    /**
     * 播放指定本地视频(按下载ID)(全屏页面)
     * 
     * @param downloadId   视频下载时給定的ID
     * @param position     播放位置
     */
    public static int playDownloadVideoInFullScreen(Context ctx, long downloadId, String position) {
        Logger.debug(TAG, "playDownloadVideoInFullScreen");

        int checkResult = checkSohuApp(ctx, 4510);
        Logger.debug(TAG, "checkSohuApp " + checkResult);
        if (checkResult != RESULT_CODE_SUCCESS) {
            return checkResult;
        }

        try {
            // If the record is null, the file is missing or the download type is unknown, a toast
            // is shown, yet the method still returns RESULT_CODE_SUCCESS.
            DownloadManager dm = DownloadManager.getInstance(ctx);
            DownloadInfo info = dm.getDownloadInfo(downloadId);
            Toast toast;

            if (info != null) {
                StatisticHelper.logAction(19023, info.getVid() + "", info.getSite() + "", "");
                // Type 0 is a single file at saveDir/saveFileName. It is played through
                // playLocalVideoInFullScreen, which repeats the app check and returns its own
                // result code.
                if (info.getDownloadType() == 0) {
                    String url = info.getSaveDir() + "/" + info.getSaveFileName();
                    String name = info.getTitle();

                    // isFileNotExist is negated, so this branch runs when the file is present.
                    if (!FileUtils.isFileNotExist(url)) {
                        return playLocalVideoInFullScreen(ctx, url, info.getVid() + "", position);
                    } else {
                        toast = Toast.makeText(ctx, "this video does not exits~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else if (info.getDownloadType() == 1) {
                    // Type 1 builds saveDir/saveFileName/sohuTvName for this record and for every
                    // record sharing its aid. The current path is filtered out, so videopath_list
                    // holds only the other paths.
                    String uri = info.getSaveDir() + "/" + info.getSaveFileName() + "/" + info.getSohuTvName();
                    List<DownloadInfo> infos = dm.getDownloadInfosByAid(info.getAid());
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < infos.size(); ++i) {
                        DownloadInfo tmpInfo = infos.get(i);
                        String url_i = tmpInfo.getSaveDir() + "/" + tmpInfo.getSaveFileName() + "/" + tmpInfo.getSohuTvName();
                        if (!url_i.equals(uri)) {
                            Logger.debug(TAG, "url[" + i + "] = " + url_i);
                            urls.add(url_i);
                        }
                    }

                    Logger.debug(TAG, "ready to rise sohuTV,uri: " + uri + " exist: " + new File(uri).exists());

                    // This branch starts an activity by action with extras instead of a deep link.
                    // A null position is sent as the string "null", because String.valueOf is
                    // used.
                    Intent intent = new Intent("android.intent.action.START_SOHUTV");
                    intent.putExtra("channelid", String.valueOf(Constants.channelId));
                    intent.putExtra("videopath", uri);
                    intent.putExtra("enterid", ENTERID);
                    intent.putExtra("appname", getAppNameForDialog(ctx));
                    intent.putExtra("position", String.valueOf(position));
                    // The record's definition is mapped by getPlayLever; for example, 2 becomes
                    // "3".
                    intent.putExtra("playlever", getPlayLever(info.getDefinition()));
                    intent.putStringArrayListExtra("videopath_list", urls);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else {
                    toast = Toast.makeText(ctx, "this video does not exits~", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                toast = Toast.makeText(ctx, "this video does not exits~", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } catch (Exception e) {
            return RESULT_CODE_FAIL_OTHER;
        }
        return RESULT_CODE_SUCCESS;
    }

    /**
     * 获取搜狐视频APP安装包的下载路径
     */
    public static String getDownloadAPKPath() {
        StatisticHelper.logAction(19046, "0", "0", "");
        // Returns the download directory with sohu_video.apk appended, or an empty string when
        // AppSwitch reports no usable path; the statistic is logged in both cases.
        if (AppSwitch.isDownloadPathAvailable()) {
            return AppSwitch.getDownloadPath() + "sohu_video.apk";
        } else {
            return "";
        }
    }

    /**
     * 根据分辨率获得清晰度参数
     * 
     * @param definition
     */
    public static String getPlayLever(int definition) {
        // Maps definition 1 to 1, 2 to 3, and 3 or 4 to 4; any other value, 0 included, falls
        // through to "0".
        int distinctDegree = 0;
        switch (definition) {
        case 1:
            distinctDegree = 1;
            break;
        case 2:
            distinctDegree = 3;
            break;
            
        case 3:
        case 4:
            distinctDegree = 4;
            break;
        }
        return String.valueOf(distinctDegree);
    }
    
    /**
     * 获得对话框显示的app名称
     *
     * @param context
     */
    public static String getAppNameForDialog(Context context) {
        // Returns "" for a null context and "none" when settings hide the app name; otherwise it
        // returns the label of the context's application.
        String appName = "";
        if (context != null) {
            if (SettingsManager.getInstance().isShowAppName()) {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            } else {
                appName = "none";
            }
        }
        return appName;
    }


    /**
     * 根据类型和位置获得more参数
     * 
     * @param type
     * @param position
     */
    public static String getMoreString(String type, String position) {
        // Uses the same type-to-level mapping as getPlayLever. A non-numeric type throws
        // NumberFormatException, which is swallowed, so level stays 0 and no level key is written.
        int level = 0;
        try {
            if (!TextUtils.isEmpty(type)) {
                if (Integer.parseInt(type) == 1) {
                    level = 1;
                } else if (Integer.parseInt(type) == 2) {
                    level = 3;
                } else if (Integer.parseInt(type) == 3 || Integer.parseInt(type) == 4) {
                    level = 4;
                }
            }
        } catch (Exception e) {
        }

        String more = "";
        try {
            String extra = "";
            // Each optional field starts with a comma so it can follow enterid directly. Example:
            // type "2" and position "30" give
            // {"sourcedata":{"channeled":<channelId>,"enterid":5,"level":3,"position":30}}, which
            // is then URL-encoded.
            if (level != 0) {
                extra += ",\"level\":" + level;
            }
            if (!TextUtils.isEmpty(position)) {
                extra += ",\"position\":" + position;
            }

            String sendStr = "{\"sourcedata\":{\"channeled\":" + Constants.channelId + ",\"enterid\":" + ENTERID + extra + "}}";
            Logger.debug(TAG, "getMoreString = " + sendStr);
            // If encoding throws, more stays empty and the link carries &more= with no value.
            more = URLEncoder.encode(sendStr, "utf-8");
        } catch (Exception e) {
        }
        return more;
    }

    /**
     * 检查搜狐视频APP是否安装并且版本号不低于指定版本号
     * 
     * @param context
     * @param version  特定版本号
     */
    public static int checkSohuApp(Context context, int version) {
        // Returns 3 for a null context, 1 when the package is absent, 2 when its versionCode is
        // below version, and 0 otherwise. Example: installed 4500 against 4510 gives 2.
        if (context == null) {
            return RESULT_CODE_FAIL_OTHER;
        }

        PackageInfo pkgInfo;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(AppSwitch.PACKAGE_NAME, 0);
            if (pkgInfo == null) {
                return RESULT_CODE_FAIL_SOHUAPP_NOT_EXIT;
            } else {
                int versionCode = pkgInfo.versionCode;
                if (versionCode < version) {
                    return RESULT_CODE_FAIL_SOHUAPP_VERSON_LOW;
                } else {
                    return RESULT_CODE_SUCCESS;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return RESULT_CODE_FAIL_SOHUAPP_NOT_EXIT;
        }
    }

    /**
     * REQUEST_ACTION is sent to the target package, and replies are expected on RECEIVE_ACTION.
     */
    public static final String RECEIVE_ACTION = "com.sohu.valsaro.action.RECEIVE_PLAYHISTORY";
    public static final String REQUEST_ACTION = "com.sohu.valsaro.action.GET_PLAYHISTORY";

    public static class SohuAppBroadcastReceiver extends BroadcastReceiver {

        public OnSohuAppHistoryListener mOnSohuAppHistoryListener;

        public SohuAppBroadcastReceiver(
                OnSohuAppHistoryListener onSohuAppHistoryListener) {
            mOnSohuAppHistoryListener = onSohuAppHistoryListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both branches unregister this receiver, so only the first reply is handled. A
            // missing or empty list gives the listener false and null.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            Logger.e(TAG, "SohuAppBroadcastReceiver onReceive");
            List<PlayHistoryExtra> data = intent.getParcelableArrayListExtra("playHistoryArray");
            if (data != null && data.size() != 0) {

                // The map is keyed by vid, so when the list holds the same vid twice the later
                // played time wins.
                Map<Long, Integer> playedRecords = new HashMap<Long, Integer>();

                for (PlayHistoryExtra historyInfo : data) {
                    long vid = historyInfo.getVid();
                    int playedTime = historyInfo.getPlayedTime();
                    playedRecords.put(vid, playedTime);
                }

                mOnSohuAppHistoryListener.onSohuAppHistory(true, playedRecords);
                context.unregisterReceiver(this);
            } else {
                Logger.e(TAG, "SohuAppBroadcastReceiver onReceive, but got nothing");
                mOnSohuAppHistoryListener.onSohuAppHistory(false, null);
                context.unregisterReceiver(this);
            }
        }
    }

    /** 
     * 获取搜狐视频APP的播放记录（异步）
     * 
     * @param vids
     * @param onSohuAppHistoryListener
     */
    public static void requestSohuAppHistory(List<Long> vids, OnSohuAppHistoryListener onSohuAppHistoryListener) {
        Logger.debug(TAG, "requestSohuAppHistory");
        // The receiver and the timeout share the listener. If the reply comes first, the timeout's
        // unregister throws IllegalArgumentException, which the catch swallows, so the failure
        // callback is skipped. If the timeout comes first, the receiver is already gone and a late
        // reply is not delivered.
        final SohuAppBroadcastReceiver receiver = new SohuAppBroadcastReceiver(onSohuAppHistoryListener);
        final OnSohuAppHistoryListener listener = onSohuAppHistoryListener;
        IntentFilter intentFilter = new IntentFilter(RECEIVE_ACTION);  
        // Registered before the request is sent, so a quick reply cannot arrive while nothing is
        // listening.
        AppContext.getContext().getApplicationContext().registerReceiver(receiver, intentFilter);

        // 超时后注销接收器并回调失败
        ServiceManager.getInstance().postDelayed(new Runnable() {
            public void run() {
                try {
                    AppContext.getContext().getApplicationContext().unregisterReceiver(receiver);
                    listener.onSohuAppHistory(false, null);
                } catch (Exception e) {

                }
            }
        }, 10000L);

        Intent intent = new Intent(REQUEST_ACTION);  
        ArrayList<String> vidStrings = new ArrayList<String>();
        // vids are sent as strings in vidArray; a null element becomes "null" through
        // String.valueOf, and an empty list still sends the request.
        for (Long vid : vids) {
            vidStrings.add(String.valueOf(vid));
        }
        intent.putStringArrayListExtra("vidArray", vidStrings);
        // setPackage limits delivery of the request to the target app.
        intent.setPackage(AppSwitch.PACKAGE_NAME);
        AppContext.getContext().sendBroadcast(intent);
    }

    /**
     * success is true only together with a non-empty record map; on failure the map is null.
     */
    public interface OnSohuAppHistoryListener {
        public void onSohuAppHistory(boolean success, Map<Long, Integer> historyRecord);
    }

}
