package com.jaldelin.di

import com.jaldelin.model.MumbleService
import com.jaldelin.newapi.VoipApiService
import com.jaldelin.newapi.VoipRepository
import com.lorderel.newapi.core.ApiBase
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private const val VOIP_BASE_URL = "https://voip.careersapp.example/"
private const val VOIP_TEST_BASE_URL = "https://uat-voip.careersapp.example/"

/**
 * The VoIP back end: its Retrofit service and the repository over it. MumbleService.init must have run, since the
 * test flag picks the server and every request carries MumbleService.apiKey.
 */
val mumbleModule: Module = module {
    single<VoipApiService> {
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
        Retrofit.Builder()
            .baseUrl(ApiBase.url(if (MumbleService.isTest) VOIP_TEST_BASE_URL else VOIP_BASE_URL))
            .client(OkHttpClient.Builder().build())
            // Plain-text answers (Result<String>) first, JSON models after.
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .build()
            .create(VoipApiService::class.java)
    }
    single { VoipRepository(get(), MumbleService.apiKey, androidContext()) }
}
