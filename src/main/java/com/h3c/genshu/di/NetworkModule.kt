/*
 * Builds the HTTP stack in order: an OkHttpClient with a disk cache, a Gson, a Retrofit made from
 * both, and the ApiService proxy that Retrofit generates. Each provider takes the previous
 * product, and all are @Singleton, so the app shares one of each.
 */
package com.h3c.genshu.di

import android.content.Context
import com.google.gson.Gson
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.data.remote.SERVER_URL
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import javax.inject.Singleton

/**
 * Network providers, called by OkHttpClientFactory, GsonFactory, RetrofitFactory and ApiServiceFactory.
 * The server is SERVER_URL unless the system property "genshu.server" names another one.
 */
@Module
class NetworkModule {

    /**
     * 10L * 1024 * 1024 is 10,485,760 bytes, the size limit of the response cache kept in
     * cacheDir/http.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
            .build()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so a value set through
     * genshu.server needs that slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("genshu.server", SERVER_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
