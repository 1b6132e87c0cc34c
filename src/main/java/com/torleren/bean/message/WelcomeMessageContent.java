/*
 * Rong IM message content of type "welcome" carrying a WelcomeMessageUser built from a User.
 * Senders go through obtain, since the wrapping constructor is private. encode writes the user
 * under "user" with the general fields as UTF-8 JSON, and the byte[] constructor parses it back
 * through the shared Gson. writeToParcel and the Parcel constructor mirror each other in the same
 * order.
 */
package com.torleren.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.torleren.bean.user.User;
import com.torleren.bean.user.WelcomeMessageUser;

import com.torleren.base.app.AppServiceLocator;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RcMsgUtilKt;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "welcome", flag = 3)
public class WelcomeMessageContent extends MessageContent {
    private static final String USER = "user";//数据对象名
    public static final Parcelable.Creator<WelcomeMessageContent> CREATOR = new Parcelable.Creator<WelcomeMessageContent>() {
        public WelcomeMessageContent createFromParcel(Parcel source) {
            return new WelcomeMessageContent(source);
        }

        public WelcomeMessageContent[] newArray(int size) {
            return new WelcomeMessageContent[size];
        }
    };

    private WelcomeMessageUser user;

    private WelcomeMessageContent(WelcomeMessageUser content) {
        this.user = content;
    }

    /**
     * 进入直播间
     */
    public static WelcomeMessageContent obtain(User user) {
        // Wraps the given User in a new WelcomeMessageUser, so user is set for every instance made
        // here.
        return new WelcomeMessageContent(new WelcomeMessageUser(user));
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(USER, user.toJson());
            RcMsgUtilKt.putGeneralField(this, jsonObject);
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; returns an empty array, whereas GiftMessageContent
        // returns null in the same case.
        return new byte[0];
    }

    public WelcomeMessageUser getUser() {
        return user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, 0);
        RcMsgUtilKt.putGeneralField(this, dest);
    }

    public WelcomeMessageContent(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A payload without "user" leaves user null, so getUser can return null for received
            // messages.
            if (jsonObj.has(USER)) {
                user = AppServiceLocator.getGson().fromJson(jsonObj.opt(USER).toString(), WelcomeMessageUser.class);
            }
            RcMsgUtilKt.getGeneralField(this, jsonObj);
        } catch (JSONException e) {
            // The exception message is read and discarded; if parsing failed early, the general
            // fields are skipped too.
            e.getMessage();
        }
    }

    public WelcomeMessageContent(Parcel source) {
        user = source.readParcelable(WelcomeMessageUser.class.getClassLoader());
        RcMsgUtilKt.getGeneralField(this, source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
