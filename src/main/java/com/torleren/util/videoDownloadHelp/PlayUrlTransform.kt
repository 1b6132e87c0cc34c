/*
 * Maps each item to a url to play and a cache subdirectory, together with a flag for whether
 * playback should give way in power save mode. TypedTransform fixes the subdirectory to its type
 * string, and the companion supplies ready-made instances for each bean class. fromTransforms
 * combines several of these into one transform. For each item it picks the first transform whose
 * declared bean class matches, read by reflection through typeArgumentOf.
 */
package com.torleren.util.videoDownloadHelp

import com.torleren.bean.IdGetter
import com.torleren.bean.launcher.Launcher
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.video.TikTokVideoInfo
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 由bean提取播放地址及缓存目录的转换器
 */
abstract class PlayUrlTransform<T : IdGetter> {
    /**
     * 是否可丢弃，true表示，焦点播放，且省流模式下将忽略
     */
    abstract val isFocusPowerSaveMode: Boolean

    abstract fun getPlayUrl(it: T): String?

    abstract fun getCacheSubDir(it: T): String

    /**
     * The type string serves as the cache subdirectory in BannerVideoController's path, so
     * transforms that share a type also share cached files.
     */
    abstract class TypedTransform<T : IdGetter>(
        val type: String,
        override val isFocusPowerSaveMode: Boolean
    ) : PlayUrlTransform<T>() {
        override fun getCacheSubDir(it: T): String {
            return type
        }
    }

    companion object {
        @JvmField
        val INVALID = object : TypedTransform<IdGetter>("invalid", true) {
            override fun getPlayUrl(it: IdGetter): String? {
                return null
            }
        }

        @JvmField
        val BANNER = object : TypedTransform<Flash>("banner", true) {
            override fun getPlayUrl(it: Flash): String? {
                return it.video_cover
            }
        }

        @JvmField
        val TIKTOK = object : TypedTransform<TikTokVideoInfo>("tiktok", false) {
            override fun getPlayUrl(it: TikTokVideoInfo): String? {
                return it.url
            }
        }

        @JvmField
        val TALKER_DETAIL = object : TypedTransform<TalkerDetailSectionBean>("tiktok", false) {
            override fun getPlayUrl(it: TalkerDetailSectionBean): String? {
                return it.url
            }
        }

        @JvmField
        val LAUNCHER = object : TypedTransform<Launcher>("launcher", true) {
            override fun getPlayUrl(it: Launcher): String? {
                return it.smallvideo
            }
        }

        @JvmField
        val COURSE = object : TypedTransform<MainSectionBean>("course", true) {
            override fun getPlayUrl(it: MainSectionBean): String? {
                return it.play_url
            }
        }

        /**
         * 带回调构造一个转换类
         */
        fun <T : IdGetter> fromSelector(
            focusPowerSaveMode: Boolean,
            selector: (it: T) -> TypedTransform<T>
        ): PlayUrlTransform<T> =
            object : PlayUrlTransform<T>() {

                // Returns the flag fixed at construction for every item, not the selected
                // transform's own flag.
                override val isFocusPowerSaveMode: Boolean
                    get() = focusPowerSaveMode

                override fun getPlayUrl(it: T): String? {
                    // The selector runs again on every call, so getPlayUrl and getCacheSubDir each
                    // make their own selection.
                    return selector(it).getPlayUrl(it)
                }

                override fun getCacheSubDir(it: T): String {
                    return selector(it).type
                }
            }

        /**
         * 组合多个[TypedTransform]生成新的[PlayUrlTransform]
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : IdGetter> fromTransforms(
            vararg transforms: TypedTransform<out T>
        ): PlayUrlTransform<T> =
            run {
                // 只要有一个有效的转换器不可丢弃，组合后即不可丢弃
                val isFocusPowerSaveMode = transforms.firstOrNull {
                    // INVALID is ignored. Example: BANNER (true) with TIKTOK (false) gives false;
                    // BANNER with LAUNCHER gives true; an empty list gives true.
                    it != INVALID
                            && !it.isFocusPowerSaveMode
                } == null
                // Reads each transform's bean class once; for example, BANNER gives Flash. An
                // unresolved argument gives Any, which matches every item.
                val types = Array(transforms.size) {
                    typeArgumentOf(
                        PlayUrlTransform.TypedTransform::class.java,
                        transforms[it].javaClass,
                        0
                    )
                }
                fromSelector(isFocusPowerSaveMode) {
                    // Order decides ties: the first transform whose class accepts the item wins,
                    // so a transform for a supertype placed early hides the ones after it.
                    val selector = types.indexOfFirst { c ->
                        c.isInstance(it)
                    }
                    if(selector in transforms.indices){
                        transforms[selector] as TypedTransform<T>
                    }else{
                        // With no match it falls back to INVALID, giving a null url and the
                        // invalid directory.
                        INVALID as TypedTransform<T>
                    }
                }
            }
    }


}

/**
 * [subclass] 继承 [base] 时第 [index] 个类型参数的实际类；无法确定时为 [Any]
 */
private fun typeArgumentOf(base: Class<*>, subclass: Class<*>, index: Int): Class<*> {
    // Starts at the subclass's direct generic superclass. For an anonymous TypedTransform<Flash>
    // object the loop never runs, and this already holds TypedTransform<Flash>.
    var type: Type? = subclass.genericSuperclass
    var raw: Class<*>? = subclass.superclass
    // Each step keeps the generic form of raw's superclass, so on exit type shows how the class
    // just below base extends base. If base is never reached, type ends as null and the result is
    // Any.
    while (raw != null && raw != base) {
        type = raw.genericSuperclass
        raw = raw.superclass
    }
    val argument = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(index)
    // Type variables, wildcards and generic arrays fall back to Any. A parameterized argument such
    // as List<String> gives its raw class.
    return when (argument) {
        is Class<*> -> argument
        is ParameterizedType -> argument.rawType as? Class<*> ?: Any::class.java
        else -> Any::class.java
    }
}
