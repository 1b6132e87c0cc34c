// Stand-in for the LeLink (Hpplay) casting SDK's LelinkServiceInfo: a remote device's description.
// The stand-in SDK finds no device; only a test's own code creates one.
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only a name, address, types and an online flag, fixed at construction and parcelled in
 * that order with the flag as 1 or 0; nothing here looks up a device.
 */
public class LelinkServiceInfo implements Parcelable {
    private final String name;
    private final String ip;
    private final String types;
    private final boolean onLine;

    public LelinkServiceInfo(String name, String ip, String types, boolean onLine) {
        this.name = name;
        this.ip = ip;
        this.types = types;
        this.onLine = onLine;
    }

    protected LelinkServiceInfo(Parcel in) {
        name = in.readString();
        ip = in.readString();
        types = in.readString();
        onLine = in.readInt() != 0;
    }

    public String getName() { return name; }

    public String getIp() { return ip; }

    public String getTypes() { return types; }

    public boolean isOnLine() { return onLine; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(ip);
        dest.writeString(types);
        dest.writeInt(onLine ? 1 : 0);
    }

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override public LelinkServiceInfo createFromParcel(Parcel in) { return new LelinkServiceInfo(in); }

        @Override public LelinkServiceInfo[] newArray(int size) { return new LelinkServiceInfo[size]; }
    };
}
