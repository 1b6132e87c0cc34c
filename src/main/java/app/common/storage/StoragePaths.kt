package app.common.storage

import com.torleren.base.app.BaseApplication
import java.io.File

/**
 * Where the short-video screens write their output files: the app's cache directory, one new file name per call.
 */
object StoragePaths {

    @JvmStatic
    fun videoOutputPath(): String =
        File(BaseApplication.getInstance().cacheDir, "video_" + System.currentTimeMillis() + ".mp4").path
}
