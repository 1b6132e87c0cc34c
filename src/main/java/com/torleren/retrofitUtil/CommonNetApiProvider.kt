/*
 * Builds Retrofit service instances for the app's network interfaces and is looked up through
 * ARouter at its route path. Gson, the OkHttpClient and a shared Retrofit.Builder are each created
 * lazily on first use, and the builder reuses the other two. init must store the Context before
 * okHttpClient is first read, because the client uses context for its user-agent interceptor and
 * cookie store. createService reads the interface's ServerInfo base URL and returns what
 * NetProxyUtil.createProxy makes from the Retrofit implementation.
 */
package com.torleren.retrofitUtil

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torleren.util.BitSetTypeAdapter
import com.torleren.util.BooleanTypeAdapter
import com.torleren.util.CharSequenceDeserializer
import com.torleren.util.flavors.ProductFlavorsProxy
import okhttp3.OkHttpClient
import com.bumptech.glide.load.engine.executor.GlideExecutor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.BitSet
import java.util.concurrent.TimeUnit

@Route(path = "/iProvider/commonNetApi")
class CommonNetApiProvider : IProvider {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private val gsonLazy = lazy {
        // The Boolean adapter is registered for both the boxed and the primitive class, plus its
        // factory.
        GsonBuilder()
                .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter)
                .registerTypeAdapter(java.lang.Boolean.TYPE, BooleanTypeAdapter)
                .registerTypeAdapterFactory(BooleanTypeAdapter.factory)
                .registerTypeAdapter(BitSet::class.java, BitSetTypeAdapter)
                .registerTypeAdapter(object : TypeToken<CharSequence>() {}.type, CharSequenceDeserializer)
                .create()
    }

    private val okHttpClientLazy = lazy {
        GlideExecutor.newSourceBuilder().setName("WS_HTTP")
                .setThreadCount(4)
                .setThreadTimeoutMillis(30)
                .build()

        val builder = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)

        // OkHttp runs application interceptors in the order they are added, so SignInterceptor
        // sees the request after the lower-case, token and user-agent changes.
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(LowerCaseInterceptor())
                .addInterceptor(UserTokenInterceptor())
                .addInterceptor(UserAgentInterceptor(context))
                .addInterceptor(SignInterceptor())
                .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context)))

        // The flavor-specific hook gets the configured builder last, just before it is built.
        ProductFlavorsProxy.network.buildOkHttpClient(builder).build()
    }

    private val retrofitBuilderLazy = lazy {
        // Retrofit asks converter factories in order, so StringRequestConverterFactory is tried
        // before Gson.
        Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(StringRequestConverterFactory())
                .addConverterFactory(NetGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }
    val gson by gsonLazy
    val okHttpClient by okHttpClientLazy
    private val retrofitBuilder by retrofitBuilderLazy

    fun <T> createService(clazz: Class<T>): T {
        val serverInfo = clazz.getAnnotation(ServerInfo::class.java)
                ?: throw IllegalArgumentException("无法在 $clazz 上找到${ServerInfo::class.java.name}注释，需添加其baseUrl等信息。")
        return retrofitBuilder.buildService(serverInfo.serverInfo.baseUrl, clazz)
    }

    private fun <T> Retrofit.Builder.buildService(baseUrl: String,
                                                  clazz: Class<T>): T {
        // baseUrl is set on the shared builder on each call, so every createService builds a new
        // Retrofit.
        val retrofit = this
                .baseUrl(baseUrl)
                .build()
        val instance = retrofit.create(clazz)
        return NetProxyUtil.createProxy(clazz, instance)
    }

    override fun init(context: Context) {
        this.context = context
    }
}
