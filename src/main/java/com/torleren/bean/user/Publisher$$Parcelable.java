package com.torleren.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.b_2;
import org.parceler.n;
import org.parceler.o;

/**
 * Carries a Publisher through a Parcel, so write and read must handle the same fields in the same
 * order.
 */
public class Publisher$$Parcelable
    implements Parcelable, n<Publisher>
{

    private Publisher publisher$$0;
    public static final Creator<Publisher$$Parcelable> CREATOR = new Creator<Publisher$$Parcelable>() {

        public Publisher$$Parcelable createFromParcel(Parcel parcel) {
            return new Publisher$$Parcelable(Publisher$$Parcelable.read(parcel, new b_2()));
        }

        public Publisher$$Parcelable[] newArray(int size) {
            return new Publisher$$Parcelable[size] ;
        }

    }
;

    public Publisher$$Parcelable(Publisher publisher$$2) {
        publisher$$0 = publisher$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(publisher$$0, parcel, flags, new b_2());
    }

    /**
     * Only the int is written when b returns other than -1. Otherwise the int from a is followed
     * by all six fields.
     */
    public static void write(Publisher publisher$$2, Parcel parcel, int flags, b_2 identitycollection) {
        int key = identitycollection.b(publisher$$2);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identitycollection.a(publisher$$2));
            // Parcel values carry no names, so this order must match read exactly.
            parcel.writeString(publisher$$2.summary);
            parcel.writeString(publisher$$2.create_time);
            parcel.writeString(publisher$$2.icon);
            parcel.writeInt(publisher$$2.id);
            parcel.writeString(publisher$$2.source_name);
            parcel.writeInt(publisher$$2.is_show);
        }
    }

    /**
     * No file descriptors are written, so no flags are set.
     */
    public int describeContents() {
        return 0;
    }

    public Publisher getParcel() {
        return publisher$$0;
    }

    public static Publisher read(Parcel parcel, b_2 identitycollection) {
        int i = parcel.readInt();
        // When a(i) is true, no fields follow: the instance comes from c(i), unless b(i) is true.
        if (identitycollection.a(i)) {
            if (identitycollection.b(i)) {
                throw new o("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Publisher) identitycollection.c(i);
            }
        } else {
            int publisher$$1 = identitycollection.a();
            Publisher publisher$$0 = new Publisher();
            identitycollection.a(publisher$$1, publisher$$0);
            publisher$$0.summary = parcel.readString();
            publisher$$0.create_time = parcel.readString();
            publisher$$0.icon = parcel.readString();
            publisher$$0.id = parcel.readInt();
            publisher$$0.source_name = parcel.readString();
            publisher$$0.is_show = parcel.readInt();
            identitycollection.a(i, publisher$$0);
            return publisher$$0;
        }
    }

}
