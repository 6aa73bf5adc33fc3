/*
 * Tracks, in memory, which companies the user has collected as favorites, and runs the add,
 * remove, create-folder and move-to-folder flows against two injected API repositories.
 * collectCompany files a company under the last chosen folder, or "0" when none is stored, and
 * remembers that company in tempCollectCompanyId. The later move and create-folder calls act on
 * that remembered id, so they only work after a successful add. The last chosen folder is kept in
 * PreferenceHelper and is wiped when the server rejects an add or a move, or when a fetched folder
 * list no longer contains it. UI work goes through caller lambdas, and fragment result listeners
 * route bottom-sheet and input-dialog choices back to the caller.
 */
package dorvovia.app1111.helper

import android.view.View
import androidx.core.os.BundleCompat
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.AddCorpsResponse
import com.lorderel.newapi.model.DelCollectCorpsResponse
import com.lorderel.newapi.model.EditCollectFolderResponse
import com.lorderel.newapi.model.MoveCollectFolderResponse
import core_lib.R
import dorvovia.app1111.UtilsView.dialog.InputDialog
import dorvovia.app1111.UtilsView.widget.CustomSnackbar
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.replaceAll
import dorvovia.app1111.extension.toChooseFolderItem
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Collection.ChooseFolderBottomSheetDialog
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Resolved through Koin, so both repositories are looked up lazily on first use rather than at
 * construction.
 */
class CompanyCollectHelper : KoinComponent {
    private val apiRepository by inject<ApiRepository>()
    private val v5ApiRepository by inject<V5ApiRepository>()

    /**
     * Mutable backing store for the public list. The getter hands out this same object typed as
     * List, so anyone holding it sees later additions and removals.
     */
    private val _collectCompanyIds = mutableListOf<String>()
    /**
     * Read fresh from preferences on every access; yields 0 when no folder has been stored.
     */
    private val lastChosenFolderId: Int
        get() = PreferenceHelper.lastChosenCompanyFavoriteFolder?.first ?: 0

    var collectCompanyIds: List<String>
        get() = _collectCompanyIds
        set(value) {
            // The field is a val, so the setter refills the existing list instead of swapping in
            // the caller's list; earlier references stay live.
            _collectCompanyIds.replaceAll(value)
        }

    /**
     * Company id from the last successful collectCompany; the move call needs it and fails without
     * a request when it is null. Only clear() resets it, and delCollectCompany leaves it as is.
     */
    private var tempCollectCompanyId: String? = null


    companion object {
        // 自訂夾名稱長度上限
        const val COMPANY_FAVORITE_FOLDER_NAME_MAX_LENGTH = 8

        // 搬移 - 自訂夾上限
        const val COMPANY_FAVORITE_FOLDER_MAX_COUNT = 6

        /**
         * The first access builds the shared helper under a lock, and later accesses return that
         * same object.
         */
        @JvmStatic
        val INSTANCE: CompanyCollectHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CompanyCollectHelper()
        }
    }

    /**
     * Creates a folder and, on success, stores it as the last chosen folder and returns it as a
     * chooser item. Missing id or name fall back to 0 and "", so a success reply without them
     * yields Item(0, "").
     */
    private fun callApiCreateCompanyCollectFolder(
        activity: BaseActivity,
        folderName: String,
        onComplete: (Boolean, ChooseFolderAdapter.ItemData.Item?) -> Unit,
    ) {
        // With no logged-in user the failure is reported at once, before any request, so callers
        // still get their callback.
        val userId = UserPreference.getUserData()?.userID ?: return onComplete(false, null)

        v5ApiRepository.createCompanyCollectFolder(userId, folderName) { result ->
            result.handler(activity, {
                val data = result.rtnData as? EditCollectFolderResponse
                if (data?.status == true) {
                    // 更新 SharePref
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = Pair(data.folderID ?: 0, data.folderName ?: "")
                    onComplete(
                        true,
                        ChooseFolderAdapter.ItemData.Item(data.folderID ?: 0, data.folderName ?: "")
                    )
                } else {
                    onComplete(false, null)
                }
            }, {
                onComplete(false, null)
            })
        }
    }

    /**
     * Fetches the user's folders. A reply with no corpList counts as success with an empty list.
     */
    private fun getCompanyCollectFolder(
        activity: BaseActivity,
        onComplete: (Boolean, List<CollectFolderResultItem>?) -> Unit,
    ) {
        val userData = UserPreference.getUserData()
        val userId = userData?.userID ?: return onComplete(false, null)

        v5ApiRepository.getCollectFolder(userId) { result ->
            result.handler(activity, {
                val data = result.rtnData as? CollectFolderResult
                // If the stored folder id is 5 and the server returns folders 1 and 2, the stored
                // choice is dropped, and the next collectCompany files under "0".
                val folderItems = data?.corpList?.toList() ?: listOf()

                // 搜尋 sharedPreference 紀錄的 folderId 是否有在回傳的資料裡
                val isFolderExists = folderItems.map { it.folderID }.contains(lastChosenFolderId)

                // 如果查無資料移除該紀錄
                if (!isFolderExists) {
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = null
                }

                onComplete(true, folderItems)
            }, {
                onComplete(false, null)
            })
        }
    }

    /**
     * Moves the remembered company into the given folder. On success that folder becomes the last
     * chosen one and the message is the translated prefix plus the folder name; on a rejected
     * reply the stored folder is cleared.
     */
    private fun callApiMoveCompanyCollectFolder(
        activity: BaseActivity,
        folderInfo: ChooseFolderAdapter.ItemData.Item,
        onComplete: (Boolean, String?) -> Unit,
    ) {
        // 從 userPref 取得 userId
        val userData = UserPreference.getUserData()
        val userId = userData?.userID ?: return onComplete(false, null)
        // 這邊的 corpsId 是成功加入收藏的公司
        val corpsId = tempCollectCompanyId ?: return onComplete(false, null)

        // The folder id is sent as its string form, for example 3 becomes "3".
        v5ApiRepository.moveCompanyCollectFolder(userId, corpsId, folderInfo.id.toString()) { result ->
            result.handler(activity, {
                val data = result.rtnData as? MoveCollectFolderResponse
                if (data?.status == true) {
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = Pair(folderInfo.id, folderInfo.name)
                    val message = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_collectedTo) + folderInfo.name
                    onComplete(true, message)
                } else {
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = null
                    onComplete(false, null)
                }
            }, {
                onComplete(false, null)
            })
        }
    }

    /**
     * Internal move used right after a folder is created. Unlike moveCollectFolder it sends no
     * analytics event, and it toggles loading again, so creation shows two loading phases in a
     * row.
     */
    private fun moveCompanyCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit,
    ) {
        // 顯示 loading
        showLoading(true)

        callApiMoveCompanyCollectFolder(fragment.baseActivity, movedFolderInfo) { isSuccess, message ->
            // 關閉 loading
            showLoading(false)

            if (isSuccess) {
                // A failed move shows nothing beyond hiding the loading state.
                showFavoriteSnackbar(message ?: "")
            }
        }
    }

    /**
     * Each of these event senders logs the same string resource twice: once to Firebase and once
     * as a catch log with APP_JOB, CLICK and FAVORITE_GROUP. This one fires when the user picks an
     * existing folder.
     */
    private fun sendEventChangeCompanyCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit_select),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit_select)
        )
    }

    /**
     * Fires when the bottom sheet reports that the user asked to add a folder.
     */
    private fun sendEventCreateCompanyCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit_add),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit_add)
        )
    }

    /**
     * Fires when the input dialog returns a folder name.
     */
    private fun sendEventCreateCompanyCollectFolderClickCreate(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit_add_done),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit_add_done)
        )
    }

    /**
     * Fires when the folder list is requested for editing.
     */
    private fun sendEventEditCompanyCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit),
            CatchLogEvent.CLICK
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(dorvovia.app1111.R.string.event_favorite_edit)
        )
    }

    /**
     * Keeps ids unique, using a linear scan of the list.
     */
    fun addCollectCompanyId(companyId: String) {
        if (collectCompanyIds.contains(companyId).not()) {
            _collectCompanyIds.add(companyId)
        }
    }

    /**
     * Public entry point for opening the folder chooser: it logs the event, shows loading, fetches
     * the folders and hides loading. Only on success is the chooser callback invoked, possibly
     * with an empty list.
     */
    fun callApiGetCompanyCollectFolder(
        fragment: BaseFragment,
        showLoading: (Boolean) -> Unit,
        showChooseFolderBottomSheet: (List<CollectFolderResultItem>?) -> Unit,
    ) {
        // 送 GA
        sendEventEditCompanyCollectFolder(fragment.baseActivity)

        // 顯示 loading
        showLoading(true)

        // 呼叫 API
        getCompanyCollectFolder(fragment.baseActivity) { isSuccess, folders ->
            // 關閉 loading
            showLoading(false)

            if (isSuccess) {
                // 顯示 ChooseFolderBottomSheet
                showChooseFolderBottomSheet(folders)
            }
        }
    }

    /**
     * Resets both the in-memory state and the persisted folder choice.
     */
    fun clear() {
        _collectCompanyIds.clear()
        tempCollectCompanyId = null
        PreferenceHelper.lastChosenCompanyFavoriteFolder = null
    }

    /**
     * Adds one company to favorites. This call authenticates with the access token rather than the
     * user id used by the other requests.
     */
    fun collectCompany(
        activity: BaseActivity,
        companyId: String,
        onComplete: (Boolean, String) -> Unit,
    ) {
        val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken()
            ?: return onComplete(false, "")

        // 可選自訂夾，尚未查詢時為預設值
        val folderId = PreferenceHelper.lastChosenCompanyFavoriteFolder?.first?.toString() ?: "0"

        apiRepository.addCorps(
            ncAccessToken,
            folderId,
            listOf(companyId)
        ) { result ->
            result.handler(activity, {
                val data = result.rtnData as? AddCorpsResponse

                // Here status is compared with 1, while the other replies use a Boolean status.
                if (data?.status == 1) {
                    addCollectCompanyId(companyId)
                    // Remembered so that a following move or create-folder call can refile this
                    // company.
                    tempCollectCompanyId = companyId
                    val message = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_collectedTo) + data.message
                    onComplete(true, message)
                } else {
                    // On rejection the stored folder is dropped, so a retry falls back to "0". The
                    // server message, or "", goes back to the caller.
                    PreferenceHelper.lastChosenCompanyFavoriteFolder = null
                    onComplete(false, data?.message ?: "")
                }
            }, {
                onComplete(false, "")
            })
        }
    }

    /**
     * Chains folder creation with a move of the remembered company into the new folder. If
     * creation fails or returns no item, nothing is moved and no snackbar appears.
     */
    fun createCompanyCollectFolder(
        fragment: BaseFragment,
        folderName: String,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit,
    ) {
        // 顯示 loading
        showLoading(true)

        // 呼叫 API
        callApiCreateCompanyCollectFolder(fragment.baseActivity, folderName) { isSuccess, folderItem ->
            // 關閉 loading
            showLoading(false)

            if (isSuccess && folderItem != null) {
                // 將公司搬移至新建的自訂夾
                moveCompanyCollectFolder(fragment, folderItem, showLoading, showFavoriteSnackbar)
            }
        }
    }

    /**
     * Removes the company from the local list only when the server confirms with status true.
     */
    fun delCollectCompany(
        activity: BaseActivity,
        companyId: String,
        onComplete: (isSuccess: Boolean) -> Unit,
    ) {
        val userId = UserPreference.getUserData()?.userID ?: return onComplete(false)

        v5ApiRepository.delCollectCompany(userId, companyId) { result ->
            result.handler(activity, {
                val data = result.rtnData as? DelCollectCorpsResponse

                if (data?.status == true) {
                    removeCollectCompanyId(companyId)

                    onComplete(true)
                } else {
                    onComplete(false)
                }
            }, {
                onComplete(false)
            })
        }
    }

    /**
     * Checks only the in-memory list; the server is not consulted.
     */
    fun isCompanyCollected(companyId: String) = companyId in collectCompanyIds

    /**
     * User-initiated move to an existing folder; it logs the event before calling the server.
     */
    fun moveCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit,
    ) {
        // 送 GA
        sendEventChangeCompanyCollectFolder(fragment.baseActivity)

        // 顯示 loading
        showLoading(true)

        // 將公司搬移至選擇的自訂夾
        callApiMoveCompanyCollectFolder(fragment.baseActivity, movedFolderInfo) { isSuccess, message ->
            // 關閉 loading
            showLoading(false)

            if (isSuccess) {
                showFavoriteSnackbar(message ?: "")
            }
        }
    }

    fun removeCollectCompanyId(companyId: String) {
        _collectCompanyIds.remove(companyId)
    }

    /**
     * Registers both listeners on the child fragment manager, tied to the fragment's view
     * lifecycle, so the view must already exist. The bottom sheet and the input dialog must be
     * shown on that same child manager for their results to arrive here.
     */
    fun setFragmentResultListener(
        fragment: BaseFragment,
        moveFolder: (ChooseFolderAdapter.ItemData.Item) -> Unit,
        showFolderNameInputDialog: () -> Unit,
        createFolder: (String) -> Unit,
    ) {
        // ChooseFolderFragment
        fragment.childFragmentManager.setFragmentResultListener(
            ChooseFolderBottomSheetDialog.CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY,
            fragment.viewLifecycleOwner,
        ) { _, bundle ->
            if (bundle.containsKey(ChooseFolderBottomSheetDialog.ARG_ADD_FOLDER)) {
                // 送 GA
                sendEventCreateCompanyCollectFolder(fragment.baseActivity)

                // 顯示 InputDialog
                showFolderNameInputDialog()

                // A bundle carrying the add-folder key opens only the input dialog, even if it
                // also holds a move target.
                return@setFragmentResultListener
            }

            if (bundle.containsKey(ChooseFolderBottomSheetDialog.ARG_MOVE_TO_FOLDER)) {
                // Yields null when the key's value is absent or of another type, and in that case
                // no move happens.
                val folderInfo = BundleCompat.getParcelable(
                    bundle,
                    ChooseFolderBottomSheetDialog.ARG_MOVE_TO_FOLDER,
                    ChooseFolderAdapter.ItemData.Item::class.java
                )

                folderInfo?.let { moveFolder(it) }
            }
        }

        // InputDialog
        fragment.childFragmentManager.setFragmentResultListener(
            InputDialog.INPUT_DIALOG_FRAGMENT_REQUEST_KEY,
            fragment.viewLifecycleOwner,
        ) { _, bundle ->
            if (bundle.containsKey(InputDialog.INPUT_TEXT)) {
                // 送 GA
                sendEventCreateCompanyCollectFolderClickCreate(fragment.baseActivity)
                // A missing text value becomes an empty folder name.
                createFolder(bundle.getString(InputDialog.INPUT_TEXT).orEmpty())
            }
        }
    }

    /**
     * A null list shows nothing. The stored folder id and the folder cap of 6 are handed to
     * toChooseFolderItem when building the items.
     */
    fun showChooseFolderBottomSheet(
        fragment: BaseFragment,
        folderResultItems: List<CollectFolderResultItem>?,
    ) {
        folderResultItems?.let {
            ChooseFolderBottomSheetDialog
                .newInstance(
                    folderResultItems.toChooseFolderItem(
                        lastChosenFolderId,
                        COMPANY_FAVORITE_FOLDER_MAX_COUNT,
                    ),
                )
                .show(fragment.childFragmentManager)
        }
    }

    /**
     * With no view to anchor to, no snackbar is shown; the edit action runs the caller's lambda.
     */
    fun showFavoriteSnackbar(
        view: View?,
        message: String,
        onEditButtonClick: () -> Unit,
    ) {
        if (view == null) {
            return
        }

        CustomSnackbar
            .make(view, icon = dorvovia.app1111.R.drawable.core_icon_heart, message)
            .setAction(text = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_edit)) {
                onEditButtonClick()
            }
            .show()
    }

    /**
     * The entered name comes back through the INPUT_DIALOG_FRAGMENT_REQUEST_KEY listener set up in
     * setFragmentResultListener, because both use the same child manager.
     */
    fun showFolderNameInputDialog(fragment: BaseFragment) {
        InputDialog
            .newInstance(
                title = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_addCategory),
                message = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_nameCategory),
                placeholder = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_within8Chars),
                cancelText = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel),
                confirmText = LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_create),
                maxLength = COMPANY_FAVORITE_FOLDER_NAME_MAX_LENGTH,
            ).show(fragment.childFragmentManager, null)
    }

    /**
     * Shows a removal notice with no action button, and nothing at all when the view is null.
     */
    fun showUnfavoriteSnackbar(view: View?) {
        if (view == null) {
            return
        }

        CustomSnackbar
            .make(
                view,
                icon = dorvovia.app1111.R.drawable.core_icon_heartbreak,
                LanguageHelper.INSTANCE.getTranslatedText(R.string.g_uncollect)
            )
            .show()
    }
}
