/*
 * Shows one short toast at a time: each new text cancels the one still showing, and all toast work
 * runs on the main thread, inline when already there and posted otherwise. The stored application
 * context is used when a call passes none, and calls with no context at all or empty text are
 * dropped. The many show, showToast and other names all route to the two show methods for text and
 * for string resources.
 */
package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Toast 提示：同一时间只显示一个 Toast，新的提示替换旧的；可在任意线程调用
 */
object ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    /**
     * Touched only inside runOnMain blocks, so it is read and written on the main thread only.
     */
    private var current: Toast? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** 取消正在显示的提示 */
    @JvmStatic
    fun cancel() {
        runOnMain {
            current?.cancel()
            current = null
        }
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        // Prefers the application context of the given or stored context, so the toast holds an
        // application context rather than an activity.
        val ctx = (context ?: appContext)?.applicationContext ?: context ?: appContext ?: return
        // Empty or null text shows nothing and leaves any current toast up.
        if (text.isNullOrEmpty()) return
        runOnMain {
            current?.cancel()
            current = Toast.makeText(ctx, text, Toast.LENGTH_SHORT).also { it.show() }
        }
    }

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        // The resource is resolved with the given context, so its configuration, such as locale,
        // picks the string.
        val ctx = context ?: appContext ?: return
        show(ctx, ctx.getText(resId))
    }

    @JvmStatic
    fun show(fragment: Fragment, text: CharSequence?) = show(fragment.context, text)

    @JvmStatic
    fun show(fragment: Fragment, @StringRes resId: Int) = show(fragment.context, resId)

    /** 使用 [init] 传入的应用 Context 提示 */
    @JvmStatic
    fun show(@StringRes resId: Int) = show(appContext, resId)

    @JvmStatic
    fun showText(text: CharSequence?) = show(appContext, text)

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) = show(context, resId)

    @JvmStatic
    fun showToast(fragment: Fragment, text: CharSequence?) = show(fragment.context, text)

    @JvmStatic
    fun showToast(fragment: Fragment, @StringRes resId: Int) = show(fragment.context, resId)

    @JvmStatic
    fun toast(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showToastText(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showToastText(fragment: Fragment, text: CharSequence?) = show(fragment.context, text)

    @JvmStatic
    fun showTextToast(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showTextToast(fragment: Fragment, text: CharSequence?) = show(fragment.context, text)

    @JvmStatic
    fun showMessage(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showToastRes(context: Context?, @StringRes resId: Int) = show(context, resId)

    @JvmStatic
    fun showResToast(context: Context?, @StringRes resId: Int) = show(context, resId)

    @JvmStatic
    fun showResToast(fragment: Fragment, @StringRes resId: Int) = show(fragment.context, resId)

    @JvmStatic
    fun showFragmentToast(fragment: Fragment, @StringRes resId: Int) = show(fragment.context, resId)

    /** 提示 [throwable] 的信息，无信息时提示其类型 */
    @JvmStatic
    fun showError(context: Context?, throwable: Throwable?) {
        if (throwable == null) return
        // A throwable with no message shows its simple class name, such as IOException.
        show(context, throwable.message ?: throwable.javaClass.simpleName)
    }

    private fun runOnMain(block: () -> Unit) {
        // Comparing loopers runs the block at once on the main thread, keeping order with other
        // main-thread code; from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
