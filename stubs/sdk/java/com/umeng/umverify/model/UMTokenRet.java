// Stand-in for the Umeng U-Verify one-key login SDK, which no registry serves: the members the app calls only. No carrier login is available here.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Result the SDK reports as JSON: code, msg and, on success, token. */
public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = o.optString("code", null);
            ret.msg = o.optString("msg", null);
            ret.token = o.optString("token", null);
            return ret;
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a token result: " + json, e);
        }
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }

    @Override
    public String toString() {
        return "UMTokenRet{code=" + code + ", msg=" + msg + "}";
    }
}
