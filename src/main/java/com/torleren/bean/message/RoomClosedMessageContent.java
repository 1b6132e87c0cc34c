/*
 * Rong IM message content of type "roomClosed" with no payload of its own. Its JSON body and its
 * parcel hold only the general fields that RcMsgUtilKt copies in and out.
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

/**
 * 直播间关闭消息内容
 */
@MessageTag(value = "roomClosed", flag = 3)
public class RoomClosedMessageContent extends MessageContent {
    public static final Parcelable.Creator<RoomClosedMessageContent> CREATOR = new Parcelable.Creator<RoomClosedMessageContent>() {

        @Override
        public RoomClosedMessageContent createFromParcel(Parcel source) {
            return new RoomClosedMessageContent(source);
        }

        @Override
        public RoomClosedMessageContent[] newArray(int size) {
            return new RoomClosedMessageContent[size];
        }
    };

    /**
     * Creates an empty content for sending; there are no fields to set.
     */
    public RoomClosedMessageContent() {
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            RcMsgUtilKt.putGeneralField(this, jsonObject);
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            // On JSONException an empty array is returned, not null.
            return new byte[0];
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RcMsgUtilKt.putGeneralField(this, dest);
    }

    /**
     * Malformed JSON is caught and printed, and the general fields are then left unread.
     */
    public RoomClosedMessageContent(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            RcMsgUtilKt.getGeneralField(this, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RoomClosedMessageContent(Parcel source) {
        // Reads only the general fields, matching exactly what writeToParcel wrote.
        RcMsgUtilKt.getGeneralField(this, source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
