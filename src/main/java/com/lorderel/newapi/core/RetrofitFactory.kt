/*
 * Builds a Retrofit instance per backend on the OkHttpClient the caller passes in, creating a new
 * instance on every call. Most builders pick a test or production base URL from
 * Utils.isTestFileExist() and pass it through ApiBase.url. The scalars converter is registered
 * before the Gson one, and Retrofit uses the first converter that accepts a type. String bodies
 * therefore stay raw text, while other types go to Gson.
 */
package com.lorderel.newapi.core

import com.lorderel.function.utils.Utils
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory {
    //api打各種服務 GSON
    fun createApiRetrofit(client: OkHttpClient): Retrofit {
        // The check runs each time the method is called, so the chosen environment follows what
        // Utils.isTestFileExist() reports at construction.
        val baseUrl = if (Utils.isTestFileExist()) {
            "https://webapitest.careers.example/"
        } else {
            "https://webapi.careers.example/"
        }

        return Retrofit.Builder()
            .baseUrl(ApiBase.url(baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun createDataScienceAIAssistantApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = if (Utils.isTestFileExist()) {
            "https://ai.careers.example/chatbot/dev/"
        } else {
            "https://ai.careers.example/chatbot/prod/"
        }
        return Retrofit.Builder()
            .baseUrl(ApiBase.url(baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun createDataScienceApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = if (Utils.isTestFileExist()) {
            "https://datasciencealb.careers.example/"
        } else {
            "https://datascience-alb.careers.example/"
        }
        return Retrofit.Builder()
            .baseUrl(ApiBase.url(baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Uses a fixed production base URL regardless of the test check; createI18nTestApiRetrofit is
     * its test counterpart. ResultCallAdapterFactory lets service methods declare Result return
     * types.
     */
    fun createI18nApiRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ApiBase.url("https://api.careersapp.example/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .client(client)
            .build()
    }

    fun createI18nTestApiRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ApiBase.url("https://uat-api.careersapp.example/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Unlike the other I18n builders, this one switches on Utils.isTestFileExist() and has no
     * Result call adapter.
     */
    fun createI18nUploadApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = if (Utils.isTestFileExist()) {
            "https://uat-upload.careersapp.example/"
        } else {
            "https://upload.careersapp.example/"
        }

        return Retrofit.Builder()
            .baseUrl(ApiBase.url(baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Uses a fixed local base URL without ApiBase.url. Its services therefore reach real hosts
     * only through absolute URLs supplied per call.
     */
    fun createOthersApiRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Builds with the stock GsonConverterFactory instead of the CustomGsonConverterFactory used by
     * every other builder here.
     */
    fun createV5ApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = if (Utils.isTestFileExist()) {
            "http://192.168.1.234/mobile/"
        } else {
            "https://api.careers.example/mobile/"
        }

        return Retrofit.Builder()
            .baseUrl(ApiBase.url(baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}
