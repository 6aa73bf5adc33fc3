/*
 * Wires the app's HTTP stack and repositories into Koin. networkModule takes a fresh OkHttp
 * builder with shared logging and timeouts, adds a per-API interceptor chain, wraps each client in
 * a Retrofit instance from RetrofitFactory, and turns that into a service interface under a string
 * qualifier. repoModule then looks those services up by the same qualifiers and passes them to the
 * repositories, so any renamed qualifier must change in both places. Resolving V6OkHttp needs an
 * Authenticator binding, and I18nParamFactory needs an AppInfoProvider binding; neither is bound
 * in these modules, so the running Koin graph must supply them.
 */
package com.lorderel.newapi.di

import android.content.pm.PackageManager
import android.os.Build
import com.lorderel.api.ApiManager
import com.lorderel.newapi.core.ApiConfig
import com.lorderel.newapi.core.ApiHeadersProvider
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.ApiService
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.DataScienceApiService
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.I18nApiService
import com.lorderel.newapi.core.I18nParamFactory
import com.lorderel.newapi.core.RetrofitFactory
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.core.V5ApiService
import com.lorderel.newapi.core.apiInterceptor.AgentQueryInterceptor
import com.lorderel.newapi.core.apiInterceptor.DecryptionInterceptor
import com.lorderel.newapi.core.apiInterceptor.HeaderInterceptor
import com.lorderel.newapi.core.utils.InMemoryUuidProvider
import com.lorderel.newapi.core.utils.UuidProvider
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val networkModule = module {
    // Reads versionName once and caches it as a singleton; any exception during the lookup yields
    // "1.0.0" instead.
    single(named("AppVersion")) {
        try {
            val context = androidContext()
            val packageName = context.packageName
            val packageManager = context.packageManager
            // The PackageInfoFlags overload only exists from API 33, so older devices use the
            // int-flag overload; 0 requests no extra package data.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0)
            }
            packageInfo.versionName
        } catch (e: Exception) {
            "1.0.0"
        }
    }
    single { ApiHeadersProvider() }

    single<UuidProvider> { InMemoryUuidProvider() }

    single { HeaderInterceptor() }

    single { AgentQueryInterceptor() }

    single { DecryptionInterceptor() }

    single {
        HttpLoggingInterceptor().apply {
            // NONE makes this interceptor log nothing; raising the level here affects every client
            // built from the base builder.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    // This is a factory rather than a single, so each get returns a new Builder; a shared builder
    // would carry V6's authenticator and interceptors into the V5, I18N and DataScience clients.
    factory(named("BaseOkHttpBuilder")) {
        // Application interceptors run in the order they are added, so the logger is outermost and
        // sees requests before later interceptors change them.
        OkHttpClient.Builder()
            .addInterceptor(get<HttpLoggingInterceptor>())
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
    }

    single { ApiManager.getInstance() }

    // Only this client has an authenticator, which OkHttp calls on 401 responses to retry with new
    // credentials.
    single(named("V6OkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttpBuilder"))
            .authenticator(get<Authenticator>())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<AgentQueryInterceptor>())
            .build()
    }

    single(named("V6Retrofit")) {
        RetrofitFactory.createApiRetrofit(get(named("V6OkHttp")))
    }

    single {
        get<Retrofit>(named("V6Retrofit")).create(ApiService::class.java)
    }

    // DecryptionInterceptor is added last, so it is innermost: it handles the raw response before
    // the header and agent interceptors see it.
    single(named("V5OkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttpBuilder"))
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<AgentQueryInterceptor>())
            .addInterceptor(get<DecryptionInterceptor>())
            .build()
    }

    single(named("V5Retrofit")) {
        RetrofitFactory.createV5ApiRetrofit(get(named("V5OkHttp")))
    }

    single {
        get<Retrofit>(named("V5Retrofit")).create(V5ApiService::class.java)
    }

    // One bare client, with only logging and timeouts, is shared by the three I18N Retrofit
    // instances below.
    single(named("I18NOkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttpBuilder")).build()
    }

    single(named("I18NRetrofit")) {
        RetrofitFactory.createI18nApiRetrofit(get(named("I18NOkHttp")))
    }
    single(named("I18NTestRetrofit")) {
        RetrofitFactory.createI18nTestApiRetrofit(get(named("I18NOkHttp")))
    }
    single(named("I18NUploadRetrofit")) {
        RetrofitFactory.createI18nUploadApiRetrofit(get(named("I18NOkHttp")))
    }

    single(named("I18NApiService")) {
        get<Retrofit>(named("I18NRetrofit")).create(I18nApiService::class.java)
    }

    single(named("I18NTestApiService")) {
        get<Retrofit>(named("I18NTestRetrofit")).create(I18nApiService::class.java)
    }

    single(named("I18NUploadApiService")) {
        get<Retrofit>(named("I18NUploadRetrofit")).create(I18nApiService::class.java)
    }

    single(named("DataScienceOkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttpBuilder"))
            .build()
    }

    // The lambda runs on every request, so ApiConfig.dataScienceAIAssistantHeader is read per
    // call, and header() replaces any existing X-Api-Key value.
    single(named("DataScienceAIAssistantOkHttp")) {
        get<OkHttpClient.Builder>(named("BaseOkHttpBuilder"))
            .addInterceptor { chain ->
                val newRequest: Request = chain.request().newBuilder()
                    .header("X-Api-Key", ApiConfig.dataScienceAIAssistantHeader)
                    .build()
                chain.proceed(newRequest)
            }
            .build()
    }

    single(named("DataScienceRetrofit")) {
        RetrofitFactory.createDataScienceApiRetrofit(get(named("DataScienceOkHttp")))
    }

    single(named("DataScienceAIAssistantRetrofit")) {
        RetrofitFactory.createDataScienceAIAssistantApiRetrofit(get(named("DataScienceAIAssistantOkHttp")))
    }

    // Both DataScience services share one interface type, so only the qualifier tells Koin which
    // Retrofit backs each.
    single(named("DataScienceApiService")) {
        get<Retrofit>(named("DataScienceRetrofit")).create(DataScienceApiService::class.java)
    }

    single(named("DataScienceAIAssistantApiService")) {
        get<Retrofit>(named("DataScienceAIAssistantRetrofit")).create(DataScienceApiService::class.java)
    }

    single {
        I18nParamFactory(appInfo = get<AppInfoProvider>(), uuidProvider = get<UuidProvider>())
    }
}

val repoModule = module {
    // The String is found by its AppVersion qualifier, so it gets the cached version name or the
    // "1.0.0" fallback.
    single {
        ApiRepository(
            get<ApiService>(),
            get<String>(named("AppVersion")),
            get<ApiHeadersProvider>()
        )
    }

    single { V5ApiRepository(get<V5ApiService>()) }

    // Each I18N service is the same I18nApiService type, so the qualifiers alone pick the normal,
    // test and upload endpoints.
    single {
        I18nApiRepository(
            apiService = get(named("I18NApiService")),
            apiTestService = get(named("I18NTestApiService")),
            uploadService = get(named("I18NUploadApiService")),
            paramFactory = get<I18nParamFactory>(),
        )
    }

    single {
        DataScienceApiRepository(
            dataScienceApiService = get(named("DataScienceApiService")),
            dataScienceAIAssistantApiService = get(named("DataScienceAIAssistantApiService")),
        )
    }
}
