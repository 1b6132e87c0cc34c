/*
 * Wraps a Publisher so it can cross an Android Parcel, writing and reading its six fields in one
 * fixed order. Both directions use an IdentityCollection that maps each instance to an integer
 * key, so an instance seen before travels as its key alone.
 */
package com.torleren.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Publisher$$Parcelable
    implements Parcelable, ParcelWrapper<Publisher>
{

    private Publisher publisher$$0;
    /**
     * Each unparcel starts with a fresh IdentityCollection, so shared instances are recognised
     * only within one parcel.
     */
    public static final Creator<Publisher$$Parcelable> CREATOR = new Creator<Publisher$$Parcelable>() {

        public Publisher$$Parcelable createFromParcel(Parcel parcel) {
            return new Publisher$$Parcelable(Publisher$$Parcelable.read(parcel, new IdentityCollection()));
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
        // A new collection per top-level write means nothing is shared across separate
        // writeToParcel calls.
        write(publisher$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Publisher publisher$$2, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // A key of -1 marks an instance not yet recorded; a known instance is written as its key
        // alone.
        int key = identitycollection.getKey(publisher$$2);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The key goes first so read can look it up, and the field order here must match read
            // exactly.
            parcel.writeInt(identitycollection.put(publisher$$2));
            parcel.writeString(publisher$$2.summary);
            parcel.writeString(publisher$$2.create_time);
            parcel.writeString(publisher$$2.icon);
            parcel.writeInt(publisher$$2.id);
            parcel.writeString(publisher$$2.source_name);
            parcel.writeInt(publisher$$2.is_show);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Publisher getParcel() {
        return publisher$$0;
    }

    public static Publisher read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        if (identitycollection.containsKey(i)) {
            // A reserved key belongs to an instance still being built, so meeting it again means a
            // loop that cannot be resolved.
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Publisher) identitycollection.get(i);
            }
        } else {
            int publisher$$1 = identitycollection.reserve();
            Publisher publisher$$0 = new Publisher();
            identitycollection.put(publisher$$1, publisher$$0);
            publisher$$0.summary = parcel.readString();
            publisher$$0.create_time = parcel.readString();
            publisher$$0.icon = parcel.readString();
            publisher$$0.id = parcel.readInt();
            publisher$$0.source_name = parcel.readString();
            publisher$$0.is_show = parcel.readInt();
            // Registering under the key from the stream makes later references to i return this
            // same object.
            identitycollection.put(i, publisher$$0);
            return publisher$$0;
        }
    }

}
