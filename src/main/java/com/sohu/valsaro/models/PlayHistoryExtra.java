/*
 * Carries one play-history entry, a video id and a played time, across Android Parcel boundaries.
 * writeToParcel writes the long and then the int. The Parcel constructor reads them back in that
 * same order, so the two methods must change together. CREATOR is what Android uses to rebuild
 * single instances and arrays from a Parcel.
 */
package com.sohu.valsaro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayHistoryExtra implements Parcelable {
    
    public long vid;
    public int playedTime;

    /**
     * Fields are read in the order writeToParcel wrote them; swapping either side silently
     * corrupts both values.
     */
    public PlayHistoryExtra(Parcel source) {
        vid = source.readLong();
        playedTime = source.readInt();
    }
    
    /**
     * 获取视频id
     * 
     * @return 视频id
     */
    public long getVid() {
        return vid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    /**
     * 获取已播放时间
     *
     * @return 已播放时间
     */
    public int getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(int playedTime) {
        this.playedTime = playedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(vid);
        dest.writeInt(playedTime);
    }
    
    public static final Parcelable.Creator<PlayHistoryExtra> CREATOR = new Parcelable.Creator<PlayHistoryExtra>() {  
        public PlayHistoryExtra createFromParcel(Parcel source) {  
            return new PlayHistoryExtra(source);  
        }  

        public PlayHistoryExtra[] newArray(int size) {  
            return new PlayHistoryExtra[size];  
        }  
    };  
}
