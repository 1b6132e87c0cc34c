/*
 * Binds a large advertising image row with a cover and a title, and gives subclasses helpers to
 * report ad events and open outside targets. The four reporting methods fill placeholders or query
 * parameters into a tracking URL and send it asynchronously through
 * AppServiceLocator.launchApi.fetchUrl, logging only the response code. The three Context
 * extensions build an ACTION_VIEW intent and start it only when some activity resolves it.
 */
package com.torleren.v9binding

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9H5BigBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.viewModel.setImageUrlOrRes
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * # 广告大图样式
 */
abstract class H5BigBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9H5BigBinding>(ItemMainV9H5BigBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9H5BigBinding>, item: MainSectionBean) {
        holder.binding.apply {
            // The drawable resource is passed to setImageUrlOrRes as the alternative to the cover
            // URL.
            ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            tvTitle.text = item.title
        }
    }

    // Kotlin 风格的扩展函数实现
    fun Context.openBrowser(url: String) {
        // 创建意图
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // 检查并启动
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            // 没有匹配的应用
            println("未找到浏览器应用")
        }
    }

    /**
     * Every "{TS}" in the template becomes the current Unix time in whole seconds; for example,
     * 1234567 ms gives "1234".
     */
    fun pingTimestamp(exposuretstm: String) {
        val timestamp = System.currentTimeMillis() / 1000

        // 替换时间戳
        val finalUrl = exposuretstm.replace("{TS}", timestamp.toString())

        // 使用 OkHttp 发送请求
        AppServiceLocator.launchApi.fetchUrl(finalUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                println("点击打点${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                TODO("Not yet implemented")
            }
        })

    }

    /**
     * Works like pingTimestamp except for the label printed with the response code.
     */
    fun pingTimestampAlt(exposuretstm: String) {
        val timestamp = System.currentTimeMillis() / 1000

        // 替换时间戳
        val finalUrl = exposuretstm.replace("{TS}", timestamp.toString())

        // 使用 OkHttp 发送请求
        AppServiceLocator.launchApi.fetchUrl(finalUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                println("展示打点${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                TODO("Not yet implemented")
            }
        })
    }

    fun reportScheme(baseUrl: String, appCode: Int, jumpType: Int) {
        // 将各个参数拼接成 "k=v" 的字符串列表
        val queryParams = listOf(
            "event=scheme",
            "appcode=$appCode",
            "jump_type=$jumpType",
            "clickstm=${System.currentTimeMillis() / 1000}" // 当前秒级时间戳
        )

        // The parameters are appended after a literal "&", so baseUrl must already carry a query
        // part. For example, "base?x=1" with appCode 3 and jumpType 2 becomes
        // "base?x=1&event=scheme&appcode=3&jump_type=2&clickstm=<seconds>".
        val finalUrl = "$baseUrl&${queryParams.joinToString("&")}"

        AppServiceLocator.launchApi.fetchUrl(finalUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                println("调端打点${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                TODO("Not yet implemented")
            }
        })
    }

    fun reportWinAuction(winReportUrl: String, auctionId: String, auctionPrice: String) {
        // The escaped dollar signs make these the literal placeholders "${AUCTION_ID}" and
        // "${AUCTION_PRICE}", not Kotlin templates. The values are inserted as given, without URL
        // encoding.
        val urlWithId = winReportUrl.replace("\${AUCTION_ID}", auctionId)

        val finalUrl = urlWithId.replace("\${AUCTION_PRICE}", auctionPrice)

        AppServiceLocator.launchApi.fetchUrl(finalUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                println("竞胜打点${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                TODO("Not yet implemented")
            }
        })
    }

    fun Context.openAppScheme(scheme: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))

        // Returns true only when an activity resolved and was started, so the caller can react
        // when no handler exists.
        return if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            true
        } else {
            false
        }
    }

    fun Context.openStore(storeUrl: String): Boolean {
        // e.g. "market://details?id=com.example.app"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))

        return if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            true
        } else {
            false
        }
    }


}
