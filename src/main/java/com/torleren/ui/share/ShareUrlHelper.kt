/*
 * Builds the web links that ShareContentHelper places in share payloads. Each method joins
 * UrlConstants.WEB_BASE_URL, a route for one bean type and its id, and the shared appversion query
 * carrying the encoded channel name. Routes that hold the id in the path start the query with '?'.
 * Html pages that already take ?id= join it with '&'. sendTicketUrl is the exception and returns
 * the ticket's stored link unchanged. Apart from the precomputed query string, nothing here holds
 * state.
 */
package com.torleren.ui.share

import com.torleren.base.app.AppConstants
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.vip.newVip.assets.SendTicket
import com.torleren.retrofitUtil.UrlConstants
import java.net.URLEncoder

class ShareUrlHelper {
    companion object {
        /**
         * appVersion渠道名称,url转码
         */
        private val appVersionQuery = "appversion=${ProductFlavorsProxy.channelName.let { URLEncoder.encode(it) ?: it }}"

        @JvmStatic
        fun roadshowCollectionUrl(detailInfo: LiveSpeechInfo): String {
            // For example, id 12 gives WEB_BASE_URL plus v3/m/roadshow/collection/12?appversion=
            // followed by the encoded channel.
            return UrlConstants.WEB_BASE_URL + "v3/m/roadshow/collection/${detailInfo.id}?$appVersionQuery"
        }

        @JvmStatic
        fun specialUrl(detailInfo: SpecialInfo): String {
            // The id is already a query parameter here, so appversion follows with '&'. For
            // example, id 3 gives html/special.html?id=3&appversion=...
            return UrlConstants.WEB_BASE_URL + "html/special.html?id=${detailInfo.id}&$appVersionQuery"
        }

        @JvmStatic
        fun courseUrl(detailInfo: Course): String {
            return UrlConstants.WEB_BASE_URL + "v3/m/course/${detailInfo.id}?$appVersionQuery"
        }

        @JvmStatic
        fun courseBundleUrl(detailInfo: CourseBundle): String {
            return UrlConstants.WEB_BASE_URL + "html/coursePack.html?id=${detailInfo.id}&$appVersionQuery"
        }

        @JvmStatic
        fun liveSubjectUrl(subject: LiveSubject): String {
            return UrlConstants.WEB_BASE_URL + "v2/m/live/topic/${subject.id}?$appVersionQuery"
        }

        @JvmStatic
        fun liveAlbumUrl(detailInfo: LiveAlbum): String {
            return UrlConstants.WEB_BASE_URL + "v2/m/live/album/${detailInfo.id}?$appVersionQuery"
        }

        @JvmStatic
        fun publisherUrl(detailInfo: PublisherDetailSection): String {
            return UrlConstants.WEB_BASE_URL + "v3/m/pgc/${detailInfo.id}?$appVersionQuery"
        }

        @JvmStatic
        fun gotoSiteUrl(detailInfo: GotoSiteDetailSection): String {
            // aid comes before appversion. Both id and aid are inserted in their string form
            // without URL encoding.
            return UrlConstants.WEB_BASE_URL + "v2/m/scene/${detailInfo.id}?aid=${detailInfo.aid}&$appVersionQuery"
        }

        @JvmStatic
        fun talkerDetailUrl(detailInfo: TalkerDetailSectionBean): String {
            // This method builds the same page and shape as tikTokVideoUrl, with only the bean
            // type differing.
            return UrlConstants.WEB_BASE_URL + "html/jshare2.html?id=${detailInfo.id}&$appVersionQuery"
        }

        @JvmStatic
        fun talkerUrl(detailInfo: Talker):String {
            return UrlConstants.WEB_BASE_URL + "v2/m/talker/${detailInfo.id}?$appVersionQuery"
        }

        @JvmStatic
        fun liveDetailUrl(detailInfo: LiveDetailInfo, liveAlbum: LiveAlbum?):String {
            // album_id is appended after appversion only when an album is given. For example, id 7
            // with album 3 gives v2/m/live/7?appversion=...&album_id=3. Without an album, the URL
            // ends at appversion.
            return UrlConstants.WEB_BASE_URL + "v2/m/live/${detailInfo.id}?$appVersionQuery" + (if (liveAlbum != null) "&album_id=${liveAlbum.id}" else "")
        }

        @JvmStatic
        fun liveSpeechUrl(detailInfo: LiveSpeechInfo):String {
            return UrlConstants.WEB_BASE_URL + "v2/m/speech/${detailInfo.id}?$appVersionQuery"
        }

        @JvmStatic
        fun tikTokVideoUrl(detailInfo: TikTokVideoInfo):String {
            return UrlConstants.WEB_BASE_URL + "html/jshare2.html?id=${detailInfo.id}&$appVersionQuery"
        }

        @JvmStatic
        fun videoDetailUrl(detailInfo: VideoDetailInfo):String {
            return UrlConstants.WEB_BASE_URL + "v3/m/video/${detailInfo.id}?$appVersionQuery"
        }

        @JvmStatic
        fun sendTicketUrl(detailInfo: SendTicket):String {
            // The ticket's targetUrl is returned as stored, with neither WEB_BASE_URL nor
            // appversion added.
            return detailInfo.targetUrl
        }
    }
}
