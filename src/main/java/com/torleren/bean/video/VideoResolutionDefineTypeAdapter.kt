/*
 * Gson adapter that writes VideoResolutionDefine as its enum constant name and reads it back, with
 * JSON null mapping to null.
 */
package com.torleren.bean.video

import com.google.gson.TypeAdapter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class VideoResolutionDefineTypeAdapter : TypeAdapter<VideoResolutionDefine>() {

    override fun read(`in`: JsonReader): VideoResolutionDefine? {
        if (`in`.peek() == JsonToken.NULL) {
            return null
        }
        return try {
            // A string that is not an exact constant name, or a token nextString cannot read,
            // throws here and is read as null.
            VideoResolutionDefine.valueOf(`in`.nextString())
        } catch (e: Exception) {
            null
        }
    }

    override fun write(out: JsonWriter, value: VideoResolutionDefine?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(value.name)
    }
}
