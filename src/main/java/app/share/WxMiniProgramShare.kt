/*
 * Opens WeChat mini programs and shares mini program cards through the WeChat OpenSDK directly,
 * not through Umeng's share calls. Launching builds a WXLaunchMiniProgram request and sends it on
 * the caller's thread. Sharing goes through ShareMiniProgramTask, a QueuedWork.DialogThread whose
 * doInBackground turns the UMImage into bytes and then calls sendMiniProgram. Both paths create a
 * new IWXAPI from the WeChat key in the AppSdkKeySet on each call and keep no state between calls.
 */
package app.share

import android.content.Context

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.common.QueuedWork
import com.umeng.socialize.media.UMImage
import com.torleren.util.AppSdkKeySet

/**
 * 微信小程序分享
 */
object WxMiniProgramShare {
    /**
     * 打开小程序-详情页
     */
    fun launchDetailMiniProgram(context: Context, keySet: AppSdkKeySet) {
        // Both the original ID and the path, query string included, are fixed here, so nothing
        // from the caller changes which page opens.
        launchMiniProgram(
            context, keySet,
            userName = "gh_96bf77301a10",
            path = "pages/detailList/detailList?id=42&aid=1145&origin=share"
        )
    }

    /**
     * 打开小程序-主页
     */
    fun launchIndexMiniProgram(context: Context, keySet: AppSdkKeySet) {
        // Works the same way as the detail launcher, but uses a different fixed original ID and
        // the index page path.
        launchMiniProgram(
            context, keySet,
            userName = "gh_03781204493b",
            path = "pages/index/index"
        )
    }

    /**
     * 打开【指定】小程序
     * @param userName 微信小程序ID，即原始ID，而非appid
     * @param path      打开小程序对应路径
     */
    fun launchMiniProgram(
        context: Context, keySet: AppSdkKeySet,
        userName: String,
        path: String,
    ) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(context, keySet.weixin.getKey())

        // 初始化跳转方法
        val launchMiniProgramReq = WXLaunchMiniProgram.Req()

        // 原始ID
        launchMiniProgramReq.userName = userName

        // 正式版:0，测试版:1，体验版:2
        launchMiniProgramReq.miniprogramType = 0

        // 拉起小程序页面的路径
        launchMiniProgramReq.path = path

        // 打开小程序
        api.sendReq(launchMiniProgramReq)
    }


    /**
     * 使用微信SDK自行分享小程序网页
     *
     * @param webpageUrl 微信版本过低时候的分享链接
     * @param userName 微信小程序ID，即原始ID，而非APPID
     * @param image      分享到目标平台时的图片
     * @param path      小程序的路径
     */
    fun shareMiniProgram(
        context: Context,
        keySet: AppSdkKeySet,
        title: String,
        description: String,
        webpageUrl: String,
        userName: String,
        image: UMImage?,
        path: String,
    ) {
        // Construction only captures the arguments. The image conversion and the send both happen
        // inside the task once execute() runs it, and this method reports no result.
        ShareMiniProgramTask(
            context,
            keySet,
            title,
            description,
            webpageUrl,
            userName,
            image,
            path
        ).execute()

    }

    /**
     * Carries every share argument into a QueuedWork.DialogThread bound to the given context.
     */
    private class ShareMiniProgramTask(
        private val context: Context,
        private val keySet: AppSdkKeySet,
        private val title: String,
        private val description: String,
        private val webpageUrl: String,
        private val userName: String,
        private val image: UMImage?,
        private val path: String,
    ) : QueuedWork.DialogThread<Void?>(context) {
        /**
         * The image is turned into bytes inside the task rather than by the caller. A null image
         * gives null thumbnail data.
         */
        override fun doInBackground(): Void? {
            sendMiniProgram(
                context,
                keySet,
                title,
                description,
                webpageUrl,
                userName,
                image?.toByte(),
                path,
            )
            // The Void? result is always null, so nothing is passed back from the task.
            return null
        }

    }

    /**
     * 使用微信SDK自行分享小程序网页
     *
     * 通过WXAPIFactory工厂，获取IWXAPI的实例
     *
     * @param title 小程序消息标题
     * @param description 小程序消息描述
     * @param webpageUrl 微信版本过低时候的分享链接
     * @param userName 微信小程序ID，即原始ID，而非APPID
     * @param thumbData      小程序消息封面图片
     * @param path      小程序的路径
     */
    private fun sendMiniProgram(
        context: Context,
        keySet: AppSdkKeySet,
        title: String,
        description: String,
        webpageUrl: String,
        userName: String,
        thumbData: ByteArray?,
        path: String,
    ) {
        // A new IWXAPI is created for each share, keyed by the WeChat key, just as in
        // launchMiniProgram.
        val api =
            WXAPIFactory.createWXAPI(context, keySet.weixin.getKey())
        val miniprogramObj =
            WXMiniProgramObject()
        // Per the parameter doc, this link is what WeChat versions too old for mini programs show
        // instead.
        miniprogramObj.webpageUrl = webpageUrl
        // 0 is the same type value launchMiniProgram uses, which its own comment marks as the
        // release version.
        miniprogramObj.miniprogramType = 0
        miniprogramObj.userName = userName
        miniprogramObj.path = path
        val msg =
            WXMediaMessage(miniprogramObj)
        // 小程序消息title
        msg.title = title
        // 小程序消息desc
        msg.description = description
        // 小程序消息封面图片
        msg.thumbData = thumbData
        val req =
            SendMessageToWX.Req()
        req.message = msg
        // WXSceneSession sends the card to a chat. The return value of sendReq is not read.
        req.scene = SendMessageToWX.Req.WXSceneSession
        // scene = 0为分享到对话喔，scene = 1为分享到朋友圈喔，scene = 2为分享到收藏喔
        api.sendReq(req)
    }
}
