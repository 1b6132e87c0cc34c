package com.valsaro.api;

import android.content.Context;
import android.os.Bundle;

import com.valsaro.player.util.FileUtils;

import java.util.HashMap;

/**
 * A Player Item represents a media asset to be managed by the player.
 */
public class SohuPlayerItemBuilder {
    public static final String TAG = "SohuPlayerItemBuilder";

    /**
     * Builder object type of local video by downloading with user account.
     */
    public static final int TYPE_LOCAL_VIDEO_DOWNLOAD = 2;

    /**
     * Builder object type of local video by directly giving a video address or local URL.
     */
    public static final int TYPE_LOCAL_VIDEO_URL = 5;

    /**
     * Builder object type of online video by using video id and video site.
     */
    public static final int TYPE_ONLIVE_VIDEO_SOHU = 1;

    /**
     * Builder object type of online video by directly giving an http URL.
     */
    public static final int TYPE_ONLIVE_VIDEO_URL = 6;

    /**
     * Builder object type of online live video by using a live TV id.
     */
    public static final int TYPE_LIVE_VIDEO_SOHU = 3;

    /**
     * Builder object type of online live video by directly giving a URL.
     */
    public static final int TYPE_LIVE_VIDEO_URL = 4;

    /**
     * Set only by the constructor taking (String, String, long, int). Its URL argument is stored
     * in mDirPath, not mUrl.
     */
    public static final int TYPE_SOHU_PAY_M3U8 = 7;

    /**
     * Each constructor fixes this type and fills only the fields that type uses. setType changes
     * this field alone and does not fill or clear any other field.
     */
    public int mType;
    public String mId; // unique id supplied by app
    public long mAid;
    public long mVid;
    public int mSite;
    public long mTaskInfoId;
    public String mUrl;
    public Context mContext;
    public String mDirPath;
    public int mLiveTvId;
    public int mStartPosition;
    public String mPoster;
    public String mMemo;
    public String mTitle;
    public Bundle mReserved;
    /**
     * Stays null until setPartnerAdParams is called. The getter returns this same map, not a copy.
     */
    public HashMap<String, String> mPartnerAdParams = null;

    /**
     * init an object of online video.
     *
     * @param : id specify unique id supplied by app.
     * @param : aid specify aid.
     * @param : vid specify vid.
     * @param : site specify site id.
     */
    public SohuPlayerItemBuilder(String id, long aid, long vid, int site) {
        mType = TYPE_ONLIVE_VIDEO_SOHU;
        mId = id;
        mAid = aid;
        mVid = vid;
        mSite = site;
    }

    /**
     * init an object of local video downloaded by the user to play offline.
     *
     * @param : id specify unique id supplied by app.
     * @param : taskInfoId corresponding to a video that has been downloaded.
     * @param : context a context.
     */
    public SohuPlayerItemBuilder(String id, long taskInfoId, Context context) {
        mType = TYPE_LOCAL_VIDEO_DOWNLOAD;
        mId = id;
        mTaskInfoId = taskInfoId;
        mContext = context;
    }

    /**
     * Init an object of video given by URL. A URL starting with http is played as online video,
     * any other as local video.
     *
     * @param : id specify unique id supplied by app.
     * @param : localVideoUrl point to the video.
     */
    public SohuPlayerItemBuilder(String id, String localVideoUrl) {
        mType = FileUtils.isNotEmpty(localVideoUrl) && localVideoUrl.startsWith("http") ? TYPE_ONLIVE_VIDEO_URL : TYPE_LOCAL_VIDEO_URL;
        mId = id;
        mUrl = localVideoUrl;
    }

    /**
     * init an object of online live video. A liveTvId of 0 means the video is played by URL.
     *
     * @param : id specify unique id supplied by app.
     * @param : liveTvId specify live TV id
     * @param : playUrl a url of the live video.
     */
    public SohuPlayerItemBuilder(String id, int liveTvId, String playUrl) {
        // Only a liveTvId of exactly 0 selects the URL type. Every other value, negatives
        // included, selects the live-TV-id type. playUrl is stored in both cases.
        mType = liveTvId == 0 ? TYPE_LIVE_VIDEO_URL : TYPE_LIVE_VIDEO_SOHU;
        mId = id;
        mLiveTvId = liveTvId;
        mUrl = playUrl;
    }

    /**
     * Creates an SohuPlayerItemBuilder object of type TYPE_SOHU_PAY_M3U8.
     *
     * @param : id specify unique id supplied by app.
     * @param : url directory path of the video.
     * @param : vid specify vid.
     * @param : site specify site id.
     */
    public SohuPlayerItemBuilder(String id, String url, long vid, int site) {
        // This constructor is chosen over the (String, long, long, int) one only when the second
        // argument is a String. The two differ only in that parameter's type.
        mType = TYPE_SOHU_PAY_M3U8;
        mId = id;
        mDirPath = url;
        mVid = vid;
        mSite = site;
    }

    public long getAid() {
        return mAid;
    }

    public Context getContext() {
        return mContext;
    }

    public String getDirPath() {
        return mDirPath;
    }

    public String getId() {
        return mId;
    }

    public int getLiveTvId() {
        return mLiveTvId;
    }

    public String getMemo() {
        return mMemo;
    }

    /**
     * Retrieves a PartnerAdParams object. Each item is a key-value format(<String, String>).
     */
    public HashMap<String, String> getPartnerAdParams() {
        return mPartnerAdParams;
    }

    public String getPoster() {
        return mPoster;
    }

    public Bundle getReserved() {
        return mReserved;
    }

    public int getSite() {
        return mSite;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    public long getTaskInfoId() {
        return mTaskInfoId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public long getVid() {
        return mVid;
    }

    /**
     * Setters return this so calls can be chained. None of them validates its value or updates
     * mType.
     */
    public SohuPlayerItemBuilder setAid(long aid) {
        mAid = aid;
        return this;
    }

    public SohuPlayerItemBuilder setContext(Context context) {
        mContext = context;
        return this;
    }

    public SohuPlayerItemBuilder setDirPath(String Dirpath) {
        mDirPath = Dirpath;
        return this;
    }

    public SohuPlayerItemBuilder setId(String id) {
        mId = id;
        return this;
    }

    public SohuPlayerItemBuilder setLiveTvId(int liveTvId) {
        mLiveTvId = liveTvId;
        return this;
    }

    public SohuPlayerItemBuilder setMemo(String memo) {
        mMemo = memo;
        return this;
    }

    /**
     * Sets PartnerAd params, each with key-value (<String, String>).
     *
     * @param partnerAdMap PartnerAd params.
     */
    public SohuPlayerItemBuilder setPartnerAdParams(HashMap<String, String> partnerAdMap) {
        mPartnerAdParams = partnerAdMap;
        return this;
    }

    public SohuPlayerItemBuilder setPoster(String poster) {
        mPoster = poster;
        return this;
    }

    public SohuPlayerItemBuilder setReserved(Bundle reserved) {
        mReserved = reserved;
        return this;
    }

    public SohuPlayerItemBuilder setSite(int site) {
        mSite = site;
        return this;
    }

    public SohuPlayerItemBuilder setStartPosition(int startPosition) {
        mStartPosition = startPosition;
        return this;
    }

    public SohuPlayerItemBuilder setTaskInfoId(long taskInfoId) {
        mTaskInfoId = taskInfoId;
        return this;
    }

    public SohuPlayerItemBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public SohuPlayerItemBuilder setType(int type) {
        mType = type;
        return this;
    }

    public SohuPlayerItemBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public SohuPlayerItemBuilder setVid(long vid) {
        mVid = vid;
        return this;
    }

    @Override
    public String toString() {
        // Only the identifying fields are listed. Context, dir path, start position, poster, memo,
        // title, reserved and ad params are left out.
        return "SohuPlayerItemBuilder{" +
                "mType=" + mType +
                ", mId='" + mId + '\'' +
                ", mAid=" + mAid +
                ", mVid=" + mVid +
                ", mSite=" + mSite +
                ", mTaskInfoId=" + mTaskInfoId +
                ", mUrl='" + mUrl + '\'' +
                ", mLiveTvId=" + mLiveTvId +
                '}';
    }
}
