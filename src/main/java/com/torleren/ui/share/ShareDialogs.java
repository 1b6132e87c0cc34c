/*
 * Entry points that build a share dialog for each kind of detail object. Each typed method
 * converts its bean into ShareContent through ShareContentHelper and hands it to forContent, which
 * returns a disabled share dialog when the running package name is in the lite list and a content
 * share board otherwise. The return type is DialogFragment so callers can show either result the
 * same way.
 */
package com.torleren.ui.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.SpecialInfo;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseBundle;
import com.torleren.bean.liveTopic.LiveAlbum;
import com.torleren.bean.publisher.PublisherDetailSection;
import com.torleren.bean.site.GotoSiteDetailSection;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LiveSpeechInfo;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.bean.vip.newVip.assets.SendTicket;
import com.torleren.socialSdk.ShareContent;

import kotlin.collections.ArraysKt;

@SuppressWarnings("WeakerAccess")
public class ShareDialogs {

    /**
     * The helper conversion runs before forContent checks the package, so content is built even
     * when the disabled dialog is returned.
     */
    public static DialogFragment forSpecial(@NonNull SpecialInfo specialInfo) {
        return forContent(ShareContentHelper.shareSpecial(specialInfo));
    }

    public static DialogFragment forCourse(@NonNull Course course) {
        return forContent(ShareContentHelper.shareCourse(course));
    }

    public static DialogFragment forCourseBundle(@NonNull CourseBundle courseBundle) {
        return forContent(ShareContentHelper.shareCourseBundle(courseBundle));
    }

    public static DialogFragment forAlbum(@NonNull LiveAlbum detail) {
        return forContent(ShareContentHelper.shareLiveAlbum(detail));
    }

    public static DialogFragment forPublisher(@NonNull PublisherDetailSection mediaDetail) {
        return forContent(ShareContentHelper.sharePublisher(mediaDetail));
    }

    public static DialogFragment forSite(@NonNull GotoSiteDetailSection site) {
        return forContent(ShareContentHelper.shareGotoSite(site));
    }

    public static DialogFragment forTalkerSection(@NonNull TalkerDetailSectionBean talkerDetailSectionBean) {
        return forContent(ShareContentHelper.shareTalkerDetail(talkerDetailSectionBean));
    }

    public static DialogFragment forTalker(@NonNull Talker talker) {
        return forContent(ShareContentHelper.shareTalker(talker));
    }

    /**
     * liveAlbum may be null and is passed through to the helper unchanged.
     */
    public static DialogFragment forLive(@NonNull LiveDetailInfo live, @Nullable LiveAlbum liveAlbum) {
        return forContent(ShareContentHelper.shareLiveDetail(live, liveAlbum));
    }

    /**
     * Same input type as forLiveSpeech, but built with shareLiveSpeech rather than shareRoadshow,
     * so the two can produce different content.
     */
    public static DialogFragment forSpeech(@NonNull LiveSpeechInfo speech) {
        return forContent(ShareContentHelper.shareLiveSpeech(speech));
    }

    public static DialogFragment forTikTok(@NonNull TikTokVideoInfo video) {
        return forContent(ShareContentHelper.shareTikTokVideo(video));
    }

    public static DialogFragment forVideo(@NonNull VideoDetailInfo video) {
        return forContent(ShareContentHelper.shareVideoDetail(video));
    }

    /**
     * Uses the same lite-package check as forContent, but the enabled result is the fixed app
     * share board rather than a content board.
     */
    public static DialogFragment forApp() {
        if (ArraysKt.contains(AppConstants.LITE_PACKAGE_NAMES, AppConstants.PACKAGE_NAME)) {
            return new DisabledShareDialogFragment();
        }
        return new AppShareDialogFragment();
    }

    /**
     * Unlike forSite, this uses shareGotoSiteTicket for the same section type.
     */
    public static DialogFragment forSiteSection(GotoSiteDetailSection gotoSiteDetailSection) {
        return forContent(ShareContentHelper.shareGotoSiteTicket(gotoSiteDetailSection));
    }

    /**
     * @param shareContent 分享内容
     * @return 分享对话框，{@link ContentShareDialogFragment}
     */
    public static DialogFragment forContent(@NonNull ShareContent shareContent) {

        // Every typed factory in this class except forApp funnels through this check.
        if (ArraysKt.contains(AppConstants.LITE_PACKAGE_NAMES, AppConstants.PACKAGE_NAME)) {
            return new DisabledShareDialogFragment();
        }

        return ContentShareDialogFragment.newInstance(shareContent);
    }

    public static DialogFragment forLiveSpeech(@NonNull LiveSpeechInfo speech) {
        return forContent(ShareContentHelper.shareRoadshow(speech));
    }

    /**
     * As with the others, the ticket is converted first and the result may still be dropped by the
     * lite-package check.
     */
    public static DialogFragment forTicket(@NonNull SendTicket detail) {
        return forContent(ShareContentHelper.shareSendTicket(detail));
    }
}
