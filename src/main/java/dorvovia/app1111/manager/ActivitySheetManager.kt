/*
 * Loads activity data, translates it and caches it, then shows an activity sheet dialog for a
 * given view key. fetchActivityData gets the list from the repository, converts each entry to a
 * cache model for the current app type, translates its text fields and saves the result.
 * checkAndDisplayActivitySheetDialog asks the repository whether the view key has an activity. If
 * it does, it builds the dialog with the user's nickname and a callback, then shows it on the main
 * thread. A right-button click opens the item's URL as a web link or hands it off as a deep link.
 */
package dorvovia.app1111.manager

import android.util.Patterns
import androidx.annotation.StringRes
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.data.remoteDataSource.models.toCacheModel
import com.android.data.repository.ActivityRepository
import com.android.data.utils.configs.EnvironmentConfig
import com.android.presentation.dialog.activitySheet.ActivitySheetDialogFragment
import com.android.presentation.dialog.activitySheet.ActivitySheetDialogFragment.Callback
import com.lorderel.newapi.core.gsonInstance
import com.lorderel.newapi.model.GenericError
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import core_lib.R
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import timber.log.Timber

object ActivitySheetManager : KoinComponent {
    private val userPreference: UserPreference by inject()
    private val activityRepository: ActivityRepository by inject()

    private fun getTranslatedText(@StringRes strRes: Int) = LanguageHelper.INSTANCE.getTranslatedText(strRes)

    private fun getTranslatedTextByStrId(strId: String) = LanguageHelper.INSTANCE.getTranslatedTextByStrId(strId)

    // Web URLs are opened as links, anything else is handled as a deep link
    private fun handleActivityItemClick(fragment: JobBaseFragment, item: ActivityModel.ActivityItem) {
        val url = item.url
        if (Patterns.WEB_URL.matcher(url).matches()) {
            DeepLinkHelper.INSTANCE.openWebLink(fragment, url)
        } else {
            DeepLinkHelper.INSTANCE.handleDeepLink(fragment, url)
        }
    }

    /**
     * Treats each item's title, content and button labels as string ids and swaps in their
     * translated text. Because it works through copy, the receiver keeps its original values and a
     * translated copy is returned.
     */
    private fun ActivityModel.translateItems() = copy(
        items = this.items.map { item ->
            item.copy(
                title = getTranslatedTextByStrId(item.title),
                content = getTranslatedTextByStrId(item.content),
                leftButton = getTranslatedTextByStrId(item.leftButton),
                rightButton = getTranslatedTextByStrId(item.rightButton),
            )
        }
    )

    fun buildActivitySheetDialog(
        viewKey: JobActivityViewKey,
        callback: Callback,
    ): ActivitySheetDialogFragment {
        // A null user, a null name or a blank name such as "  " all fall back to the translated
        // R.string.g_your text.
        val userNickname = userPreference.getUserData()?.name
            ?.takeIf { it.isNotBlank() }
            ?: getTranslatedText(R.string.g_your)

        return ActivitySheetDialogFragment
            .newInstance(viewKey, userNickname)
            .setCallback(callback)
    }

    suspend fun checkAndDisplayActivitySheetDialog(
        fragment: JobBaseFragment,
        viewKey: JobActivityViewKey,
        onDismiss: (() -> Unit)? = null,
    ) {
        // Returns before switching dispatchers, so no dialog is built when the view key has no
        // activity.
        if (activityRepository.hasActivityByViewKey(viewKey).not()) {
            return
        }
        // The dialog is built and shown on the main dispatcher because the fragment's
        // childFragmentManager is used here, even if the caller suspends on another thread.
        withContext(Dispatchers.Main) {
            buildActivitySheetDialog(
                viewKey = viewKey,
                callback = object : Callback {
                    // Only the right button is routed to a click handler.
                    override fun onRightButtonClick(activity: ActivityModel.ActivityItem) {
                        handleActivityItemClick(fragment, activity)
                    }

                    override fun onDismiss() {
                        // When no onDismiss lambda was given, dismissal triggers nothing here.
                        onDismiss?.invoke()
                    }
                }
            ).show(fragment.childFragmentManager)
        }
    }

    suspend fun fetchActivityData() {
        val result = activityRepository.fetchActivityData()
        // Entries whose conversion returns null are dropped by mapNotNull. The rest are translated
        // and saved as one list, so an empty list is still passed to saveToCache.
        result.onSuccess { activityListModel ->
            activityListModel.list
                .mapNotNull { activityItemResponseModel ->
                    activityItemResponseModel.toCacheModel(EnvironmentConfig.appType)
                }
                .map {
                    it.translateItems()
                }
                .let { cacheData ->
                    activityRepository.saveToCache(cacheData)
                }
        }
        result.onFailure {
            // Stays null for failures that are not HttpException, so those logs print null as the
            // error.
            var myError: GenericError? = null
            when (it) {
                is HttpException -> {
                    // If reading or parsing the error body throws, that exception is logged and
                    // recorded and the handler returns. The original HTTP failure is then not
                    // recorded.
                    try {
                        val errorBody = it.response()?.errorBody()?.string()
                        Timber.d("ErrorBody ${it.code()}: $errorBody")
                        myError = gsonInstance.fromJson(errorBody, GenericError::class.java)
                    } catch (e: Exception) {
                        Timber.e(e, "Call API Error：$myError")
                        Firebase.crashlytics.recordException(e)
                        return@onFailure
                    }
                    Timber.e(it, "Call API Error：$myError")
                }
                else -> {
                    Timber.e(it, "Call API Error：$myError")
                }
            }
            // Reached for non-HTTP failures and for HTTP failures whose body parsed without
            // throwing. It records the original throwable.
            Firebase.crashlytics.recordException(it)
        }
    }
}
