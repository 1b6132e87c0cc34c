/*
 * Rong IM message content tagged "UpdateVisitorUserList" with no payload of its own; its JSON and
 * parcel forms carry only the general fields from RcMsgUtilKt. Unlike the gift and welcome
 * messages, its MessageTag sets no flag, so the annotation's default applies.
 */
package com.torleren.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RcMsgUtilKt;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag("UpdateVisitorUserList")
public class UpdateVisitorUserListMessageContent extends MessageContent {
    public static final Parcelable.Creator<UpdateVisitorUserListMessageContent> CREATOR = new Parcelable.Creator<UpdateVisitorUserListMessageContent>() {
        public UpdateVisitorUserListMessageContent createFromParcel(Parcel source) {
            return new UpdateVisitorUserListMessageContent(source);
        }

        public UpdateVisitorUserListMessageContent[] newArray(int size) {
            return new UpdateVisitorUserListMessageContent[size];
        }
    };

    /**
     * Returns null rather than an empty array when building the JSON fails.
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            RcMsgUtilKt.putGeneralField(this, jsonObject);
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RcMsgUtilKt.putGeneralField(this, dest);
    }

    /**
     * Only JSONException is caught; when it occurs the general fields stay unread.
     */
    public UpdateVisitorUserListMessageContent(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            RcMsgUtilKt.getGeneralField(this, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must read exactly what writeToParcel wrote: the general fields and nothing else.
     */
    public UpdateVisitorUserListMessageContent(Parcel source) {
        RcMsgUtilKt.getGeneralField(this, source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
