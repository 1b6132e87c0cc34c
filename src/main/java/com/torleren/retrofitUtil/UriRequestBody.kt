package com.torleren.retrofitUtil

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.torleren.util.FileUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.blackholeSink
import okio.buffer
import okio.source

/**
 * 提供[RequestBody]以实现文件上传。
 *
 * @param uri 请求文件路径。
 * */
class UriRequestBody(private val context: Context, private val uri: Uri) : RequestBody() {

    /**
     *
     * @return 当返回值小于0时，OkHttp会使用[Transfer-Encoding]: chuncked。
     */
    override fun contentLength(): Long {
        // A stream is opened and closed here just to size the body, and writeTo opens another. It
        // is read to its end, as available() may count fewer bytes than the stream holds. A null
        // stream falls back to the base contentLength().
        context.contentResolver.openInputStream(uri)?.use {
            return it.source().buffer().readAll(blackholeSink())
        }
        return super.contentLength()
    }

    override fun contentType(): MediaType? {
        // The provider's type wins. The extension taken from the URI string is the fallback, and
        // null means no Content-Type.
        return DocumentFile.fromSingleUri(context, uri)?.type?.toMediaTypeOrNull()
            ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extractFileExtension(uri.toString()))?.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // If the stream is null, nothing is written and the body is empty.
        context.contentResolver.openInputStream(uri)?.use {
            sink.writeAll(it.source())
        }
    }
}
