/*
 * Base for a request that a shared client runs: fetch hands this object to the client, records the
 * returned status, and returns the stored result on 200; any other status calls onError and
 * returns null. fetch returns whatever setResult last stored, so a 200 with no setResult call
 * yields null or a value left from an earlier fetch.
 */
package com.valsaro.player.protocol;

import android.content.Context;

import com.valsaro.player.net.ProtocolClient;

import java.util.Map;

public abstract class BaseProtocol<T> {

    public Context context;
    public T result;
    public int responseCode;
    
    public BaseProtocol(Context context) {
       this.context = context;
    }
    
    public T fetch() {
        int responseCode = ProtocolClient.getInstance(context).execute(this);
        this.responseCode = responseCode;
        if (responseCode == 200) {
            return result;
        }
        onError(responseCode);
        return null;
    }
    public abstract String getUrl();
    public abstract T parseResponse(String rawData);
    public abstract void onError(int code);
    
    /**
     * Joins pairs as key=value with & between them, in the map's iteration order, so {a=1, b=2}
     * gives a=1&b=2; an empty map gives an empty string.
     */
    public String buildQuery(Map<String, String> params) {
        StringBuffer query = new StringBuffer();
        if (params.isEmpty()) {
            return "";
        }

        for (String key : params.keySet()) {
            String value = params.get(key);
            if (query.length() >= 1) {
                query.append("&");
            }
            query.append(key).append("=").append(value);
        }
        return query.toString();
    }
    public void setResult(T result) {
        this.result = result;
    }
}
