/*
 * Front end for statistics: callers build items, log passes them to LogService in a start intent,
 * and getBaseUrl picks the endpoint that each item's URL starts with.
 */
package com.valsaro.player.statistic;

import android.content.Context;
import android.content.Intent;

import com.sohu.valsaro.control.jni.DCHelper;
import com.valsaro.player.config.AppContext;
import com.valsaro.player.config.Constants;
import com.valsaro.player.statisticitem.AbsStatisticItem;
import com.valsaro.player.statisticitem.ActionStatisticItem;
import com.valsaro.player.tools.DeviceConstants;
import com.valsaro.player.tools.Logger;
import com.valsaro.player.util.FileUtils;

public class StatisticHelper {

    public static String getBaseUrl(int type) {
        String baseUrl = "";

        // Two endpoint sets are chosen by Constants.sdkInitialized, and types 0 to 3 each map to
        // one path; any other type leaves the empty string, so the item's URL is only its query.
        if (Constants.sdkInitialized) {
            if (type == 0) {
                baseUrl = "http://stats.example/mobiledata_test/sbd.gif?";
            } else if (type == 1) {
                baseUrl = "http://stats.example/mobiledata_test/svv/svv.gif?";
            } else if (type == 2) {
                baseUrl = "http://stats.example/mobiledata_test/mcc/mc.gif?";
            } else if (type == 3) {
                baseUrl = "http://stats.example/mobiledata_test/caton/video/?";
            }
        } else {
            if (type == 0) {
                baseUrl = "http://mb.example/sbd.gif?";
            } else if (type == 1) {
                baseUrl = "http://mb.example/svv.gif?";
            } else if (type == 2) {
                baseUrl = "http://mb.example/mc.gif?";
            } else if (type == 3) {
                baseUrl = "http://qc.example/caton/video/?";
            }
        }

        return baseUrl;
    }

    public static void flushAsync() {
        // Each call starts StatisticTask on a fresh thread.
        new Thread(new StatisticTask()).start();
    }

    public static void logAction(int actionId, String errorCode, String message, String param) {
        Logger.debug("StatisticHelper", "actionId=" + actionId);
        AbsStatisticItem item = new ActionStatisticItem(actionId, errorCode, message, param);
        String plat = FileUtils.format(Constants.platform);
        String sver = FileUtils.format(Constants.defaultPlatformId);
        // The item name is the key DCHelper.getKey derives from platform, platform id, a fixed
        // version string, partner and device id; it is computed again on every call.
        String gid = DCHelper.getKey(AppContext.getContext(), plat, sver, "5.6.0", Constants.partner, DeviceConstants.getInstance().getDeviceId());
        item.setName(gid);
        log(item);
    }

    public static void log(AbsStatisticItem item) {
        if (item == null) {
            return;
        }
        sendToService(item);
    }
    
    public static void sendToService(AbsStatisticItem item){
        Context context = AppContext.getContext();
        // Without an application context the item is dropped silently.
        if(context==null){
            return;
        }
        try{
            Intent i = new Intent();
            i.setClass(context, LogService.class);
            // The action and extra key must match the ones LogService.handleLogIntent checks, or
            // the service ignores the intent.
            i.setAction("com.sohu.app.logsystem.cmd.log_received");
            i.putExtra("com.sohu.app.logsystem.param.log_item", item);
            // Start failures are swallowed, so a failed start loses the item without any log.
            context.startService(i);
        }catch(Exception e){}
    }
    


}
