/*
 * Retrofit factory that turns String body parameters into request bodies through
 * RequestBodies.createJsonBody.
 */
package com.torleren.retrofitUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Post requestBody Convert
 */
public class StringRequestConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type, @NotNull Annotation[] parameterAnnotations,
            @NotNull Annotation[] methodAnnotations, @NotNull Retrofit retrofit) {
        // Only the exact String type is handled, and returning null lets Retrofit try the next
        // factory. For that reason this factory must be registered before one that accepts every
        // type, such as NetGsonConverterFactory.
        if (String.class == type) {
            return (Converter<String, RequestBody>) RequestBodies::createJsonBody;
        }
        return null;
    }

}
