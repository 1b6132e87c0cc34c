/*
 * Maps each resolution level to a user-visible string resource and to a getter that reads that
 * level's address from a VideoResolution record. Each constant is itself that getter through
 * invoke, and Gson reads and writes the enum through VideoResolutionDefineTypeAdapter. The two
 * static helpers run every constant's getter against one record. One picks a single level by a
 * fixed priority, and the other lists every level whose address is non-empty, in declaration
 * order.
 */
package com.torleren.bean.video;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.annotations.JsonAdapter;
import com.torleren.bean.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 视频分辨率类型定义
 */
@JsonAdapter(VideoResolutionDefineTypeAdapter.class)
public enum VideoResolutionDefine implements Function1<VideoResolution, String> {
    /**
     * Declaration order runs from ORIGINAL down to V480. findMatchResolutionDefine scans it
     * backwards, so lower levels win there, while getAvailableVideoResolutionDefines keeps this
     * order.
     */
    ORIGINAL(R.string.videoResolution_original, VideoResolution::getOriginal),
    V1080(R.string.videoResolution_V1080, VideoResolution::getV1080),
    V720(R.string.videoResolution_V720, VideoResolution::getV720),
    V480(R.string.videoResolution_V480, VideoResolution::getV480);

    /**
     * Tried third in findMatchResolutionDefine, after the offline copy and the caller's current
     * level.
     */
    public static final VideoResolutionDefine RECOMMEND = VideoResolutionDefine.V480;

    @StringRes
    public final int userVisibleNameRes;

    /**
     * Reads this level's address from a record; a null or empty result means the level is
     * unavailable.
     */
    private final Function1<VideoResolution, String> resolutionField;

    VideoResolutionDefine(@StringRes int userVisibleNameRes, Function1<VideoResolution, String> resolutionField) {
        this.userVisibleNameRes = userVisibleNameRes;
        this.resolutionField = resolutionField;
    }

    /**
     * 寻找与当前定义（instance）最匹配的 {@link VideoResolutionDefine}
     * 1. 本地离线包的分辨率
     * 2. 当前定义有地址时沿用当前定义
     * 3. 推荐分辨率
     * 4. 从后往前第一个有地址的分辨率
     * 都没有时返回当前定义
     *
     * @param resolution 分辨率数据表
     * @param instance   当前定义
     * @return {@link VideoResolutionDefine}
     */
    @Nonnull
    public static VideoResolutionDefine findMatchResolutionDefine(VideoResolution resolution, VideoResolutionDefine instance) {

        VideoResolutionDefine offlineResolutionDefine = resolution.getLocalOfflineResolutionDefine();
        if (offlineResolutionDefine != null) {
            return offlineResolutionDefine;
        }

        // TextUtils.isEmpty treats both null and "" as missing, here and in the later checks.
        String currentResolution = instance.resolutionField.invoke(resolution);
        // 继续使用当前分辨率
        if (!TextUtils.isEmpty(currentResolution)) {
            return instance;
        }

        // 继续使用推荐分辨率
        currentResolution = RECOMMEND.resolutionField.invoke(resolution);
        if (!TextUtils.isEmpty(currentResolution)) {
            return RECOMMEND;
        }

        // Example: only ORIGINAL and V1080 have addresses, and neither instance nor V480 does. The
        // loop visits V480, then V720, and returns V1080.
        VideoResolutionDefine[] resolutions = VideoResolutionDefine.values();
        for (int i = resolutions.length - 1; i >= 0; i--) {
            VideoResolutionDefine videoResolutionDefine = resolutions[i];
            currentResolution = videoResolutionDefine.resolutionField.invoke(resolution);
            if (!TextUtils.isEmpty(currentResolution)) {
                return videoResolutionDefine;
            }
        }
        // Reached only when no level has an address, so the caller's value is kept.
        return instance;
    }

    /**
     * 获取可用视频分辨率
     *
     * @param resolution 视频分辨率(数据)
     *
     * @return 可用视频分辨率(有序)
     */
    public static VideoResolutionDefine[] getAvailableVideoResolutionDefines(VideoResolution resolution) {
        List<VideoResolutionDefine> resolutionDefines = new ArrayList<>();

        for (VideoResolutionDefine value : values()) {
            String url = value.resolutionField.invoke(resolution);
            if (!TextUtils.isEmpty(url)) {
                resolutionDefines.add(value);
            }
        }

        // An empty array is returned when no level has an address.
        return resolutionDefines.toArray(new VideoResolutionDefine[0]);
    }

    @Nullable
    @Override
    public String invoke(@Nonnull VideoResolution resolution) {
        // Lets a constant be passed wherever a Function1 is expected by delegating to the stored
        // getter.
        return resolutionField.invoke(resolution);
    }
}
