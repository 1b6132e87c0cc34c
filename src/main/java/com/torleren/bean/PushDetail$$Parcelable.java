/*
 * Lets a PushDetail travel through an Android Parcel by writing its fields and rebuilding a new
 * instance from them. Writing and reading share an IdentityCollection for one pass: an instance
 * already seen is written as its integer key alone, and reading that key returns the object
 * already rebuilt. The field order in write and read must match exactly.
 */
package com.torleren.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PushDetail$$Parcelable
    implements Parcelable, ParcelWrapper<PushDetail>
{
	@SuppressWarnings({
			"unchecked", "rawtypes"
	})
	public static final Parcelable.Creator<PushDetail$$Parcelable>CREATOR=new Parcelable.Creator<PushDetail$$Parcelable>(){


		// Each top-level unparcel starts with an empty IdentityCollection, so keys from an earlier
		// parcel never resolve here.
		public PushDetail$$Parcelable createFromParcel(Parcel parcel){
			return new PushDetail$$Parcelable(PushDetail$$Parcelable.read(parcel, new IdentityCollection()));
		}


		public PushDetail$$Parcelable[]newArray(int size){
			return new PushDetail$$Parcelable[size];
		}

	} ;
	private PushDetail pushDetail;


	public PushDetail$$Parcelable(PushDetail pushDetail){
		this.pushDetail =pushDetail;
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags){
		write(pushDetail, parcel, flags, new IdentityCollection());
	}


	public static void write(PushDetail pushDetail, Parcel parcel, int flags, IdentityCollection identitySet){
		// getKey gives -1 for an instance not yet seen, which leads to the full write below. A
		// repeat is written as its key only.
		int identity =identitySet.getKey(pushDetail);
		if(identity!=-1){
			parcel.writeInt(identity);
		}else{
			identity =identitySet.put(pushDetail);
			parcel.writeInt(identity);
			// These nine fields are written in the order read consumes them. Swapping or adding
			// one on a single side shifts every later read onto the wrong bytes.
			parcel.writeString(pushDetail.summary);
			parcel.writeString(pushDetail.cover);
			parcel.writeInt(pushDetail.uid);
			parcel.writeLong(pushDetail.start_time);
			parcel.writeLong(pushDetail.end_time);
			parcel.writeInt(pushDetail.id);
			parcel.writeString(pushDetail.title);
			parcel.writeInt(pushDetail.live);
			parcel.writeString(pushDetail.url);
		}
	}


	@Override
	public int describeContents(){
		return 0;
	}


	@Override
	public PushDetail getParcel(){
		return pushDetail;
	}


	public static PushDetail read(Parcel parcel, IdentityCollection identitySet){
		int identity =parcel.readInt();
		PushDetail result;
		if(identitySet.containsKey(identity)){
			// A reserved key means that instance is still being built, so the stream refers back
			// into itself and reading stops with an exception.
			if(identitySet.isReserved(identity)){
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			result=(PushDetail)identitySet.get(identity);
		}else{
			// The blank instance is registered under a reserved slot before its fields are read,
			// which marks it as still being built.
			int index = identitySet.reserve();
			PushDetail created =new PushDetail();
			identitySet.put(index, created);
			created.summary=parcel.readString();
			created.cover=parcel.readString();
			created.uid=parcel.readInt();
			created.start_time=parcel.readLong();
			created.end_time=parcel.readLong();
			created.id=parcel.readInt();
			created.title=parcel.readString();
			created.live=parcel.readInt();
			created.url=parcel.readString();
			PushDetail built =created;
			// Registering the finished object under the key from the stream lets later references
			// to that key return this same object.
			identitySet.put(identity, built);
			result=built;
		}
		return result;
	}

}
