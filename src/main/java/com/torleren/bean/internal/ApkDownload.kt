/*
 * Response wrapper pairing an integer ret code with its ApkDownloadData payload.
 */
package com.torleren.bean.internal

data class ApkDownload(
    val `data`: ApkDownloadData,
    val ret: Int
)
