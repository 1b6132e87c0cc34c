/*
 * Provides the LorlaVo ad platform. init stores the credentials and registers this object with
 * AdHandlerRegistry. The repository client is built lazily from key and appToken, so init must run
 * before repository is first read, or the lateinit properties throw.
 */
package lorlavo

import adhandler.AdHandlerRegistry
import com.torleren.bean.LorlaVo
import com.torleren.lib_ad.AdPlatform
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.BaseAdLoader
import com.torleren.lib_lorlavo.internal.LorlaVoDataLoader
import com.torleren.lib_lorlavo.internal.LorlaVoProvider
import com.torleren.lib_lorlavo.internal.LorlaVoSplashLoader

object LorlaVoAdProvider : AdPlatform<LorlaVo>() {

    /**
     * Created on the first repository access and reused afterwards, so later init calls do not
     * rebuild it with new credentials.
     */
    private val clientLazy = lazy { LorlaVoProvider(AdSdkConfig.context, key, appToken) }
    override val repository: BaseAdLoader<LorlaVo> get() = clientLazy.value
    override val mapper: LorlaVoDataLoader = LorlaVoDataLoader()
    override val strategy: LorlaVoSplashLoader = LorlaVoSplashLoader()

    lateinit var key: String
    lateinit var appToken: String

    fun init(key: String, appToken: String) {
        this.key = key
        this.appToken = appToken
        AdHandlerRegistry.registerHandler(LorlaVo::class.java, 2, this)
    }
}
