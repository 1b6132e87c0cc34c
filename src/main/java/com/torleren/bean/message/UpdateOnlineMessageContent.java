/*
 * Rong IM message content of type "updateOnline" carrying one integer, total. It encodes to UTF-8
 * JSON holding total plus the general fields, decodes from that JSON or from a parcel, and exposes
 * total only through getTotal.
 */
package com.torleren.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RcMsgUtilKt;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "updateOnline", flag = 1)
public class UpdateOnlineMessageContent extends MessageContent {
    private static final String TOTAL = "total";//观众人数对象名
    public static final Parcelable.Creator<UpdateOnlineMessageContent> CREATOR = new Parcelable.Creator<UpdateOnlineMessageContent>() {
        public UpdateOnlineMessageContent createFromParcel(Parcel source) {
            return new UpdateOnlineMessageContent(source);
        }

        public UpdateOnlineMessageContent[] newArray(int size) {
            return new UpdateOnlineMessageContent[size];
        }
    };

    /**
     * Stays 0 when the decoded JSON lacks the key or parsing fails before it.
     */
    private int total;

    public int getTotal() {
        return this.total;
    }

    public UpdateOnlineMessageContent(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The key is optional: a payload such as {} leaves total at 0, while a non-numeric
            // value makes getInt throw, which also skips reading the general fields.
            if(jsonObj.has(TOTAL)){
                total = jsonObj.getInt(TOTAL);
            }
            RcMsgUtilKt.getGeneralField(this, jsonObj);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(TOTAL, this.total);
            RcMsgUtilKt.putGeneralField(this, jsonObj);
        } catch (JSONException e) {
            // Any JSONException is dropped here, and whatever was put so far is still encoded
            // below.
            e.getMessage();
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written boxed through ParcelUtils, to be read back by readIntFromParcel before the
        // general fields, in the same order.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(this.total));
        RcMsgUtilKt.putGeneralField(this, dest);
    }

    public UpdateOnlineMessageContent(Parcel source) {
        this.total = ParcelUtils.readIntFromParcel(source);
        RcMsgUtilKt.getGeneralField(this, source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
