/*
 * Glide library module that makes Glide fetch GlideUrl images through OkHttp.
 */
package com.torleren.retrofitUtil;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Glide 使用 OkHttp 加载网络图片
 */
@GlideModule
public class OkHttpGlideModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes Glide's existing loaders for this model and data pair. The client is
        // built here with a 30-second read timeout, so interceptors set on other OkHttp clients do
        // not apply to images.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().readTimeout(30L, TimeUnit.SECONDS).build()));
    }
}
