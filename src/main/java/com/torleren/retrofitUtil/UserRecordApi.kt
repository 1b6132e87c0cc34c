/*
 * Declares the Retrofit endpoints for a user's own records: watch history, favorites, bought
 * videos and courses, coupons, orders, comments, growth data and launch-source reporting.
 * User/history is shared by three methods told apart by verb and keys. A GET with page and
 * pageSize lists history, a GET with video_id checks one video, and a form POST with video_id adds
 * one. reportLaunchSource and addCourseItem return Call<Void>, so any response body is discarded.
 * Paged methods send their size under size, pageSize or limit depending on the endpoint.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.course.Course
import com.torleren.bean.growth.GrowthHistory
import com.torleren.bean.growth.NetList
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.TicketOrder
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.bean.video.BoughtVideoInfo
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.bean.video.VideoDetailInfo
import reactive.ApiObservable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 记录相关api
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface UserRecordApi {

	/**
	 * 上报推广来源的渠道信息和入口信息
	 */
	@FormUrlEncoded
	@POST("/launch/source")
	fun reportLaunchSource(@Field("uid") uid: Int?,
						   @Field("vid") vid: Int,
						   @Field("duration") duration: Int,
						   @Field("currentPageName") currentPageName: String,
						   @Field("previousPageName") previousName: String?,
						   @Field("previousShownContent") previousShownContent: String?): Call<Void>

	/**
	 * 我的成长值相关的信息获取
	 */
	@GET("/user/watchSecondaryPage")
	fun getGrowthHistory(@Query("type") type: Int): Call<NetResult<GrowthHistory>>

	/**
	 * 根据兑换码激活
	 */
	@FormUrlEncoded
	@POST("course/getCourseByCode")
	fun getCourseByCode(@Field("code") code: String): ApiObservable<NetResult<Any>>

	/**
	 * 获取分享链接
	 */
	@GET("user/share")
	fun getShareLink(@Query("video_id") videoId: Int, @Query("channel") channel: String): ApiObservable<NetResult<String>>

	/**
	 * The page size goes out under the key size, whereas getVideoHistory and getFavoriteVideos
	 * send pageSize.
	 */
	@GET("video/buyVideoList")
	fun getBoughtVideos(@Query("page") page: Int, @Query("size") pageSize: Int): Call<NetResult<List<BoughtVideoInfo>>>

	/**
	 * 获取视频播放记录
	 */
	@GET("User/history")
	fun getVideoHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiObservable<NetResult<List<VideoDetailInfo>>>

	/**
	 * 添加视频播放计入
	 */
	@FormUrlEncoded
	@POST("User/history")
	fun addVideoHistory(@Field("video_id") videoId: Int): ApiObservable<NetResult<Any>>

	/**
	 * Uses the same path and verb as getVideoHistory; only the query keys differ, with video_id
	 * here instead of page and pageSize.
	 */
	@GET("User/history")
	fun checkVideoHistory(@Query("video_id") videoId: Int): Call<NetResult<Any>>

	/**
	 * 删除一条视频播放记录
	 */
	@FormUrlEncoded
	@POST("User/delHistory")
	fun deleteVideoHistory(@Field("video_id") videoId: Int): ApiObservable<NetResult<Any>>

	/**
	 * status is a required Int query; for example page 1 and status 0 give
	 * coupon/couponListNew?page=1&status=0.
	 */
	@GET("coupon/couponListNew")
	fun getCouponList(@Query("page") page: Int, @Query("status") status: Int): Call<NetResult<List<Coupon>>>

	/**
	 * 获取我的视频评论
	 */
	@GET("comment/myComment")
	fun getMyComments(@Query("page") page: Int): ApiObservable<NetResult<List<VideoCommentDetail>>>

	/**
	 * ids is nullable and dropped from the URL when null, so getVideoInfos(1, 20, null) requests
	 * /user/videoInfo?page=1&limit=20. The result comes in a NetList wrapper rather than a plain
	 * List.
	 */
	@GET("/user/videoInfo")
	fun getVideoInfos(@Query("page") page: Int, @Query("limit") limit: Int, @Query("ids") ids: String?): Call<NetResult<NetList<VideoDetailInfo>>>

	/**
	 * The word is posted as a form field, and the returned data is decoded as an IntArray.
	 */
	@FormUrlEncoded
	@POST("coupon/getCouponByWord")
	fun searchCouponByWord(@Field("word") word: String): ApiObservable<NetResult<IntArray>>

	/**
	 * 获取订单列表
	 */
	@GET("order/orderList")
	fun getOrderList(@Query("page") page: Int): ApiObservable<NetResult<List<TicketOrder>>>

	/**
	 * 获取学习记录
	 */
	@GET("course/record")
	fun getCourseRecords(@Query("page") page: Int): ApiObservable<NetResult<List<Course>>>

	/**
	 * 获取已购课程
	 */
	@GET("course/bought")
	fun getBoughtCourses(@Query("page") page: Int): ApiObservable<NetResult<List<Course>>>

	@FormUrlEncoded
	@POST("user/recordGrow")
	fun recordGrowth(@Field("grow") grow: String): Call<NetResult<Any>>

	/**
	 * Has the same shape as getVideoInfos, but for courses: a null ids is left out and the results
	 * come in NetList.
	 */
	@GET("/user/courseInfo")
	fun getCourseInfos(@Query("page") page: Int, @Query("limit") limit: Int, @Query("ids") ids: String?): Call<NetResult<NetList<Course>>>

	/**
	 * price is a Float form field converted to text with toString, so 9.9f goes out as price=9.9.
	 */
	@FormUrlEncoded
	@POST("coupon/useCouponList")
	fun getUsableCoupons(@Field("id") id: Int, @Field("type") type: String, @Field("price") price: Float): Call<NetResult<UsableCoupon>>

	/**
	 * 获取视频的收藏
	 */
	@GET("User/favorite")
	fun getFavoriteVideos(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<NetResult<List<VideoDetailInfo>>>

	/**
	 * 获取课程的收藏
	 */
	@GET("course/favorite")
	fun getFavoriteCourses(@Query("page") page: Int): ApiObservable<NetResult<List<Course>>>

	@FormUrlEncoded
	@POST("user/addCourseItem")
	fun addCourseItem(@Field("cid") cid: Int, @Field("ciid") ciid: Int): Call<Void>

	/**
	 * Builds the same request as getCouponList: GET coupon/couponListNew with page and status.
	 */
	@GET("coupon/couponListNew")
	fun getNewCouponList(@Query("page") page: Int, @Query("status") status: Int): Call<NetResult<List<Coupon>>>

}
