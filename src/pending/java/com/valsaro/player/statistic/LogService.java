/*
 * Background service that delivers statistic items over HTTP. A start intent with the log action
 * carries a serialized item, which the service hands to a LogSendTask through ServiceManager.
 * deliver performs the send: it waits for a network, builds the item's URL, then sends once for
 * type 3 or up to three times for other types.
 */
package com.valsaro.player.statistic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valsaro.player.statisticitem.AbsStatisticItem;
import com.valsaro.player.tools.Logger;
import com.valsaro.player.tools.ServiceManager;
import com.valsaro.player.util.HttpSender;
import com.valsaro.player.util.NetworkUtils;

import java.net.HttpURLConnection;

public class LogService extends Service{

    public Context appContext;

    
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
    
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        super.onStartCommand(intent, flags, startId);
        handleLogIntent(intent);
        // With START_NOT_STICKY, a killed process is not restarted to redeliver pending start
        // intents.
        return START_NOT_STICKY;
    }
    
    private void handleLogIntent(Intent intent) {
        if(intent==null){
            return;
        }
        
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        
        if ("com.sohu.app.logsystem.cmd.log_received".equals(intent.getAction())) {
            AbsStatisticItem item = null;
            try {
                // A missing extra, or one of another type whose cast throws, leaves item null and
                // the intent is dropped.
                item = (AbsStatisticItem) intent.getSerializableExtra("com.sohu.app.logsystem.param.log_item");
            } catch (Exception e) {
                ;
            }
            if (item == null) {
                return;
            }
            dispatchItem(item);
        }
        
    }
    
    private void dispatchItem(AbsStatisticItem item){
        Logger.debug("LogService", "onReceived, item type:"+item.getType());
        
        // Dispatch only queues the task; the send itself is left to that task.
        ServiceManager.getInstance().execute(new LogSendTask(this, item));
    }
    
    /**
     * Returns as soon as a check succeeds; if all four fail it has also slept after the last one,
     * so a call without a network blocks about four seconds.
     */
    private boolean waitForNetwork() {
        // Checks the network up to four times, one second apart
        for(int i=0; i <= 3; i++) {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                return true;
            } else {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    Logger.error("LogService", e.toString());
                }
            }
        }
        return false;
    }

    private boolean isSuccessCode(int code) {
        // Accepts 200 through 399, so redirects count as delivered.
        return (code>= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_BAD_REQUEST);
    }

    /**
     * Blocks the calling thread through the network wait and every send attempt.
     */
    public static boolean deliver(LogService service, AbsStatisticItem item) {
        return service.sendWithRetry(item);
    }
    
    private boolean sendUrl(String url){
        boolean success = false;
        long start = System.currentTimeMillis();
        int ret = HttpSender.send(url,-1,false);
        long end = System.currentTimeMillis();
        Logger.debug("LogService","onSend, ret:"+ret+",url:"+url+", elapsed:"+(end-start));

        // A return of 0 from HttpSender is also counted as delivered.
        if(ret==0 || isSuccessCode(ret)){
            success = true;
        }
        return success;
    }
    
    private boolean sendWithRetry(AbsStatisticItem item){
        boolean delivered = false;

        if(!waitForNetwork()){
            return false;
        }

        String url = item.getQueryString();
        
        
        // Type 3 items are sent once without retry
        if(item.getType()==3){
            delivered = sendUrl(url);
            if(delivered){
                return true;
            }else{
                return false;
            }
        }

        // Attempts run back to back with no pause; for example, results 500, 500, 200 deliver on
        // the third try, and three failures return false.
        for (int i = 0; i < 3; i++) {
            delivered = sendUrl(url);
            if (delivered) {
                break;
            }
        }

        return delivered;
    }
    
}
