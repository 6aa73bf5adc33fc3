/*
 * Wires the data layer into Koin as lazily created singletons resolved by type. A lenient Json and
 * an OkHttpClient with 30-second timeouts and logging feed one Retrofit instance, which builds the
 * API service. The repository then combines that service with the cache and viewed-activity
 * sources, and coreDataModule bundles all four private modules.
 */
package com.android.data.di

import com.android.data.localDataSource.preference.ViewedActivityDataSource
import com.android.data.memoryDataSource.ActivityCacheDataSource
import com.android.data.remoteDataSource.MasaApiService
import com.android.data.repository.ActivityRepository
import com.android.data.utils.network.LogInterceptor
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private val networkModule = module {
    // Unknown response fields are skipped instead of failing decoding, and lenient mode accepts
    // non-strict JSON.
    single { Json { ignoreUnknownKeys = true; isLenient = true } }

    single {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(LogInterceptor())
            .build()
    }

    single {
        Retrofit.Builder()
            .baseUrl(com.lorderel.newapi.core.ApiBase.url(MasaApiEnvironment.current().baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                get<Json>()
                    .asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .client(get())
            .build()
    }

    single { get<Retrofit>().create(MasaApiService::class.java) }
}

private val preferenceModule = module {
    single { ViewedActivityDataSource(get()) }
}

private val cacheModule = module {
    single { ActivityCacheDataSource() }
}

private val repoModule = module {
    single {
        ActivityRepository(
            apiService = get(),
            cacheDataSource = get(),
            viewedActivityDataSource = get()
        )
    }
}

// Declared last: the included modules must already be initialized.
val coreDataModule = module {
    includes(networkModule, preferenceModule, cacheModule, repoModule)
}
