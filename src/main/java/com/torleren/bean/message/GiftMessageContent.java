/*
 * Rong IM message content of type "gift" carrying one UserLiveGift. encode writes the gift under
 * "content" plus the general fields from RcMsgUtilKt as UTF-8 JSON, and the byte[] constructor
 * reads that JSON back through the shared Gson instance. writeToParcel and the Parcel constructor
 * do the same for parcels, and both sides must keep the same field order.
 */
package com.torleren.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.torleren.bean.userLive.UserLiveGift;

import com.torleren.base.app.AppServiceLocator;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RcMsgUtilKt;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "gift", flag = 3)
public class GiftMessageContent extends MessageContent {
    private static final String CONTENT = "content";//数据对象名
    /**
     * Parcelable factory that rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<GiftMessageContent> CREATOR = new Parcelable.Creator<GiftMessageContent>() {
        public GiftMessageContent createFromParcel(Parcel source) {
            return new GiftMessageContent(source);
        }

        public GiftMessageContent[] newArray(int size) {
            return new GiftMessageContent[size];
        }
    };
    private UserLiveGift content;

    public UserLiveGift getContent() {
        return content;
    }

    public GiftMessageContent(UserLiveGift content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            // putOpt skips the key when toJson returns null; content itself must be non-null here
            // or this line throws.
            jsonObject.putOpt(CONTENT, content.toJson());
            RcMsgUtilKt.putGeneralField(this, jsonObject);
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so the caller then receives null instead of bytes.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(content, 0);
        // Write order must match the Parcel constructor: the gift first, then the general fields.
        RcMsgUtilKt.putGeneralField(this, dest);
    }

    public GiftMessageContent(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // When the payload lacks "content", opt returns null and content stays null.
            // Only JSONException is caught.
            content = AppServiceLocator.getGson().fromJson(String.valueOf(jsonObject.opt(CONTENT)), UserLiveGift.class);
            RcMsgUtilKt.getGeneralField(this, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public GiftMessageContent(Parcel source) {
        content = source.readParcelable(UserLiveGift.class.getClassLoader());
        RcMsgUtilKt.getGeneralField(this, source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
