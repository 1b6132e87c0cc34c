/*
 * Turns a Retrofit call of NetResult into a LocalResult and then acts on that result.
 * awaitToLocalResult awaits the response and maps its status code to success, error or a
 * navigation route; it converts network and parsing exceptions into errors with a localized
 * message. handleLocalResult then returns the content, or shows the error, navigates, or starts
 * the intent. The Android Context comes from the calling coroutine's AndroidCoroutineContext, and
 * without it logout and intents are skipped and messages are null.
 */
package com.torleren.retrofitUtil

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.JsonSyntaxException
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.LocalResult
import com.torleren.bean.result.NetResult
import com.torleren.lib_base.R
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.AndroidCoroutineContext
import adapter.ApiException
import com.alibaba.android.arouter.launcher.ARouter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import retrofit2.Call
import retrofit2.await

/**
 *
 * @Description LocalResult相关通用操作
 */
private const val LOCAL_RESULT_TAG = "KW_LocalResult"

/**
 * 包含错误code处理
 * 正确返回[LocalResult.Success]
 */
suspend fun <T : Any> Call<NetResult<T>>.awaitToLocalResult(): LocalResult<T> {
    try {
        return await().let {
            when {
                // 未登录
                it.status == NetResult.NEED_LOGIN -> {
                    // Logout runs only if the coroutine carries an Android Context; the login
                    // route is returned either way.
                    coroutineContext[AndroidCoroutineContext]?.androidContext?.let {
                        AppServiceLocator.userManager.logout(
                            it
                        ) {}
                    }
                    LocalResult.ARouter<T>(ARouter.getInstance().build("/user/loginGateway"))
                }
                // 需要绑定手机
                it.status == NetResult.NEED_BIND_MOBILE -> LocalResult.ARouter<T>(
                    ARouter.getInstance().build(
                        "/user/bindMobile"
                    )
                )
                // Unlike NEED_BIND_MOBILE, this status yields an error rather than a navigation
                // route.
                it.status == NetResult.MAST_BIND_MOBILE -> LocalResult.Error(ApiException(it))
                // 请求成功
                it.status == NetResult.SUCCESS_CODE -> {
                    // A success status with null content is still reported as an error, and a
                    // warning is logged.
                    it.content?.let { LocalResult.Success(it) }
                        ?: LocalResult.Error<T>(ApiException(it)).also {
                            LogDispatcher.warn(
                                LOCAL_RESULT_TAG,
                                "awaitToLocalResult: 空内容"
                            )
                        }
                }
                else -> if (it.message.isNullOrEmpty()) {
                    // Example: status 500 with a null or empty message yields the text
                    // 请求失败，错误代码：500.
                    LocalResult.Error("请求失败，错误代码：${it.status}", ApiException(it))
                } else {
                    LocalResult.Error("请求失败：${it.message}", ApiException(it))
                }
            }
        }
    } catch (e: CancellationException) {
        LogDispatcher.debug(
            LOCAL_RESULT_TAG,
            "awaitToLocalResult: 协程任务被取消 ${coroutineContext[AndroidCoroutineContext]} ${e.message}",
            e
        )
        // Rethrown so that coroutine cancellation propagates; without this catch, the Throwable
        // branch below would turn cancellation into an ordinary error result.
        throw e
    } catch (e: SocketTimeoutException) {
        LogDispatcher.warn(LOCAL_RESULT_TAG, "awaitToLocalResult: 请求超时 ${e.message}", e)
        // Network and parsing failures become errors whose message comes from a string resource.
        // SSL handshake failures share the unknown-host text, and JSONException shares the JSON
        // syntax text.
        return e.errorResult(R.string.toast_SocketTimeoutException)
    } catch (e: UnknownHostException) {
        LogDispatcher.warn(LOCAL_RESULT_TAG, "awaitToLocalResult: 网络错误 ${e.message}", e)
        return e.errorResult(R.string.toast_UnknownHostException)
    } catch (e: SSLHandshakeException) {
        LogDispatcher.warn(LOCAL_RESULT_TAG, "awaitToLocalResult: 网络错误 ${e.message}", e)
        return e.errorResult(R.string.toast_UnknownHostException)
    } catch (e: JsonSyntaxException) {
        LogDispatcher.warn(LOCAL_RESULT_TAG, "awaitToLocalResult: 解析数据失败 ${e.message}", e)
        return e.errorResult(R.string.toast_JsonSyntaxException)
    } catch (e: JSONException) {
        LogDispatcher.warn(LOCAL_RESULT_TAG, "awaitToLocalResult: 解析数据失败 ${e.message}", e)
        return e.errorResult(R.string.toast_JsonSyntaxException)
    } catch (e: Throwable) {
        LogDispatcher.warn(LOCAL_RESULT_TAG, "awaitToLocalResult: ${e.message}", e)
        // Any other exception yields an error with no message, so showError falls back to the
        // exception.
        return LocalResult.Error(e)
    }
}

/**
 * 根据[LocalResult]选择对应的操作
 * 正确返回[LocalResult.Success.content]
 */
suspend fun <T : Any> LocalResult<T>.handleLocalResult(): T? {
    return when (this) {
        is LocalResult.Success -> content
        is LocalResult.Error -> {
            // Error, route and intent results all return null, so callers only get a value on
            // success.
            showErrorInContext()
            null
        }
        is LocalResult.ARouter -> {
            postcard.navigation()
            null
        }
        is LocalResult.AIntent -> {
            startIntentInContext()
            null
        }
    }
}

/**
 * 显示Error
 * 在协程上下文中取出AndroidContext并显示Error
 */
suspend fun <T : Any> LocalResult.Error<T>.showErrorInContext() {
    val context = coroutineContext[AndroidCoroutineContext]?.androidContext
    showError(this, context)
}

/**
 * 显示Error
 */
fun <T : Any> showError(error: LocalResult.Error<T>, context: Context?) {
    val message = error.message
    val exception = error.exception
    // An ApiException whose needToast() is false is not shown at all.
    if (exception is ApiException && !exception.needToast()) return
    // With a null or blank message, ToastUtil.showError builds the text from the exception;
    // otherwise the message itself is toasted.
    if (message == null || message.isBlank())
        ToastUtil.showError(context, exception)
    else
        ToastUtil.showToast(context, message)
}

/**
 * 在协程上下文中取出AndroidContext并开始Intent
 */
suspend fun <T : Any> LocalResult.AIntent<T>.startIntentInContext() {
    coroutineContext[AndroidCoroutineContext]?.androidContext?.startActivity(intent)
}

/**
 * 用协程上下文中的AndroidContext取出提示文字，生成[LocalResult.Error]
 */
suspend fun <T : Any> Throwable.errorResult(@StringRes message: Int): LocalResult.Error<T> {
    // Without an AndroidCoroutineContext the message is null, so the error is later shown from the
    // exception.
    return LocalResult.Error(
        coroutineContext[AndroidCoroutineContext]?.androidContext?.getString(
            message
        ), this
    )
}
