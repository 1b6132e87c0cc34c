/*
 * Connects a BridgeWebView handler to a child fragment that services JavaScript calls. On each
 * call, the handler from createBridge finds or adds the fragment by tag, points it at the web view
 * and passes the call to handleJsCall. Calls that arrive before the fragment is added are chained
 * in pendingAction and posted through AppTaskExecutor at onResume. safeJsBridgeSend sends calls to
 * the page only while the fragment is resumed.
 */
package com.torleren.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.getOrAddFragmentByTag

/**
 * [BaseJsBridgeFragment]向html的js提供的方法
 * */
abstract class BaseJsBridgeFragment : Fragment() {

    /**
     * Reassigned by attachAndSend on every incoming call, so it holds the web view of the latest
     * call. It is null before the first call.
     */
    private var jsBridge: BridgeWebView? = null

    /**
     * 用于调用无法安全通信的方法时的缓冲。当收到js调用指令且Fragment尚未添加时，Fragment将会存储Runnable在这里
     * 等待到onResume时再执行。
     * */
    private var pendingAction: Runnable? = null

    override fun onResume() {
        super.onResume()
        // 执行等待调用JS的Runnable
        if (pendingAction != null) {
            // The chain is posted rather than run inline, so it runs after onResume returns.
            // Clearing the field right away keeps a later resume from replaying it.
            AppTaskExecutor.instance.post(pendingAction!!)
            pendingAction = null
        }
    }

    abstract fun handleJsCall(jsName: String, jsData: String?, jsCallback: CallBackFunction)

    /**
     * js方法调用
     * */
    fun safeJsBridgeSend(
        jsName: String,
        jsData: String?,
        jsCallback: CallBackFunction? = null,
    ) {
        // The lifecycle is read when the posted runnable runs, not when send is called. If the
        // fragment is not resumed by then, or no web view is set, the call is dropped and the
        // callback is never invoked.
        AppTaskExecutor.instance.post(Runnable {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                jsBridge?.let {
                    it.callHandler(
                        jsName, jsData, jsCallback
                    )
                }
            }
        })
    }

    companion object {
        /**
         * @param C Child[BaseJsBridgeFragment]
         * */
        @JvmStatic
        fun <C : BaseJsBridgeFragment> createBridge(
            fm: SupportFragmentManagerProvider,
            jsBridge: BridgeWebView,
            jsName: String,
            fragClassName: String,
            clazz: Class<C>,
            block: () -> C
        ): BridgeHandler {
            // Each JavaScript invocation reruns attachAndSend, so the fragment lookup happens per
            // call rather than once at registration.
            return BridgeHandler { data: String?, callback: CallBackFunction ->
                attachAndSend(fm, fragClassName, clazz, block, jsName, jsBridge, data, callback)
            }
        }

        /**
         * 以[C]的类名作为tag创建bridge。
         * */
        @JvmStatic
        inline fun <reified C : BaseJsBridgeFragment> createBridgeOfBase(
            fm: SupportFragmentManagerProvider,
            jsBridge: BridgeWebView,
            jsName: String,
            noinline block: () -> C
        ): BridgeHandler {
            // The class name serves as the tag, so every bridge created this way for the same
            // class shares one fragment in a given manager.
            return createBridge(
                fm,
                jsBridge,
                jsName,
                C::class.java.name,
                C::class.java,
                block
            )
        }

        /**
         * @param C Child[BaseJsBridgeFragment]
         * @param fm Host[SupportFragmentManagerProvider]
         * @param block factory; 创建需要添加的Fragment
         * @param fragTag child[BaseJsBridgeFragment]
         * */
        private fun <C : BaseJsBridgeFragment> attachAndSend(
            fm: SupportFragmentManagerProvider,
            fragTag: String,
            clazz: Class<C>,
            block: () -> C,
            jsName: String,
            jsBridge: BridgeWebView,
            jsData: String?,
            jsCallback: CallBackFunction,
        ) {
            val fragment = fm.getSupportFragmentManager().getOrAddFragmentByTag(fragTag, clazz, false, block)
            // 更新jsBridge
            fragment.jsBridge = jsBridge
            // Once the fragment is added, calls go straight to handleJsCall, which can happen
            // before the fragment reaches onResume.
            if (fragment.isAdded) {
                fragment.handleJsCall(jsName, jsData, jsCallback)
            } else {
                // Deferred calls are chained, so every call made before onResume runs there in
                // order.
                val previous = fragment.pendingAction
                // Example: calls A and then B arrive before the add completes. They yield one
                // runnable that runs A's chain and then B, so onResume handles A before B. Each
                // wrapper holds its data and callback until then.
                fragment.pendingAction = Runnable {
                    previous?.run()
                    fragment.handleJsCall(jsName, jsData, jsCallback)
                }
            }
        }
    }


}
