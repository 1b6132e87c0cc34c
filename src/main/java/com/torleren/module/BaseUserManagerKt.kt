/*
 * Extends the base user manager with coroutine-based account operations: reading VIP membership,
 * re-syncing the logged-in user from the account endpoint, and pushing profile edits. Each
 * operation starts from userHolder.currentUser, and the sync and profile paths return
 * openLoginGateway() when nobody is logged in. Successful responses are written back through
 * userHolder or saveUser so the cached user follows the server. A profile update sends one IO
 * request per changed field in parallel, awaits them in a fixed order, and saves a merged copy of
 * the user only when every started request succeeded.
 */
package com.torleren.module

import android.content.Context
import android.net.Uri
import androidx.annotation.CheckResult
import com.torleren.bean.result.LocalResult
import com.torleren.bean.user.User
import com.torleren.bean.vip.VipMemberUserInfoBean
import com.torleren.retrofitUtil.RequestBodies
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.retrofitUtil.awaitResult
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.retrofitUtil.NetApiUtil
import com.torleren.retrofitUtil.awaitToLocalResult
import com.torleren.retrofitUtil.showRequestError
import com.torleren.util.kotlin.coroutines.MainCoroutineScope
import download.DownloadStateHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseUserManagerKt : BaseUserManager() {

    /**
     * Only a Success result is cached via updateVipMemberInfo; any other result returns a
     * default-constructed bean, so callers see a failure the same way as empty membership.
     */
    suspend fun fetchVipMemberInfo(): VipMemberUserInfoBean {
        return vipApi.getMemberInfo().awaitToLocalResult().let {
            if (it is LocalResult.Success) {
                userHolder.updateVipMemberInfo(it.content)
                it.content
            } else {
                VipMemberUserInfoBean()
            }
        }
    }

    open fun refreshUserInfo(context: Context?) {
        userHolder.currentUser ?: return
        // Fire-and-forget: the sync result is dropped, so errors are not reported to the caller.
        MainCoroutineScope.launch {
            syncLoggedUser()
        }
    }

    suspend fun syncLoggedUser(): LocalResult<User> {
        userHolder.currentUser ?: return openLoginGateway()
        // The network result is returned unchanged; updating the local user is only a side effect
        // inside also.
        return userApi.getAccountInfo().awaitToLocalResult().also { result ->
            if (result is LocalResult.Success) {
                result.content.let { netUser ->
                    // the logged user is read again after the request
                    val localUser = userHolder.currentUser?.apply {
                        username = netUser.username
                        headimgurl = netUser.headimgurl
                        signature = netUser.signature
                        sex = netUser.sex
                        province = netUser.province
                        city = netUser.city
                        mobile = netUser.mobile
                        vipstatus = netUser.vipstatus
                    }
                    saveUser(localUser)
                }
            }
        }
    }

    /**
     * 认证后更新用户资料
     */
    @CheckResult
    suspend fun updateUserProfile(
        context: Context,
        uploadUser: User,
        headUri: Uri?
    ): LocalResult<User> {
        // This snapshot is the baseline for every "changed?" check below and the base of the final
        // copy.
        val loggedUser = userHolder.currentUser ?: return openLoginGateway()
        return withContext(Dispatchers.Main) {
            // The avatar is uploaded only when isDownloaded accepts the URI; otherwise it is
            // ignored, and if nothing else changed the call ends with the "no update" error.
            val headImageDeferred = headUri?.takeIf {
                DownloadStateHub.isDownloaded(context, it)
            }?.let { headImageUri ->
                async(Dispatchers.IO) {
                    val headImageCall =
                        userApi.uploadHeadImg(RequestBodies.createPartFromUri(context, "headimg", headImageUri))
                    // Exceptions are handled here and turned into null, which the check at the
                    // await step counts as a failure.
                    try {
                        headImageCall.awaitResult().also {
                            showRequestError(it, context)
                        }
                    } catch (e: Exception) {
                        NetApiUtil.handleError(context, e)
                        null
                    }
                }.apply {
                    start()
                }
            }
            // Rule shared by name, sex and signature: a null or empty value means "keep current",
            // and a value equal to the logged user's sends no request.
            val userNameDeferred = if (uploadUser.username.isNullOrEmpty() || uploadUser.username == loggedUser.username) {
                null
            } else {
                async(Dispatchers.IO) {
                    userApi.modifyNickname(uploadUser.username).awaitSuccess()
                }.apply {
                    start()
                }
            }
            val sexDeferred = if (uploadUser.sex.isNullOrEmpty() || uploadUser.sex == loggedUser.sex) {
                null
            } else {
                async(Dispatchers.IO) {
                    userApi.modifySex(uploadUser.sex).awaitSuccess()
                }.apply {
                    start()
                }
            }
            val signatureDeferred =
                if (uploadUser.signature.isNullOrEmpty() || uploadUser.signature == loggedUser.signature) {
                    null
                } else {
                    async(Dispatchers.IO) {
                        userApi.modifySignature(uploadUser.signature).awaitSuccess()
                    }.apply {
                        start()
                    }
                }
            // One request covers both parts; the part not supplied is filled from loggedUser and
            // the two are joined with a space, e.g. new province "P2", empty city, stored city
            // "C1" sends "P2 C1".
            val areaDeferred = if ((uploadUser.province.isNullOrEmpty() || uploadUser.province == loggedUser.province)
                && (uploadUser.city.isNullOrEmpty() || uploadUser.city == loggedUser.city)
            ) {
                null
            } else {
                async(Dispatchers.IO) {
                    userApi.modifyArea(
                        (uploadUser.province.takeUnless { it.isNullOrEmpty() } ?: loggedUser.province).orEmpty() + " " +
                            (uploadUser.city.takeUnless { it.isNullOrEmpty() } ?: loggedUser.city).orEmpty()
                    ).awaitSuccess()
                }.apply {
                    start()
                }
            }
            // Reached when no field differs and no avatar was accepted.
            if (headImageDeferred == null && userNameDeferred == null && signatureDeferred == null && sexDeferred == null && areaDeferred == null) {
                LocalResult.Error(IllegalArgumentException("用户没有更新资料"))
            } else {
                // Results are awaited in order avatar, name, sex, signature, area, and the first
                // failure returns. Requests that already succeeded stay applied on the server, and
                // withContext still waits for the remaining children to finish before returning.
                if (headImageDeferred != null && headImageDeferred.await()?.requestSuccess() != true) {
                    return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
                }
                userNameDeferred?.await()?.takeUnless { it }?.let {
                    return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
                }
                sexDeferred?.await()?.takeUnless { it }?.let {
                    return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
                }
                signatureDeferred?.await()?.takeUnless { it }?.let {
                    return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
                }
                areaDeferred?.await()?.takeUnless { it }?.let {
                    return@withContext LocalResult.Error(RuntimeException("更新用户资料失败"))
                }
                // getCompleted cannot throw here because the avatar deferred was awaited above.
                // The new headimgurl is the upload's returned content, and the other fields follow
                // the same empty-means-keep rule.
                loggedUser.copy(
                    username = uploadUser.username.takeUnless { it.isNullOrEmpty() } ?: loggedUser.username,
                    headimgurl = if (headImageDeferred == null) loggedUser.headimgurl else headImageDeferred.getCompleted()?.content,
                    signature = uploadUser.signature.takeUnless { it.isNullOrEmpty() } ?: loggedUser.signature,
                    sex = uploadUser.sex.takeUnless { it.isNullOrEmpty() } ?: loggedUser.sex,
                    province = uploadUser.province.takeUnless { it.isNullOrEmpty() } ?: loggedUser.province,
                    city = uploadUser.city.takeUnless { it.isNullOrEmpty() } ?: loggedUser.city
                ).let {
                    // Saved only after every started request reported success.
                    saveUser(it)
                    LocalResult.Success(it)
                }
            }
        }
    }
}
