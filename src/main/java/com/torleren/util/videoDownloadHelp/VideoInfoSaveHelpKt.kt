/*
 * Stores a VideoDownloadInfo as info.json inside its fileSaveDir, using one Gson instance with
 * HTML escaping turned off and the BooleanTypeAdapter factory. save writes the full JSON, creating
 * the folder and file if needed. readInfo parses the file back and sets fileSaveDir to the folder
 * it was read from. delete blanks the file and then removes the folder. fixResolutionAndSave fills
 * in a missing resolution and saves again. Each IO failure is logged and returned as false or null
 * instead of being thrown.
 */
package com.torleren.util.videoDownloadHelp

import androidx.annotation.Nullable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.torleren.bean.VideoDownloadInfo
import com.torleren.util.BooleanTypeAdapter
import com.torleren.util.FileUtils
import com.torleren.util.LogDispatcher
import stream.StreamUrlHelper
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class VideoInfoSaveHelpKt {

    companion object {

        const val TAG = "KW_VideoInfoSaveHelpKt"

        const val INFO_FILE_NAME = "info.json"

        /** 存储用的gson */
        private val gson: Gson = GsonBuilder().disableHtmlEscaping().registerTypeAdapterFactory(BooleanTypeAdapter.factory).create()

        /** 补充保存信息 */
        @JvmStatic
        fun fixResolutionAndSave(info: VideoDownloadInfo?) {
            // Probes the video file only when the resolution is still null, so repeat calls skip
            // the lookup. A null info does nothing.
            if (info != null && StreamUrlHelper.hasVideoFile(info) && info.videoResolutionDefine == null) {
                //通过视频文件查找实际分辨率，同时储存一次
                info.videoResolutionDefine = StreamUrlHelper.findResolutionDefine(info)
                save(info)
            }
        }

        /** 删除本地数据 */
        @JvmStatic
        fun delete(info: VideoDownloadInfo): Boolean {
            val dir = File(info.fileSaveDir)
            val file = File(info.fileSaveDir, INFO_FILE_NAME)
            // Before the recursive delete, info.json is overwritten with a single zero byte, so a
            // file left behind no longer holds the saved JSON. A write error is only logged, and
            // the deletion still goes ahead.
            if (file.exists()){
                //先清空json文件
                try {
                    FileOutputStream(file,false).use {
                        it.write(0)
                        it.flush()
                    }
                } catch (e: IOException) {
                    LogDispatcher.error(TAG,"delete: ",e)
                }
            }

            // The result reflects only the recursive directory delete, not the blanking step.
            return FileUtils.deleteRecursively(dir)
        }

        /** 读取info.json文件 */
        @JvmStatic
        @Nullable
        fun readInfo(dir: File): VideoDownloadInfo? {
            // A missing or zero-length file returns null without trying to parse it.
            return File(dir, INFO_FILE_NAME).takeIf { file ->
                if (file.exists().not() || file.length() == 0L) {
                    return@takeIf false
                }

                return@takeIf true
            }?.let { file ->
                try {
                    FileReader(file).use {
                        // Gson can return null, and ?.apply then passes that null through.
                        // fileSaveDir is replaced with the folder actually read, so the path
                        // follows a folder that has been moved.
                        gson.fromJson(it, VideoDownloadInfo::class.java)?.apply {
                            fileSaveDir = dir.path
                        }
                    }
                } catch (e: IOException) {
                    // IO and parse failures are turned into null here.
                    LogDispatcher.error(TAG, file.path, e)
                    null
                } catch (e: JsonParseException) {
                    LogDispatcher.error(TAG, file.path, e)
                    null
                }
            }
        }

        /** 储存local信息 */
        @JvmStatic
        fun save(info: VideoDownloadInfo): Boolean {
            val dir = File(info.fileSaveDir)
            val file = File(dir, INFO_FILE_NAME)

            return try {
                // The results of mkdirs and createNewFile are not checked. If either fails,
                // FileWriter throws an IOException, which is caught and returns false.
                if (dir.exists().not()) {
                    dir.mkdirs()
                }
                if (file.exists().not()) {
                    file.createNewFile()
                }
                // FileWriter truncates the old content. use closes the writer, and true is
                // returned only after a complete write and close.
                FileWriter(file).use {
                    it.write(gson.toJson(info))
                    it.flush()
                }.run {
                    true
                }
            } catch (e: IOException) {
                LogDispatcher.error(TAG, file.path, e)
                false
            }
        }
    }
}
