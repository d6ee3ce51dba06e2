/*
 * Builds the network clients. makeRetrofit combines the configured host, an OkHttp client from
 * makeClient, and a Gson that always carries RespTypeAdapterFactory. RxJava calls run on the io
 * scheduler, and coroutine calls are also supported. Caller blocks can customize the OkHttp and
 * Gson builders, while makeEmptyRetrofit skips all of this setup.
 */
@file:JvmName("NetworkSetuper")

package com.cylemex.android.common.net

import com.cylemex.android.common.net.converter.RespTypeAdapterFactory
import com.cylemex.android.common.net.interceptor.ClipherInterceptor
import com.cylemex.android.common.net.interceptor.HeaderInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

fun makeRetrofit(
    isLongTimeout: Boolean,
    buildOkhttpClientBlock: OkHttpClient.Builder.() -> Unit = {},
    gsonBuilderBlock: GsonBuilder.() -> Unit = {}
): Retrofit {

    return Retrofit.Builder()
        .baseUrl(getHostUrl())
        .client(makeClient(isLongTimeout,buildOkhttpClientBlock))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().makeGson(gsonBuilderBlock)))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .validateEagerly(true)
        .build()
}

fun makeEmptyRetrofit(host: String): Retrofit  {
    return Retrofit.Builder().baseUrl(host).build()
}

fun GsonBuilder.makeGson(gsonBuilderBlock: GsonBuilder.() -> Unit): Gson {
    //注册解析类，处理异常边界情况
    registerTypeAdapterFactory(RespTypeAdapterFactory())
    gsonBuilderBlock()
    return this.create()
}

fun makeClient(
    isLongTimeout: Boolean,
    block: OkHttpClient.Builder.() -> Unit = {}
): OkHttpClient {
    return OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(if (isLongTimeout) 60 else 30, TimeUnit.SECONDS)
        .addInterceptor(makeHeaderInterceptor())
        .addInterceptor(makeClipherInterceptor())
        .apply(block)
        .addNetworkInterceptor(makeStethoInterceptor())
        .build()
}

fun makeClipherInterceptor()= ClipherInterceptor()

fun makeHeaderInterceptor() = HeaderInterceptor()

fun makeStethoInterceptor(): StethoInterceptor = StethoInterceptor()

fun getHostUrl(): String = NetworkIniter.get().externalParams().httpHost()
