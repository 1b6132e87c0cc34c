package router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Entry point for page and provider routing: the ARouter instance, by either of the names the code uses.
 */
object Router {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun instance(): ARouter = ARouter.getInstance()
}
