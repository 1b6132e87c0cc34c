/*
 * Retrofit converter factory backed by one shared Gson instance. Request bodies always go through
 * GsonRequestBodyConverter. Responses whose declared type is a NetStringResult class go to
 * NetStringResponseConverter. Every other response type goes through GsonResponseBodyConverter,
 * using the adapter Gson provides for that type.
 */
package com.torleren.retrofitUtil;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.torleren.bean.result.NetStringResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器工厂，NetStringResult 类型的返回使用专用解析
 */
public class NetGsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public static NetGsonConverterFactory create(Gson gson) {
        return new NetGsonConverterFactory(gson);
    }

    public NetGsonConverterFactory(Gson gson) {
        // Failing at construction keeps a null Gson from surfacing later inside a request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type, @NotNull Annotation[] parameterAnnotations,
            @NotNull Annotation[] methodAnnotations, @NotNull Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations,
            @NotNull Retrofit retrofit) {

        // Only a plain Class is matched; a parameterised type such as NetStringResult<Foo> is not
        // a Class, so it falls through to the Gson converter.
        if (type instanceof Class) {
            Class rawType = (Class) type;
            // isAssignableFrom also accepts subclasses, and the declared class itself is what the
            // converter instantiates.
            if (NetStringResult.class.isAssignableFrom(rawType)) {
                return new NetStringResponseConverter(rawType, gson);
            }
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
