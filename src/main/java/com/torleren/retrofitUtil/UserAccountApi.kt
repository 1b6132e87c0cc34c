/*
 * Declares the Retrofit endpoints for sign-in, verification codes, registration, password and
 * phone changes, profile edits, avatar upload and account removal, each decoding a NetResult
 * envelope. Requests take three shapes: GET with query values, where checkUser and
 * loginWithPhoneCode put their codes in the URL; form-encoded POST; and a multipart POST for the
 * avatar. The nullable profile fields, and thirdPartyLogin's openid and access_token, are left out
 * when null, since Retrofit skips null query and field values. user/reBindMobile serves two
 * methods: one posts only checkPhoneNumber, the other adds mobile, code_id and code.
 * User/newThirdLogin likewise has a fixed-key variant and a QueryMap variant.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.result.NetResult
import com.torleren.bean.user.RemoveAccountDetailModel
import com.torleren.bean.user.RemoveAccountModel
import com.torleren.bean.user.User
import okhttp3.MultipartBody
import reactive.ApiObservable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 用户相关的api，或者需要携带token的api
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface UserAccountApi {

	/**
	 * Hits /user/logoff and decodes one RemoveAccountDetailModel through ApiObservable, while
	 * getAccountRemovalList below reads /user/logoffDetail as a list through Call.
	 */
	@GET("/user/logoff")
	fun getAccountRemovalDetail(): ApiObservable<NetResult<RemoveAccountDetailModel>>

	/**
	 * Returns Call rather than ApiObservable, so callers run it themselves with execute or
	 * enqueue.
	 */
	@GET("/user/logoffDetail")
	fun getAccountRemovalList(): Call<NetResult<List<RemoveAccountModel>>>

	/**
	 * 检测用户登录
	 * 登录成功会返回user对象
	 */
	@GET("User/checkUser")
	fun checkUser(
		/**获取第三方类型从1-8，默认手机验证码为0  1->qq 3->wechat  7->weibo**/
		@Query("type") platformType: Int,
		/**第三方平台的健*/
		@Query("uid") uid: String,
		@Query("phone") phone: String,
		@Query("code") code: String): ApiObservable<NetResult<User>>

	/**
	 * 获取手机登录验证码
	 */
	@GET("user/phoneCode")
	fun sendPhoneCode(@Query("mobile") mobile: String): ApiObservable<NetResult<Any>>

	/**
	 * 手机验证码登录
	 */
	@GET("user/phoneLogin")
	fun loginWithPhoneCode(@Query("mobile") mobile: String, @Query("code") code: String): ApiObservable<NetResult<User>>

	/**
	 * 手机号密码登录
	 */
	@FormUrlEncoded
	@POST("User/login")
	fun loginWithPassword(@Field("mobile") mobile: String, @Field("password") password: String): ApiObservable<NetResult<User>>

	/**
	 * 手机验证码验证
	 */
	@GET("user/checkCaptcha")
	fun checkCaptcha(@Query("code_id") codeId: String, @Query("code") code: String): ApiObservable<NetResult<Any>>

	/**
	 * 获取手机验证码，无需登录
	 */
	@Deprecated("")
	@GET("User/checkCode")
	fun checkCodeLegacy(@Query("mobile") mobile: String): ApiObservable<NetResult<String>>

	/**
	 * 注册用户
	 *
	 * @param mobile 为手机号 必须
	 * @param password 为原始密码 必须
	 * @param codeId 为手机验证码获取返回的code_id 必须
	 * @param code 为手机验证码 必须
	 */
	@POST("User/register")
	@FormUrlEncoded
	fun registerUser(@Field("mobile") mobile: String,
		@Field("password") password: String,
		@Field("code_id") codeId: String,
		@Field("code") code: String): ApiObservable<NetResult<User>>

	/**
	 * 修改密码
	 * @param mobile 为手机号 必须
	 * @param codeId 为手机验证码获取返回的code_id 必须
	 * @param code 为手机验证码 必须
	 * @param newPwd 为新密码
	 * @param newPwd2 为验证新密码
	 */
	@POST("user/modifyPassword")
	@FormUrlEncoded
	fun modifyPassword(@Field("mobile") mobile: String,
		@Field("code_id") codeId: String,
		@Field("code") code: String,
		@Field("newpwd") newPwd: String,
		@Field("newpwd2") newPwd2: String): ApiObservable<NetResult<Any>>


	/**
	 * 绑定手机号
	 */
	@FormUrlEncoded
	@POST("user/bindMobile")
	fun bindMobile(@Field("mobile") mobile: String, @Field("code_id") codeId: String, @Field("code") code: String): ApiObservable<NetResult<String>>

	/**
	 * 更换手机号
	 */
	@POST("user/reBindMobile")
	@FormUrlEncoded
	fun checkRebindPhone(@Field("checkPhoneNumber") mobile: String): ApiObservable<NetResult<Any>>


	/**
	 * 更换手机号
	 */
	@POST("user/reBindMobile")
	@FormUrlEncoded
	fun rebindMobile(@Field("checkPhoneNumber") checkPhoneNumber: String,
		@Field("mobile") mobile: String,
		@Field("code_id") codeId: String,
		@Field("code") code: String): ApiObservable<NetResult<String>>

	/**
	 * 上传头像
	 *
	 */
	@POST("User/uploadImg")
	@Multipart
	fun uploadHeadImg(@Part headImg: MultipartBody.Part): Call<NetResult<String>>

	/**
	 * 第三方登录信息同步
	 *@param type 获取第三方类型从1-8，默认手机验证码为0  1->qq 3->wechat  7->weibo
	 *@param openid  第三方的key 必须
	 *@param accessToken 微信授权码 必须
	 */
	@GET("User/newThirdLogin")
	fun thirdPartyLogin(@Query("type") type: Int,
		@Query("openid") openid: String?,
		@Query("access_token") accessToken: String?): Call<NetResult<User>>

	/**
	 * 第三方登录信息同步
	 *@param type 获取第三方类型从1-8，默认手机验证码为0  1->qq 3->wechat  7->weibo
	 *@param query  第三方的key 必须
	 */
	@GET("User/newThirdLogin")
	fun thirdPartyLoginWithMap(@Query("type") type: Int,
		@QueryMap query: Map<String, String>): Call<NetResult<User>>

	/**
	 * 获取用户信息
	 */
	@GET("user/accountInfo")
	fun getAccountInfo(): Call<NetResult<User>>

	/** 更新个性签名 */
	@POST("User/modifySignature")
	@FormUrlEncoded
	fun modifySignature(@Field("signature") signature: String?): Call<NetResult<String>>

	/** 修改昵称*/
	@POST("User/modifyNickname")
	@FormUrlEncoded
	fun modifyNickname(@Field("username") username: String?): Call<NetResult<String>>

	/** 更新性别 */
	@POST("User/modifySex")
	@FormUrlEncoded
	fun modifySex(@Field("sex") sex: String?): Call<NetResult<String>>

	/** 更新地区*/
	@POST("User/modifyArea")
	@FormUrlEncoded
	fun modifyArea(@Field("area") area: String?): Call<NetResult<String>>

	/**
	 * Holds six compile-time Int constants, 1 to 5 and 7 with no 6, reachable as
	 * UserAccountApi.ONE and so on. ONE, THREE and SEVEN match the codes 1, 3 and 7 listed for
	 * platformType in checkUser's KDoc. No method here takes them as a typed parameter; callers
	 * pass the raw Int.
	 */
	companion object {
		/**第三方类型*/
		const val ONE = 1
		// TWO, FOUR and FIVE have no platform listed in checkUser's KDoc; only their values are
		// fixed here.
		const val TWO = 2
		const val THREE = 3
		const val FOUR = 4
		const val FIVE = 5
		const val SEVEN = 7
	}
}
