/*
 * Serializable base for one statistic record: subclasses supply getParams, and getQueryString
 * turns them into a full request URL by prefixing the endpoint for the item's type. The remaining
 * getters read device, network, time and SIM state for subclasses to put into their params.
 */
package com.valsaro.player.statisticitem;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valsaro.player.config.AppContext;
import com.valsaro.player.statistic.StatisticHelper;
import com.valsaro.player.tools.DeviceConstants;
import com.valsaro.player.tools.Logger;
import com.valsaro.player.util.NetworkUtils;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Map;

public abstract class AbsStatisticItem implements Serializable {

    /**
     * Selects the endpoint in StatisticHelper.getBaseUrl, and the value 3 makes LogService send
     * only once.
     */
    public int type;
    public String name = "";

    private String buildQuery(Map<String, String> params) {
        // With no params the result is an empty string, not the bare base URL.
        if (params == null || params.isEmpty()) {
            return "";
        }
        int i = 0;
        StringBuilder buffer = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (i > 0) {
                buffer.append("&");
            }
            i++;
            // Keys go in raw and values URL-encoded, in map order; for example, {a=x y} gives the
            // base URL followed by a=x+y.
            buffer.append(entry.getKey()).append("=").append(encodeValue(entry.getValue()));
        }

        String url = StatisticHelper.getBaseUrl(type) + buffer.toString();
        Logger.debug("AbsStatisticItem", "logUrl : " + url);
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String encodeValue(String value) {
        // Null and empty values pass through unchanged, and StringBuilder then appends a null
        // value as the text null.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // The one-argument encode uses the platform default charset.
        return URLEncoder.encode(value);
    }

    public abstract Map<String, String> getParams();

    public String getQueryString() {
        return buildQuery(getParams());
    }

    public int getType() {
        return type;
    }

    public String getDeviceId() {
        return DeviceConstants.getInstance().getDeviceId();
    }

    public String getDeviceCode() {
        return "" + DeviceConstants.getInstance().getDeviceCode();
    }

    public String getDeviceModel() {
        return DeviceConstants.getInstance().getDeviceModel();
    }

    public String getDeviceBrand() {
        return DeviceConstants.getInstance().getDeviceBrand();
    }

    public String getDeviceOs() {
        return DeviceConstants.getInstance().getDeviceOs();
    }

    public String getNetworkType() {
        String type = NetworkUtils.getNetworkName(NetworkUtils.getNetworkState(AppContext.getContext()));
        // An unknown network is reported as an empty string.
        if ("Unknown".equals(type)) {
            type = "";
        }
        return type;
    }

    public String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public String getSimState() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "-1";
        }
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        String state = "-1";
        // SIM_STATE_UNKNOWN (0) gives -1, SIM_STATE_ABSENT gives 0, and any other state, ready or
        // locked, gives 1; a null context also gives -1.
        if (simState != 0) {
            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                state = "0";
            } else {
                state = "1";
            }
        }
        return state;
    }

}
