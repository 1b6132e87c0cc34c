/*
 * ARouter service for this module, registered at the path in its Route annotation, that hands out
 * sharing and download helpers. The router calls init, which keeps the context and initializes
 * UmengShare with the flavor's key set; every helper is built lazily on first access through a
 * factory. The download getters read the context, so they must not be touched before init, or the
 * lateinit access throws.
 */
package com.torleren.module

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.videoDownloadHelp.VideoDownloadFlowHelper
import config.SdkConfig
import com.liulishuo.filedownloader.FileDownloader
import app.share.ShareHelper
import app.share.UmengAuthHelper
import app.share.UmengShare

/**
 * lib这个module的提供者
 */
@Route(path = "/iProvider/lib")
class LibProvider : IProvider {
    val tag: String = "KW_LibProvider"

    /**
     * Assigned only in init and read by the download factories; the share factories never touch
     * it.
     */
    private lateinit var context: Context

    val umengAuthHelper by lazy(UmengAuthHelperFactory)
    val shareHelper by lazy(ShareHelperFactory)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still run the factory once;
     * both download factories are inner classes because they need this provider's context.
     */
    val downloader by lazy(DownloaderFactory())
    val downloadHelper by lazy(DownloadHelperFactory())

    private object UmengAuthHelperFactory : () -> UmengAuthHelper {
        override fun invoke(): UmengAuthHelper {
            return UmengShare.getAuthHelper()
        }
    }

    private object ShareHelperFactory : () -> ShareHelper {
        override fun invoke(): ShareHelper {
            return UmengShare.getShareHelper()
        }
    }

    private inner class DownloaderFactory : () -> FileDownloader {
        override fun invoke(): FileDownloader {
            // Sets the shared SdkConfig flag, then sets up FileDownloader with the application
            // context and limits it to one network thread before handing out the instance.
            SdkConfig.initialized = true
            FileDownloader.setup(context.applicationContext as Application)
            val downloader = FileDownloader.getImpl()
            downloader.setMaxNetworkThreadCount(1)
            return FileDownloader.getImpl()
        }
    }

    private inner class DownloadHelperFactory : () -> VideoDownloadFlowHelper {
        override fun invoke(): VideoDownloadFlowHelper {
            // Reading downloader here triggers its lazy setup, so the first access to
            // downloadHelper also configures FileDownloader.
            return VideoDownloadFlowHelper(context, downloader)
        }
    }

    override fun init(context: Context) {
        this.context = context
        UmengShare.init(context, ProductFlavorsProxy.appSdkKeySet)
    }
}
