package com.torleren.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.source.FileSource
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.shockwave.pdfium.PdfiumCore
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.retrofitUtil.executeForBody
import com.torleren.util.FileNameUtil
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.getStringParam
import java.io.File
import java.io.IOException
import okhttp3.Request

/**
 * PDF Activity
 */
@Route(path = "/view/pdf")
class PdfActivity : BaseActivity() {

    /**
     * A missing param becomes "", and the title is only set when it is not blank.
     */
    private val titleText by lazy { intent.getStringParam("title") ?: "" }
    private val pdfUrl by lazy { intent.getStringParam("url") ?: "" }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.torleren.component_base.R.layout.activity_pdf)
        val pdfView: PDFView = findViewById(com.torleren.component_base.R.id.v_pdf)
        val progressDialog = ProgressDialog(this).apply {
            setCanceledOnTouchOutside(false)
            setMessage("Waiting...")
            show()
        }
        if (!titleText.isNullOrBlank()) setTitle(titleText)
        val pdfDir = File(cacheDir, "pdf").apply {
            if (!exists()) mkdirs()
        }
        // Only the URL's path goes to FileNameUtil.fromPath, so URLs that differ only in their
        // query string share one cache file.
        val pdfFile =
            File(pdfDir, FileNameUtil.fromPath(Uri.parse(pdfUrl).path))
        (if (pdfFile.exists()) {
            // An existing file is reused without any freshness check.
            pdfView.fromFile(pdfFile)
        } else pdfView.fromSource { context: Context, core: PdfiumCore, password: String? ->
            val response = AppServiceLocator.httpClient
                .newCall(
                    Request.Builder()
                        .url(pdfUrl.replaceFirst(Regex("^http:"), "https:"))
                        .get()
                        .build()
                )
                .executeForBody()
            //获取下载的文件
            try {
                // On IOException the partial file is deleted and the error rethrown to the viewer,
                // so a half-written file is never loaded from cache later.
                pdfFile.createNewFile()
                // A null body leaves the file empty; opening it then fails, and onError deletes
                // it.
                response?.byteStream()?.use { input -> pdfFile.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                pdfFile.delete()
                throw e
            }
            FileSource(pdfFile).createDocument(context, core, password)
        }).enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .onDraw { canvas, pageWidth, pageHeight, displayedPage ->
                LogDispatcher.info(TAG, "onCreate:onDraw $pageWidth $pageHeight $displayedPage")
            }          // 绘制内容回调,你可在此进行画笔等操作
            .onDrawAll { canvas, pageWidth, pageHeight, displayedPage ->
                LogDispatcher.info(TAG, "onCreate:onDrawAll $pageWidth $pageHeight $displayedPage")
            }
            .onLoad { nbPages ->
                LogDispatcher.info(TAG, "onCreate:onLoad $nbPages")
                // The dialog is dismissed only on a successful load.
                progressDialog.dismiss()
            }
            .onPageChange { page, pageCount ->
                LogDispatcher.info(TAG, "onCreate:onPageChange $page/$pageCount")
            }    // 页面变化回调，展示第几页
            .onPageScroll { page, positionOffset ->
                LogDispatcher.info(TAG, "onCreate:onPageScroll $page $positionOffset")
            }    // 滑动翻页时，调用此回调
            .onError { t ->
                LogDispatcher.error(TAG, "onCreate:onError ", t)
                // Deleting before the alert stops a corrupt or empty cached file from being reused
                // on the next open.
                pdfFile.delete()
                AlertDialog.Builder(this)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(t.toString())
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        finish()
                    }
                    .show()

            }
            .onPageError { page, t ->
                ToastUtil.show(this, t.message)
                // Page errors only show a toast and log; the document stays open.
                LogDispatcher.error(TAG, "onCreate:onPageError $page", t)
            }    // 渲染时，某页出现错误
            .onRender { nbPages ->
                LogDispatcher.info(TAG, "onCreate:onRender $nbPages")
            }        // 预渲染完成
            .onTap { e -> false }
            .enableAnnotationRendering(false)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .spacing(10)
            .autoSpacing(false)
            .linkHandler(DefaultLinkHandler(pdfView))
            .pageFitPolicy(FitPolicy.WIDTH)
            .pageSnap(true)
            .pageFling(false)
            .nightMode(false)
            .load()
    }

    companion object {
        private const val TAG = "KW_PdfActivity"
    }
}
