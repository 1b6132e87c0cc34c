/*
 * Builds the share payload for each kind of detail screen. Each static method takes one bean and
 * puts a fixed bracketed prefix before its title or name. Topics get one prefix wording and every
 * other method gets a second. A summary-like field becomes the description, an image field becomes
 * the preview, and ShareUrlHelper supplies the web link. Every result comes from
 * ShareContent.createWithMiniApp. Only shareGotoSite fills miniAppPath, and only
 * shareGotoSiteTicket skips both withHttpScheme and ShareUrlHelper. The methods keep no state, so
 * callers may use them in any order, and @JvmStatic lets Java call them on the class directly.
 */
package com.torleren.ui.share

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
import com.torleren.socialSdk.ShareContent
import com.torleren.socialSdk.WechatMiniAppInfo
import com.torleren.viewModel.withHttpScheme

class ShareContentHelper {
    companion object {
        @JvmStatic
        fun shareSpecial(detailInfo: SpecialInfo): ShareContent {
            // The summary is passed through as given; only the cover goes through withHttpScheme.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.specialUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareCourse(detailInfo: Course): ShareContent {
            // withHttpScheme runs on whichever cover wins. A share_cover of only spaces counts as
            // blank, so the plain cover is used instead.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                // Fall back to the regular cover when no share cover is set
                preview = (if (detailInfo.share_cover.isNullOrBlank()) detailInfo.cover else detailInfo.share_cover).withHttpScheme(),
                targetUrl = ShareUrlHelper.courseUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareCourseBundle(detailInfo: CourseBundle): ShareContent {
            // Course bundles take their description from mono instead of summary. This is the only
            // method here that reads that field.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.mono,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.courseBundleUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareLiveSubject(subject: LiveSubject): ShareContent {
            // Topics use their own title prefix, which differs from all other methods here. Their
            // preview is large_cover rather than cover.
            return ShareContent.createWithMiniApp(
                title = "【示例话题】${subject.title}",
                description = subject.summary,
                preview = subject.large_cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.liveSubjectUrl(subject)
            )
        }

        @JvmStatic
        fun shareLiveAlbum(detailInfo: LiveAlbum): ShareContent {
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.liveAlbumUrl(detailInfo)
            )
        }

        @JvmStatic
        fun sharePublisher(detailInfo: PublisherDetailSection): ShareContent {
            // Publishers have no title field, so name heads the share and the avatar serves as the
            // preview image.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.name}",
                description = detailInfo.description,
                preview = detailInfo.avatar.withHttpScheme(),
                targetUrl = ShareUrlHelper.publisherUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareGotoSite(detailInfo: GotoSiteDetailSection): ShareContent {
            // Only this method passes miniAppPath, so only go-to-site shares can also open a
            // mini-app page.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.gotoSiteUrl(detailInfo),
                miniAppPath = if (detailInfo.is_program == 1) {
                    // This branch is taken only when is_program equals exactly 1. For example, id
                    // 5 and aid 9 give the path
                    // pages/detailList/detailList?id=5&aid=9&origin=share, with the bean's thumb
                    // as the card image.
                    WechatMiniAppInfo(
                        miniAppId = "YOUR_WECHAT_MINI_PROGRAM_ID",
                        path = "pages/detailList/detailList?id=${detailInfo.id}&aid=${detailInfo.aid}&origin=share",
                        thumb = detailInfo.thumb
                    )
                } else {
                    // Any other is_program value, including 0, sends no mini-app target. The share
                    // then carries only the gotoSiteUrl web link.
                    null
                }
            )
        }

        @JvmStatic
        fun shareTalkerDetail(detailInfo: TalkerDetailSectionBean): ShareContent {
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.talkerDetailUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareTalker(detailInfo: Talker): ShareContent {
            // Talker shares use name, info and icon rather than title, summary and cover.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.name}",
                description = detailInfo.info,
                preview = detailInfo.icon.withHttpScheme(),
                targetUrl = ShareUrlHelper.talkerUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareLiveDetail(detailInfo: LiveDetailInfo, liveAlbum: LiveAlbum?): ShareContent {
            // liveAlbum may be null and is only forwarded to liveDetailUrl. There it adds an
            // album_id parameter, so the title, text and image always come from detailInfo.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.liveDetailUrl(detailInfo, liveAlbum)
            )
        }

        @JvmStatic
        fun shareLiveSpeech(detailInfo: LiveSpeechInfo): ShareContent {
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.liveSpeechUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareTikTokVideo(detailInfo: TikTokVideoInfo): ShareContent {
            // The link has the same page shape as a talker detail share. A video and a talker
            // detail with equal ids therefore get the same URL.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.tikTokVideoUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareVideoDetail(detailInfo: VideoDetailInfo): ShareContent {
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.videoDetailUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareSendTicket(detailInfo: SendTicket): ShareContent {
            // sendTicketUrl returns the ticket's own targetUrl, so this method adds no base URL or
            // appversion query.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.description,
                preview = detailInfo.preview.withHttpScheme(),
                targetUrl = ShareUrlHelper.sendTicketUrl(detailInfo)
            )
        }

        @JvmStatic
        fun shareGotoSiteTicket(detailInfo: GotoSiteDetailSection): ShareContent {
            // Every field comes from the nullable send_ticket. When it is null, the title is only
            // the prefix because of orEmpty, and the description, preview and link are all null.
            // The preview and link are used exactly as stored.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.send_ticket?.share_title.orEmpty()}",
                description = detailInfo.send_ticket?.share_summary,
                preview = detailInfo.send_ticket?.share_cover,
                targetUrl = detailInfo.send_ticket?.share_url,
            )
        }

        @JvmStatic
        fun shareRoadshow(detailInfo: LiveSpeechInfo): ShareContent {
            // This method takes the same bean type and text fields as shareLiveSpeech. Only the
            // link differs, pointing at the roadshow collection page instead of the speech page.
            return ShareContent.createWithMiniApp(
                title = "【示例讲座】${detailInfo.title}",
                description = detailInfo.summary,
                preview = detailInfo.cover.withHttpScheme(),
                targetUrl = ShareUrlHelper.roadshowCollectionUrl(detailInfo)
            )
        }
    }
}
