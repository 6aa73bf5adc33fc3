/*
 * Sets up the process: onCreate starts Koin with all feature modules, then sets locales,
 * initializes Firebase, preference, SQLite and utility helpers, and hands the injected event
 * listener and location cache to both API managers. The injected fields resolve lazily, so they
 * are first read only after startKoin. Preference setup comes before the UUID write and the VoIP
 * registration, which reads the device id. The class also answers FCM token refresh requests.
 */
package dorvovia.app1111

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.data.di.coreDataModule
import com.android.data.utils.configs.EnvironmentConfig
import com.android.presentation.di.corePresentationModule
import com.lorderel.api.ApiManager
import com.lorderel.interaction.FirebaseApiEventListener
import com.lorderel.newapi.core.ApiConfig
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.RetrofitApiManager
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.jaldelin.IMumbleFCM
import com.jaldelin.di.mumbleModule
import com.jaldelin.model.AppType
import com.jaldelin.model.MumbleService
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.Utils.AppLifecycleObserver
import dorvovia.app1111.Utils.FontsOverrideUtil
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.di.coreModule
import dorvovia.app1111.core_lib.di.coreRepoModule
import dorvovia.app1111.core_lib.di.databaseModule
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.di.appModule
import dorvovia.app1111.di.useCaseModule
import dorvovia.app1111.di.viewModelModule
import dorvovia.app1111.di.voipModule
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.LocalSQLiteManager
import dorvovia.app1111.prefs.UserPreference
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.ksp.generated.module
import se.talvitec.mumla.HumlaModule
import timber.log.Timber

open class MainApplication : Application(), IMumbleFCM {

  /**
   * Registered with the process lifecycle in onCreate, so it sees foreground and background
   * changes for the whole app rather than for one activity.
   */
  val lifecycleObserver = AppLifecycleObserver()
  /**
   * Resolved lazily from Koin on first read; reading any of these three fields before startKoin
   * runs would fail.
   */
  private val locationCache: LocationCache by inject()
  private val firebaseApiEventListener: FirebaseApiEventListener by inject()
  private val voipRepository: VoipRepository by inject()

  /**
   * Deletes the current token first and asks for a new one only after the delete succeeds. The new
   * token is saved and flagged as refreshed only when it is non-empty. If the delete or the fetch
   * fails, nothing is written.
   */
  override fun deleteAndRefreshToken() {
    val firebaseMessaging = FirebaseMessaging.getInstance()
    Timber.d("FCM Refresh Start")
    firebaseMessaging
      .deleteToken()
      .addOnSuccessListener {
        Timber.d("FCM Delete Token Success")
        firebaseMessaging.getToken().addOnSuccessListener { token ->
          Timber.d("接收到 FCM Token：$token")
          if (token.isNotEmpty()) {
            PreferenceHelper.setFcmTokenId(token)
            PreferenceHelper.setFcmTokenRefresh(true)
          }
        }
      }
  }

  /**
   * Registers the stored user with the VoIP repository and does nothing when no user data is
   * saved. The call runs in GlobalScope, so onCreate does not wait for it and no component's
   * lifecycle cancels it.
   */
  private fun initVoipUser() {
    val userData = UserPreference.getUserData()
    if (userData != null) {
      GlobalScope.launch {
        voipRepository.initTalent(
          userData.getTalentNo(),
          userData.getName(),
          PreferenceHelper.getDeviceId(),
          userData.getPhotoUrl(),
        )
      }
    }
  }

  override fun onCreate() {
    super.onCreate()
    GlobalContext.startKoin {
      androidContext(this@MainApplication)
      modules(
        networkModule,
        repoModule,
        appModule,
        viewModelModule,
        useCaseModule,
        coreModule,
        coreRepoModule,
        databaseModule,
        mumbleModule,
        voipModule,
        HumlaModule().module,
        coreDataModule,
        corePresentationModule,
        DebugModule().module,
      )
    }

    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en,zh-Hant"))
    FirebaseApp.initializeApp(this)
    AppConfigClient.initContext(this)

    FontsOverrideUtil.init(this)
    FirebaseAnalyticsManager.init(this)
    PreferenceHelper.initialized(this)
    LocalSQLiteManager.initialized(this)

    Utils.init(this)

    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

    ApiManager.setFirebaseApiEventListener(firebaseApiEventListener)
    ApiManager.setLocationCache(locationCache)
    RetrofitApiManager.setFirebaseApiEventListener(firebaseApiEventListener)
    // A fresh random UUID is written on every process start, so the stored value changes with each
    // launch.
    PreferenceHelper.setAppUUID(UUID.randomUUID().toString())

    MumbleService.init(
      this,
      com.lorderel.function.utils.Utils.isTestFileExist(),
      ApiConfig.getI18nSecurityKey(),
      AppType.JOB,
    )
    // This call and MumbleService.init both receive the JOB app type and the same i18n key, each
    // through its own AppType enum.
    EnvironmentConfig.initialize(com.android.data.enumeration.AppType.JOB, ApiConfig.getI18nSecurityKey())
    initVoipUser()
  }
}
