// Stand-in for RongCloud IMLib's ParcelUtils (no registry we can use serves the SDK): each value is written with a
// presence flag (1 present, 0 null) so that null round-trips.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeString(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeInt(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T model) {
        if (model != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeParcelable(model, 0);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readInt() : 0;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST_SEPARATOR ? in.<T>readParcelable(cls.getClassLoader()) : null;
    }
}
