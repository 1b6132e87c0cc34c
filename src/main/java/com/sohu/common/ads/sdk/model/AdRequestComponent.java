/*
 * Holds the parameters of one ad request as public fields with matching getters and setters, so
 * callers may use either. Nothing is validated or defaulted, so every field stays null until it is
 * set.
 */
package com.sohu.common.ads.sdk.model;

import java.util.HashMap;

public class AdRequestComponent {
    public String cid; // 媒资id

    public String adps; // 广告位ID

    public String gbcode; // 地域编码

    public String host; // 请求广告服务器地址

    public String appchn; // 栏目号信息

    public String adapterId; // 广告位适配器ID

    /**
     * The setter stores the caller's HashMap reference itself, so later changes to that same map
     * show through getParams.
     */
    public HashMap<String, String> params; // 其他附加字段信息

    public String getAdapterId() {
        return adapterId;
    }

    public String getAdps() {
        return adps;
    }

    public String getAppchn() {
        return appchn;
    }

    public String getCid() {
        return cid;
    }

    public String getGbcode() {
        return gbcode;
    }

    public String getHost() {
        return host;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setAdapterId(String adapterId) {
        this.adapterId = adapterId;
    }

    public void setAdps(String adps) {
        this.adps = adps;
    }

    public void setAppchn(String appchn) {
        this.appchn = appchn;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGbcode(String gbcode) {
        this.gbcode = gbcode;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
