/*
 * Declares the Retrofit endpoints for the app's content screens: courses, live streams, talkers,
 * videos, search, notices, launch data and order creation. Each one decodes the server's NetResult
 * envelope around a bean type. Methods returning Call must be executed or enqueued by the caller.
 * Methods returning ApiObservable need a call adapter for that type registered on the Retrofit
 * instance. Paths without a leading slash resolve under the base URL's path, and paths with one
 * resolve from the host root. Several paths serve paired methods told apart by HTTP verb or a
 * fixed query, such as notice/comment, notice/announcement and notice/count.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.Notification
import com.torleren.bean.NotifyBadge
import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseCategory
import com.torleren.bean.course.LimitedTimeFreeCourse
import com.torleren.bean.growth.UserCenterGrowth
import com.torleren.bean.launcher.AuditMode
import com.torleren.bean.launcher.InitQuestion
import com.torleren.bean.launcher.LauncherWrapper
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.liveTopic.LiveCategory
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseSectionList
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.result.NetResult
import com.torleren.bean.search.SearchCommend
import com.torleren.bean.search.SearchResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.talker.TalkerCategory
import com.torleren.bean.talker.TalkerDetailBean
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.talker.TalkersMap
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.user.Talker
import com.torleren.bean.userLive.TradeRecord
import com.torleren.bean.userLive.UserWallet
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.MyGridVideos
import com.torleren.bean.video.NotifyComment
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.bean.video.VideoCommentInfo
import reactive.ApiObservable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * This interface carries ServerType.API_URL in its ServerInfo annotation, while the nested
 * HuaweiPayApi below carries GATEWAY_API_URL, so the two are annotated separately.
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface MainApi {

	/**
	 * 删除评论通知
	 */
	@FormUrlEncoded
	@POST("notice/comment")
	fun deleteNotifyComments(@Field("delete") delete: String): ApiObservable<NetResult<Any>>

	@GET("user/myWallet")
	fun getUserWallet(): Call<NetResult<UserWallet>>

	/**
	 * The category type is sent as a string query value; for example getCourseCategories("1")
	 * builds course/indexType?type=1.
	 */
	@GET("course/indexType")
	fun getCourseCategories(@Query("type") type: String): Call<NetResult<List<CourseCategory>>>

	/**
	 * The special's id and the page number go out as query values; for example id 7 and page 2
	 * give Discover/specialOld?id=7&page=2.
	 */
	@GET("Discover/specialOld")
	fun getSpecialOld(@Query("id") specialId: Int, @Query("page") page: Int): Call<NetResult<SpecialInfo>>

	/**
	 * The leading slash makes this resolve from the host root, and all four Int parameters are
	 * non-null, so every request carries page, size, one_column and two_column.
	 */
	@GET("/talker/getTalkerByCategory")
	fun getTalkersByCategory(@Query("page") page: Int, @Query("size") size: Int, @Query("one_column") one_column: Int, @Query("two_column") two_column: Int): Call<NetResult<List<Talker>>>

	/**
	 * Returns ApiObservable rather than Call, and the data inside NetResult is decoded as a plain
	 * String.
	 */
	@GET("video/like")
	fun likeVideo(@Query("video_id") videoId: Int): ApiObservable<NetResult<String>>

	/**
	 *获取个人成长值信息
	 */
	@GET("/user/personalCenter")
	fun getPersonalCenterGrowth(): Call<NetResult<UserCenterGrowth>>

	/**
	 * Takes no query parameters; the recommended videos come back wrapped in a single MyGridVideos
	 * object rather than a list.
	 */
	@GET("video/videoRecommended")
	fun getRecommendedVideos(): Call<NetResult<MyGridVideos>>

	/**数据上报*/
	@FormUrlEncoded
	@POST("launch/launchCensus")
	fun reportLaunchCensus(@Field("id") id: Int): Call<NetResult<Any>>

	/**
	 * hotKeyId and searchKey are nullable, and Retrofit omits a query parameter whose value is
	 * null; for example searchHome(1, null, "abc", 2) requests
	 * misc/homeSearch?type=1&searchkey=abc&page=2 with no hk_id.
	 */
	@GET("misc/homeSearch")
	fun searchHome(@Query("type") type: Int, @Query("hk_id") hotKeyId: String?, @Query("searchkey") searchKey: String?, @Query("page") page: Int): Call<NetResult<SearchResult>>

	/**
	 * pay_type=weixin is fixed in the path while id and other travel as form fields in the body;
	 * createAlipayOrder posts to the same endpoint with pay_type=alipay and expects
	 * PayPretreatment<String> instead of WeixinPayInfo.
	 */
	@FormUrlEncoded
	@POST("neworder/unifiedOrder?pay_type=weixin")
	fun createWeixinOrder(@Field("id") id: String, @Field("other") other: String): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

	/**
	 * 各校区信息
	 */
	@GET("activity/sceneAll")
	fun getAllScenes(@Query("page") page: Int): Call<NetResult<List<ThumbSpeechSectionBean>>>

	/**
	 * The Kotlin parameter id is sent under the query key vid.
	 */
	@GET("video/goldenSentenceDetails")
	fun getGoldenSentenceDetails(@Query("vid") id: Int): Call<NetResult<TikTokVideoInfo>>

	/**
	 * Unlike getAllScenes it takes no page, so it returns one unpaged list of the same
	 * ThumbSpeechSectionBean type.
	 */
	@GET("activity/indexScene")
	fun getIndexScenes(): Call<NetResult<List<ThumbSpeechSectionBean>>>

	/**
	 * 获取最新公告信息
	 */
	@GET("notice/announcement")
	fun getAnnouncements(@Query("page") page: Int): ApiObservable<NetResult<List<Notification>>>

	/**
	 * 获取评论通知
	 */
	@GET("notice/comment")
	fun getNotifyComments(@Query("page") page: Int): ApiObservable<NetResult<List<NotifyComment>>>

	/**
	 * All three Int queries are required; for example catId 3, page 1 and liveStatus 0 give
	 * /live/list?cat_id=3&page=1&live_status=0, resolved from the host root.
	 */
	@GET("/live/list")
	fun getLiveList(@Query("cat_id") catId: Int, @Query("page") page: Int, @Query("live_status") liveStatus: Int): ApiObservable<NetResult<List<LiveDetailInfo>>>

	/**
	 * Marked deprecated, so Kotlin callers get a warning. It fixes type=2 in the URL, while
	 * submitScoreFeedback posts to the same Comment/feedback path with type=1 and score fields.
	 */
	@Deprecated("")
	@FormUrlEncoded
	@POST("Comment/feedback?type=2")
	fun submitEmailFeedback(@Field("email") email: String, @Field("content") content: String): ApiObservable<NetResult<Any>>

	/**
	 * 删除公告信息
	 */
	@FormUrlEncoded
	@POST("notice/announcement")
	fun deleteAnnouncements(@Field("delete") deleteBroadcastIds: String, @Field("delete_message") deleteMessageIds: String): ApiObservable<NetResult<Any>>

	/**
	 *
	 * 获取当前系统中直播专辑
	 */
	@GET("/live/album")
	fun getLiveAlbums(@Query("page") page: Int): ApiObservable<NetResult<List<LiveAlbum>>>

	/**
	 * 获取直播列表
	 * @param page 页码
	 */
	@GET("/live/activity_list")
	fun getLiveActivities(@Query("one_column") one_column: Int, @Query("page") page: Int): ApiObservable<NetResult<List<LiveDetailInfo>>>

	/**
	 *获取直播专辑详情
	 */
	@GET("/live/albumDetail")
	fun getLiveAlbumDetail(@Query("id") id: Int, @Query("page") page: Int): ApiObservable<NetResult<LiveAlbum>>

	/**
	 * 根据id获取直播首页更多数据
	 * @param id id
	 * @param page 页码
	 */
	@GET("/live/moreData")
	fun getLiveMoreData(@Query("id") id: Int, @Query("tpl_id") tplId: Int, @Query("page") page: Int): ApiObservable<NetResult<List<MainSectionBean>>>

	/**
	 * 获取所有直播的标签列表
	 */
	@GET("/live/labelList")
	fun getLiveLabelList(@Query("label") id: Int, @Query("page") page: Int, @Query("limit") limit: Int): ApiObservable<NetResult<List<MainSectionBean>>>

	/**
	 * 获取所有直播间的分类
	 */
	@GET("/classify/config_list")
	fun getLiveCategories(): Call<NetResult<List<LiveCategory>>>

	/**
	 * Sends aid as the only query to Activity/isLuckDraw and decodes a single
	 * LiveLotteryQuestionnaire.
	 */
	@GET("Activity/isLuckDraw")
	fun getLuckDraw(@Query("aid") aid: Int): Call<NetResult<LiveLotteryQuestionnaire>>

	/**
	 * Paged by page only; this method sends no size or limit.
	 */
	@GET("liveOrder/tradeRecord")
	fun getTradeRecords(@Query("page") page: Int): ApiObservable<NetResult<List<TradeRecord>>>

	/**
	 * The three scores are Int form fields sent alongside content, and type=1 in the URL separates
	 * this from submitEmailFeedback's type=2.
	 */
	@Deprecated("")
	@FormUrlEncoded
	@POST("Comment/feedback?type=1")
	fun submitScoreFeedback(@Field("content") content: String, @Field("recommend_score") recommendScore: Int, @Field("play_score") playScore: Int, @Field("ue_score") ueScore: Int): ApiObservable<NetResult<Any>>

	/**
	 * 获取云拉的信息
	 */
	@GET("launch/get")
	fun getLauncher(): Call<NetResult<LauncherWrapper>>

	/**
	 * 获取审核状态
	 */
	@GET("/user/getAuditMode")
	fun getAuditMode(): Call<NetResult<AuditMode>>

	/**
	 * 设置审核状态
	 */
	@FormUrlEncoded
	@POST("/user/setAuditMode")
	fun setAuditMode(@Field("status") status: Int): Call<NetResult<Boolean>>

	/**
	 * 获取起始问题部分
	 */
	@GET("launch/gatherHobbies")
	fun getInitQuestions(): Call<NetResult<InitQuestion>>

	/**
	 * 上传问题
	 */
	@FormUrlEncoded
	@POST("launch/userNetwork")
	fun reportUserNetwork(@Field("content") answer: String): Call<NetResult<Any>>

	/**
	 * 清空活动数量
	 */
	@GET("notice/count?clean=1")
	fun cleanNoticeCount(): ApiObservable<NetResult<Any>>

	/**
	 * Uses the same notice/count path as cleanNoticeCount but without the fixed clean=1 query. It
	 * returns a Call that decodes a NotifyBadge.
	 */
	@GET("notice/count")
	fun getNotifyBadge(): Call<NetResult<NotifyBadge>>

	/**
	 *获取明星老师信息
	 */
	@FormUrlEncoded
	@POST("Index/talkerDetail")
	fun getTalkerDetail(@Field("id") id: Int): Call<NetResult<TalkerDetailBean>>

	/**
	 * 关注明星评论
	 */
	@FormUrlEncoded
	@POST("/talker/follow")
	fun followTalker(@Field("talker_id") id: Int, @Field("status") status: Int): Call<NetResult<Boolean>>

	/**
	 * 获取明星评论的信息
	 */
	@GET("/talker/recommendList")
	fun getRecommendedTalkers(@Query("page") page: Int, @Query("size") size: Int): Call<NetResult<List<Talker>>>

	/**
	 * 获取评论数据
	 */
	@GET("comment/get")
	fun getVideoComments(@Query("video_id") videoId: Int, @Query("page") page: Int): ApiObservable<NetResult<VideoCommentInfo>>

	/**
	 * 添加视频评论
	 */
	@GET("comment/add")
	fun addComment(@Query("video_id") videoId: Int, @Query("content") content: String): ApiObservable<NetResult<String>>

	/**
	 * 获取点赞过的金句短视频列表
	 */
	@GET("video/soundbite")
	fun getSoundbites(@Query("page") page: Int): ApiObservable<NetResult<List<TikTokVideoInfo>>>

	/**
	 * 获取用户关注的老师列表
	 */
	@GET("/talker/followList")
	fun getFollowedTalkers(@Query("page") page: Int, @Query("size") size: Int): Call<NetResult<List<Talker>>>

	/**
	 * 获取最新专题数据
	 */
	@GET("discover/special")
	fun getSpecials(@Query("page") page: Int): Call<NetResult<List<SpecialInfo>>>

	/**
	 * 获取首页课程数据
	 */
	@FormUrlEncoded
	@POST("Course/courseList")
	fun getCourseSections(@Field("cat_id") catId: Int, @Field("page") page: Int): Call<NetResult<CourseSectionList>>

	/**
	 * 瀑布流方式获取课程列表
	 */
	@GET("course/courseWaterfal")
	fun getCourseWaterfall(@Query("page") page: Int, @Query("limit") limit: Int): Call<NetResult<List<CourseSection>>>

	/**
	 * 限时免费课程
	 */
	@GET("course/getCourseGratis")
	fun getLimitedTimeFreeCourse(): Call<NetResult<LimitedTimeFreeCourse>>

	/**
	 * 获取限时免费课程的推荐
	 */
	@GET("/course/getCourseGratisRecommend")
	fun getGratisRecommendCourses(): Call<NetResult<List<Course>>>

	/**
	 * 获取明星老师课程
	 */
	@FormUrlEncoded
	@POST("course/talkerCourseList")
	fun getTalkerCourses(@Field("id") id: Int): Call<NetResult<List<TalkerDetailSectionBean>>>

	/**
	 * 获取明星老师的分类信息
	 */
	@GET("/talker/getAllCategory")
	fun getTalkerCategories(): Call<NetResult<List<TalkerCategory>>>

	/**
	 * 获取明星老师的分类信息
	 */
	@GET("/talker/talkermapV9")
	fun getTalkersMap(): Call<NetResult<TalkersMap<Char>>>

	/**
	 * 点赞视频
	 */
	@GET("video/like")
	fun unlikeVideo(@Query("video_id") videoId: Int): ApiObservable<NetResult<String>>

	/**
	 * 获取更多可能
	 */
	@GET("misc/morePossibility")
	fun getMorePossibilities(): Call<NetResult<SearchResult>>

	/**
	 * id is the only query, and the result is a list of the same TikTokVideoInfo type that
	 * getGoldenSentenceDetails returns singly.
	 */
	@GET("activity/goldVerse")
	fun getGoldenVerses(@Query("id") id: Int): Call<NetResult<List<TikTokVideoInfo>>>

	/**
	 * 获取搜索热词
	 */
	@GET("misc/hitsKeyword")
	fun getHotKeywords(): Call<NetResult<List<SearchCommend>>>

	/**
	 * The blank line after the annotations does not detach them, so this is still a form-encoded
	 * POST with pay_type=alipay fixed in the URL and id and other in the body.
	 */
	@FormUrlEncoded
	@POST("neworder/unifiedOrder?pay_type=alipay")

	fun createAlipayOrder(@Field("id") id: String, @Field("other") other: String): Call<NetResult<PayPretreatment<String>>>

	/**
	 * 获取推荐课程列表
	 */
	@GET("course/recommendCourse")
	fun getRecommendedCourses(): Call<NetResult<List<CourseSection>>>

	/**
	 * Posts id as a form field rather than a query, unlike getSpeechDetails and
	 * getRoadshowDetails, which GET their ids.
	 */
	@FormUrlEncoded
	@POST("activity/sceneDetail")
	fun getSceneDetail(@Field("id") id: Int): Call<NetResult<GotoSiteDetailSection>>

	/**
	 * 获取课程信息
	 */
	@GET("course/indexNew")
	fun getCourseIndex(): Call<NetResult<CourseBean>>

	/**
	 * Decodes LiveSpeechInfo, the same type getRoadshowDetails reads from a different endpoint.
	 */
	@GET("activity/speechDetails")
	fun getSpeechDetails(@Query("id") id: Int): Call<NetResult<LiveSpeechInfo>>

	/**
	 * The parameter named id goes out under the query key collect_id.
	 */
	@GET("road-show/roadshowCollectionDetails")
	fun getRoadshowDetails(@Query("collect_id") id: Int): Call<NetResult<LiveSpeechInfo>>

	/**
	 * This is a nested Kotlin interface, so it is independent of any MainApi instance and needs
	 * its own Retrofit proxy. Its ServerInfo names GATEWAY_API_URL, and its leading-slash path
	 * resolves from that host's root. verifyPurchase sends purchase_token under the form key
	 * purchase_data.
	 */
	@ServerInfo(serverInfo = ServerType.GATEWAY_API_URL)
	interface HuaweiPayApi {

		/**
		 * 校验应用内的购买验证信息是否正确
		 */
		@FormUrlEncoded
		@POST("/huaweipayhttp/huawei_pay/huawei_ke_zhi_pay")
		fun verifyPurchase(@Field("purchase_data") purchase_token: String): Call<NetResult<Boolean>>

	}
}
