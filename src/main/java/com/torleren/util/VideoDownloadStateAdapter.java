/*
 * Gson adapter that writes a VideoDownloadState as its value() and reads one back by passing the
 * JSON string to VideoDownloadState.valueOf.
 */
package com.torleren.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torleren.bean.VideoDownloadState;

import java.io.IOException;

public class VideoDownloadStateAdapter extends TypeAdapter<VideoDownloadState> {

    @Override
    public void write(JsonWriter out, VideoDownloadState value) throws IOException {
        // A null state is written as JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.value());
    }

    @Override
    public VideoDownloadState read(JsonReader in) throws IOException {
        // A JSON null is consumed and read as WAITING, never as null.
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return VideoDownloadState.WAITING;
        }
        return VideoDownloadState.valueOf(in.nextString());
    }
}
