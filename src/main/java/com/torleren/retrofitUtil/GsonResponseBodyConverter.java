/*
 * Retrofit response converter that reads a body with a Gson type adapter. It rejects bodies that
 * still hold content after the first JSON value.
 */
package com.torleren.retrofitUtil;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 构造网络返回
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            JsonToken peek = jsonReader.peek();
            // Example: a body of {"a":1}{"b":2} reads the first object, then peek sees a second
            // one and the conversion fails with JsonIOException.
            if (peek != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on success and on every failure, so the underlying connection is
            // released either way.
            value.close();
        }
    }
}
