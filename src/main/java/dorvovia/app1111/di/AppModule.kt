/*
 * Registers the app's Koin definitions in four modules. The re-login path runs through one shared
 * `MutableSharedFlow`: the `ReLoginCallback` adapter emits events into it, and the same instance
 * goes to the OkHttp `Authenticator`. A `FirebaseApiEventListener` sends API failures to
 * Crashlytics and response timings to Analytics, and is silent while the test file exists.
 * Helpers, serializers and the VoIP service are `single`, so one instance is shared. Use cases and
 * view models are `factory`, so each lookup builds a new object from the graph.
 */
package dorvovia.app1111.di

import android.app.NotificationManager

import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ExtensionData
import com.lorderel.function.utils.Utils
import com.lorderel.interaction.FirebaseApiEventListener
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.V5ApiService
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.GsonBuilder
import com.jaldelin.IVoIPMessageService

import dorvovia.app1111.SharedViewModel
import dorvovia.app1111.Utils.Utils as AppUtils
import dorvovia.app1111.auth.AccessTokenAuthenticator
import dorvovia.app1111.auth.ReLoginCallback
import dorvovia.app1111.core.utils.AppInfoProviderImpl
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.InMemoryLocationCache
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.foreignersVerify.ForeignersVerifyViewModel
import dorvovia.app1111.view.Login.ForgetPassword.ForgetPasswordViewModel
import dorvovia.app1111.view.NoticeMessage.IM.CallHistoryDetailViewModel
import dorvovia.app1111.view.NoticeMessage.IM.CallHistoryViewModel
import dorvovia.app1111.view.NoticeMessage.IM.CheckCallPermissionUseCase
import dorvovia.app1111.view.NoticeMessage.IM.GetJobDetailUseCase
import dorvovia.app1111.view.NoticeMessage.IM.IMListViewModel
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailViewModel
import dorvovia.app1111.view.Search.filterDialog.salaryType.SalaryTypeViewModel
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendViewModel
import dorvovia.app1111.view.home.FastOnJobHomeViewModel
import dorvovia.app1111.view.home.setting.personalSetting.SettingMemberViewModel
import dorvovia.app1111.view.home.setting.personalSetting.SettingNotifyViewModel
import dorvovia.app1111.view.home.setting.voipSetting.VoipSettingViewModel
import dorvovia.app1111.voip.VoIPMessageImpl

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json

import okhttp3.Authenticator

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * 應用程式級依賴注入模組
 */
val appModule = module {
    // Application Actions Events
    // replay = 0：新訂閱者不會收到之前發送的事件
    // extraBufferCapacity = 1：即使沒有訂閱者時也能快速發送事件而不阻塞，從而避免在 tryEmit 為 false 時丟失事件
    single { MutableSharedFlow<ReLoginEvent>(replay = 0, extraBufferCapacity = 1) }

    // 對外暴露成 ReLoginCallback 介面
    single<ReLoginCallback> {
        // The flow is fetched once, when this singleton is built. Because the flow is itself a
        // single, it is the same instance the `Authenticator` receives, so events emitted here
        // reach that flow's collectors.
        val sharedFlow = get<MutableSharedFlow<ReLoginEvent>>()

        object : ReLoginCallback {
            override fun onAccountSuspended(extensionData: ExtensionData) {
                // The `Boolean` that `tryEmit` returns is ignored. With a one-slot extra buffer
                // and an active collector, a second event sent before the first is taken finds the
                // buffer full and is dropped.
                sharedFlow.tryEmit(ReLoginEvent.AccountSuspended(extensionData))
            }

            override fun onLoginFailed(message: String) {
                sharedFlow.tryEmit(ReLoginEvent.LoginFailed(message))
            }
        }
    }

    // UserPreference 單例
    single { UserPreference }

    // Location Cache
    single<LocationCache> { InMemoryLocationCache() }

    // Auth
    single<Authenticator> {
        // `UserPreference` is passed as the object itself, not through `get()`. That gives the
        // same object as the `single { UserPreference }` definition.
        AccessTokenAuthenticator(
            androidContext(),
            UserPreference,
            get<MutableSharedFlow<ReLoginEvent>>(),
            get<LocationCache>(),
            get<V5ApiService>()
        )
    }

    // App Info Provider
    single<AppInfoProvider> { AppInfoProviderImpl() }

    // Firebase/Crashlytics
    single<FirebaseApiEventListener> {
        object : FirebaseApiEventListener {
            override fun onAPICallFailed(actionCode: Int, throwable: Throwable) {
                val message = "API 錯誤：${actionCode}"
                // The branches are checked in order, so in the test environment nothing is
                // recorded, whatever the throwable. Otherwise, for example, `actionCode` 401 with
                // an `IOException` becomes `Exception("API 錯誤：401", ioException)`, which keeps the
                // original as its cause.
                val exception = when {
                    Utils.isTestFileExist() -> null // 測試環境不記錄異常
                    ignoreCrashlyticsRecord(throwable) -> null // 忽略無法連線與取消等錯誤
                    else -> Exception(message, throwable)
                }

                // A null result from either skip branch means no Crashlytics record is made.
                exception?.let { Firebase.crashlytics.recordException(exception) }
            }

            override fun onEventSent(event: String, respTime: Long) {
                // The event name joins three parts with underscores: the raw event, the level that
                // `getRespLevel` derives from `respTime`, and the value of
                // `getRespLevelCurrentTime`. Every event is sent with the label `apiReactLevel`.
                if (!Utils.isTestFileExist()) {
                    FirebaseAnalyticsManager.sendEvent(
                        "${event}_${AppUtils.getRespLevel(respTime)}_${AppUtils.getRespLevelCurrentTime()}",
                        null,
                        "apiReactLevel"
                    )
                }
            }
        }
    }

    // Json
    single { GsonBuilder().create() }
    // `encodeDefaults` writes properties even when they hold their default value.
    // `ignoreUnknownKeys` lets decoding skip JSON fields that the target class lacks instead of
    // throwing.
    single {
        Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
        }
    }

    // Helper
    single {
        // `gson` resolves to the single plain `GsonBuilder` instance above, shared with any other
        // consumer of `Gson`.
        TutorialHelper(
            tutorialRepository = get(),
            gson = get()
        )
    }
}

val useCaseModule = module {
    // 取得職缺詳細資訊
    factory {
        // `ApiManager` comes from its own `getInstance()` rather than from Koin. `UserPreference`
        // is taken directly.
        GetJobDetailUseCase(
            apiManager = ApiManager.getInstance(),
            userPreference = UserPreference
        )
    }

    // 檢查通話權限
    factory {
        CheckCallPermissionUseCase(
            voipRepository = get(),
            apiRepository = get(),
            userPreference = get()
        )
    }
}

/**
 * Every definition here is a `factory`, so each injection builds a new view model and a new copy
 * of any factory-scoped use case it needs.
 */
val viewModelModule = module {
    factory {
        SharedViewModel(
            get()
        )
    }

    factory {
        FastOnJobHomeViewModel(
            gson = get(),
            userPreference = get(),
            apiManager = get(),
            apiRepository = get(),
            searchRecommendRepository = get()
        )
    }

    // 忘記密碼 ViewModel
    factory {
        ForgetPasswordViewModel(
            apiRepository = get(),
            apiManager = get()
        )
    }

    factory {
        SearchRecommendViewModel(
            handle = get()
        )
    }

    // 薪資類型篩選
    factory {
        SalaryTypeViewModel(
            handle = get()
        )
    }

    // 外國人驗證 ViewModel
    factory {
        ForeignersVerifyViewModel(
            apiRepository = get()
        )
    }

    // IM 相關 ViewModel
    factory {
        IMDetailViewModel(
            handle = get(),
            userPreference = get(),
            voipRepository = get(),
            apiRepository = get(),
            apiManager = get()
        )
    }

    factory {
        // `AIAssistantDataHolder.INSTANCE` and `UserPreference` are passed directly instead of
        // through `get()`.
        IMListViewModel(
            apiRepository = get(),
            dataScienceApiRepository = get(),
            tutorialHelper = get(),
            userPreference = UserPreference,
            aiAssistantDataHolder = AIAssistantDataHolder.INSTANCE,
            json = get()
        )
    }

    factory {
        // `getJobDetailUseCase` and `checkCallPermissionUseCase` come from the `factory`
        // definitions in `useCaseModule`, so this view model gets its own new instances.
        CallHistoryViewModel(
            voipRepository = get(),
            apiRepository = get(),
            getJobDetailUseCase = get(),
            checkCallPermissionUseCase = get(),
            userPreference = get()
        )
    }

    factory {
        CallHistoryDetailViewModel(
            handle = get(),
            voipRepository = get(),
            apiRepository = get(),
            checkCallPermissionUseCase = get(),
            userPreference = get()
        )
    }

    // Settings ViewModel
    factory { params ->
        VoipSettingViewModel(
            voipRepository = get(),
            userPreference = get(),
            notificationManager = params.get<NotificationManager>(),
            application = get()
        )
    }

    factory {
        SettingNotifyViewModel(
            userPreference = get(),
            apiRepository = get()
        )
    }

    factory {
        SettingMemberViewModel(
            userPreference = get(),
            apiManager = get(),
            i18nApiRepository = get(),
            voipRepository = get()
        )
    }
}

// VoIP Module
val voipModule = module {
    // As a `single`, one `VoIPMessageImpl` is built, on first request, and it serves every caller
    // of `IVoIPMessageService`.
    single<IVoIPMessageService> { VoIPMessageImpl(get()) }
}

/**
 * Only the throwable and its direct cause are checked. An `IOException` wrapping an
 * `UnknownHostException` is ignored, but one nested a level deeper is still recorded. The imported
 * `java.util.concurrent.CancellationException` is the type that coroutine cancellation throws on
 * the JVM, so cancelled coroutine calls match too.
 */
private fun ignoreCrashlyticsRecord(throwable: Throwable): Boolean {
    return throwable is UnknownHostException || throwable.cause is UnknownHostException ||
            throwable is CancellationException || throwable.cause is CancellationException
}
