/*
 * Keeps the app-wide record of which jobs the user has collected, and drives the server calls and
 * dialogs for collecting, uncollecting and filing a job into a folder. A collect goes to the last
 * chosen folder (0 when none is stored) and remembers the job in tempCollectJobId. The success
 * snackbar's edit action then fetches the folder list and shows the choose-folder sheet. Its
 * result listener sends a picked folder to a move call, or an add request to the name dialog,
 * whose text creates a folder and then moves the job into it. The last chosen folder lives in
 * PreferenceHelper and each folder response updates or clears it, while the collected ids stay in
 * memory until clear().
 */
package dorvovia.app1111.helper

import android.view.View
import androidx.core.os.BundleCompat
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.AddPositionsResponse
import com.lorderel.newapi.model.EditCollectFolderResponse
import com.lorderel.newapi.model.MoveCollectFolderResponse
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.UtilsView.dialog.InputDialog
import dorvovia.app1111.UtilsView.widget.CustomSnackbar
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.toChooseFolderItem
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Collection.ChooseFolderBottomSheetDialog
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 管理工作收藏。用法：
 *
 * 透過 JobCollectHelper.INSTANCE 呼叫。
 */
class JobCollectHelper : KoinComponent {
    /**
     * Koin resolves this lazily on first use; apiRepository serves only the collect call, and
     * v5ApiRepository serves every other server call here.
     */
    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()

    /**
     * Job id from the last successful collectJob; folder moves act on this job, so a move has to
     * follow a collect, and clear() drops it.
     */
    private var tempCollectJobId: String? = null

    /**
     * Null means the collected list has not been loaded yet, which isInitialized reports; an empty
     * list means it was loaded with no jobs.
     */
    private var _collectJobIds: MutableList<String>? = null
    val isInitialized: Boolean
        get() = _collectJobIds != null
    /**
     * Reads give an empty list while nothing is loaded; writes copy the given list into a new
     * mutable list, which also marks the helper initialized.
     */
    var collectJobIds: List<String>
        get() = _collectJobIds ?: listOf()
        set(value) {
            _collectJobIds = value.toMutableList()
        }

    /**
     * Skips ids already present, so the list holds no duplicates; before the list has been set,
     * the add does nothing because the backing list is null.
     */
    fun addCollectJobId(jobId: String) {
        if (!collectJobIds.contains(jobId)) {
            _collectJobIds?.add(jobId)
        }
    }

    /**
     * Removes one occurrence; nothing happens while the list is unloaded.
     */
    fun removeCollectJobId(jobId: String) {
        _collectJobIds?.remove(jobId)
    }

    /**
     * Id of the stored last chosen folder, 0 when none is stored.
     */
    private val lastChosenFolderId: Int
        get() = PreferenceHelper.lastChosenJobFavoriteFolder?.first ?: 0

    /**
     * 收藏工作。
     *
     * @param jobId 工作的 ID
     * @param onComplete 收藏成功會回傳 true 與顯示的訊息，失敗或呼叫 API 失敗會收到 false
     */
    fun collectJob(activity: BaseActivity, jobId: String, onComplete: (Boolean, String?) -> Unit) {
        // Collecting needs the NC access token; without logged-in user data the callback gets
        // false and an empty message, and no call is made.
        val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken()
        if (ncAccessToken != null) {
            // Sends the stored folder id as text, or "0" when none is stored; for example, a
            // stored pair with id 12 sends "12".
            val collectedJobFolderId = PreferenceHelper.lastChosenJobFavoriteFolder?.first?.toString() ?: "0"
            apiRepository.addPositions(ncAccessToken, collectedJobFolderId, listOf(jobId)) { result ->
                result.handler(activity, {
                    val data = result.rtnData as? AddPositionsResponse

                    // Only status 1 counts as success; the message is the translated collected-to
                    // prefix followed by the server's message text.
                    if (data?.status == 1) {
                        addCollectJobId(jobId)
                        // Remembered so the folder sheet opened from the success snackbar can move
                        // this job.
                        tempCollectJobId = jobId
                        onComplete(true, LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_collectedTo) + data.message)
                    } else {
                        // A failed collect forgets the stored folder, so the next attempt is sent
                        // to folder 0.
                        PreferenceHelper.lastChosenJobFavoriteFolder = null
                        onComplete(false, data?.message ?: "")
                    }
                }, {
                    // Error path of handler: reports false with an empty message and leaves the
                    // local list unchanged.
                    onComplete(false, "")
                })
            }
        } else {
            onComplete(false, "")
        }
    }

    /**
     * 取消已收藏。
     *
     * @param jobId 工作的 ID
     * @param onComplete 取消成功會回傳 true，失敗或呼叫 API 失敗會收到 false
     */
    fun delCollectJob(activity: BaseActivity, jobId: String, onComplete: (Boolean) -> Unit) {
        val userData = UserPreference.getUserData()
        if (userData?.userID != null) {
            v5ApiRepository.delCollectJob(userData.userID, jobId) { result ->
                result.handler(activity, {
                    val data = result.rtnData as? CollectResult
                    // Success only when the response says delCollect is true; a missing or
                    // mistyped body counts as failure and the job stays in the local list.
                    if (data?.delCollect == true) {
                        removeCollectJobId(jobId)
                        onComplete(true)
                    } else {
                        onComplete(false)
                    }
                }, {
                    onComplete(false)
                })
            }
        } else {
            onComplete(false)
        }
    }

    /**
     * 收藏/移動資料夾。
     */
    fun moveCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit,
    ) {
        // The folder-change event is logged before the call, so it is recorded even when the move
        // fails.
        sendEventChangeJobCollectFolder(fragment.baseActivity)

        showLoading(true)

        callApiMoveJobCollectFolder(fragment.baseActivity, movedFolderInfo) { success, message ->
            showLoading(false)
            // A failure only ends the loading state; no snackbar or message is shown.
            if (success) {
                showFavoriteSnackbar(message ?: "")
            }
        }
    }

    /**
     * 編輯資料夾。
     */
    fun callApiGetJobCollectFolder(
        fragment: BaseFragment,
        showLoading: (Boolean) -> Unit,
        showChooseFolderBottomSheet: (List<CollectFolderResultItem>?) -> Unit,
    ) {
        // The edit event is logged before the fetch, whatever the outcome.
        sendEventEditJobCollectFolder(fragment.baseActivity)

        showLoading(true)

        getJobCollectFolder(fragment.baseActivity) { success, collectFolderResultItems ->
            showLoading(false)
            // On failure the sheet is not shown; on success the list may be empty.
            if (success) {
                showChooseFolderBottomSheet(collectFolderResultItems)
            }
        }
    }

    /**
     * 統一註冊相關結果監聽器。
     */
    fun setFragmentResultListener(
        fragment: BaseFragment,
        moveFolder: (ChooseFolderAdapter.ItemData.Item) -> Unit,
        showFolderNameInputDialog: () -> Unit,
        createFolder: (String) -> Unit,
    ) {
        // Both listeners are registered on the fragment's child manager with its view lifecycle,
        // so this must run while the view exists, and the dialogs must be shown with that same
        // child manager, as the show methods here do.
        setChooseFolderBottomSheetDialogFragmentResultListener(fragment, showFolderNameInputDialog, moveFolder)
        setFolderNameInputDialogFragmentResultListener(fragment, createFolder)
    }

    /**
     * 顯示新增資料夾的名稱輸入對話框。
     */
    fun showFolderNameInputDialog(fragment: BaseFragment) {
        // The dialog texts are translated at show time, and the 8-character folder name limit is
        // passed to the dialog.
        InputDialog.newInstance(
            LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.favorite_addCategory),
            LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.favorite_nameCategory),
            LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.favorite_within8Chars),
            LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_cancel),
            LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.favorite_create),
            JOB_FAVORITE_FOLDER_NAME_MAX_LENGTH,
        ).show(fragment.childFragmentManager, null)
    }

    /**
     * 註冊輸入對話框結果監聽器。
     */
    fun setFolderNameInputDialogFragmentResultListener(fragment: BaseFragment, createFolder: (String) -> Unit) {
        // A bundle counts as a submit only when it holds INPUT_TEXT; a null string stored under
        // that key becomes an empty folder name.
        fragment.childFragmentManager.setFragmentResultListener(InputDialog.INPUT_DIALOG_FRAGMENT_REQUEST_KEY, fragment.viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey(InputDialog.INPUT_TEXT)) {
                sendEventCreateJobCollectFolderClickCreate(fragment.baseActivity)
                createFolder(bundle.getString(InputDialog.INPUT_TEXT) ?: "")
            }
        }
    }

    /**
     * 呼叫 API 新增工作收藏資料夾。
     *
     * @param fragment 呼叫來源 Fragment
     * @param folderName 新資料夾的名稱。
     */
    fun createJobCollectFolder(fragment: BaseFragment, folderName: String, showLoading: (Boolean) -> Unit, showFavoriteSnackbar: (String) -> Unit) {
        // Loading is turned on for the create call, off again when it returns, and back on for the
        // chained move.
        showLoading(true)
        // On success the new folder becomes the target of a move for tempCollectJobId; a failed
        // create stops here without any message.
        callApiCreateJobCollectFolder(fragment.baseActivity, folderName) { success, folderInfo ->
            showLoading(false)
            if (success && folderInfo != null) {
                moveJobCollectFolder(fragment, folderInfo, showLoading, showFavoriteSnackbar)
            }
        }
    }

    /**
     * 呼叫 API 新增工作收藏資料夾。
     *
     * @param activity 呼叫來源 Activity
     * @param folderName 新資料夾的名稱
     * @param onComplete 回傳是否成功新增資料夾；若新增成功，回傳新建資料夾的資訊
     */
    private fun callApiCreateJobCollectFolder(activity: BaseActivity, folderName: String, onComplete: (Boolean, ChooseFolderAdapter.ItemData.Item?) -> Unit) {
        val userData = UserPreference.getUserData()
        if (userData?.userID != null) {
            v5ApiRepository.createJobCollectFolder(userData.userID, folderName) { result ->
                result.handler(activity, {
                    val data = result.rtnData as? EditCollectFolderResponse

                    if (data?.status == true) {
                        // The new folder becomes the last chosen folder even before the job is
                        // moved into it; a missing id or name falls back to 0 or an empty name.
                        PreferenceHelper.lastChosenJobFavoriteFolder = Pair(data.folderID ?: 0, data.folderName ?: "")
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
        } else {
            onComplete(false, null)
        }
    }

    /**
     * 呼叫 API 收藏/移動資料夾。
     *
     * @param fragment 呼叫來源 Fragment
     * @param movedFolderInfo 要把工作移動到的資料夾資訊
     */
    private fun moveJobCollectFolder(
        fragment: BaseFragment,
        movedFolderInfo: ChooseFolderAdapter.ItemData.Item,
        showLoading: (Boolean) -> Unit,
        showFavoriteSnackbar: (String) -> Unit,
    ) {
        showLoading(true)
        callApiMoveJobCollectFolder(fragment.baseActivity, movedFolderInfo) { success, message ->
            showLoading(false)
            if (success) {
                showFavoriteSnackbar(message ?: "")
            }
        }
    }

    /**
     * 呼叫 API 收藏/移動資料夾。
     *
     * @param activity 呼叫來源 Activity
     * @param folderInfo 要把工作移動到的資料夾資訊
     * @param onComplete 回傳是否移動成功；若移動成功，回傳顯示的訊息
     */
    private fun callApiMoveJobCollectFolder(
        activity: BaseActivity,
        folderInfo: ChooseFolderAdapter.ItemData.Item,
        onComplete: (Boolean, String?) -> Unit,
    ) {
        val userData = UserPreference.getUserData()
        if (userData?.userID != null) {
            // The job moved is tempCollectJobId, so a collect must have succeeded earlier; the
            // target folder id is sent as text.
            v5ApiRepository.moveJobCollectFolder(userData.userID, tempCollectJobId!!, folderInfo.id.toString()) { result ->
                result.handler(activity, {
                    val data = result.rtnData as? MoveCollectFolderResponse

                    if (data?.status == true) {
                        // Success stores the target as the last chosen folder and builds the
                        // message from the local folder name rather than from the server; any
                        // non-true status clears the stored folder.
                        PreferenceHelper.lastChosenJobFavoriteFolder = Pair(folderInfo.id, folderInfo.name)
                        onComplete(true, LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_collectedTo) + folderInfo.name)
                    } else {
                        PreferenceHelper.lastChosenJobFavoriteFolder = null
                        onComplete(false, null)
                    }
                }, {
                    onComplete(false, null)
                })
            }
        } else {
            onComplete(false, null)
        }
    }

    /**
     * 呼叫 API 取得工作收藏資料夾結果。
     */
    private fun getJobCollectFolder(activity: BaseActivity, onComplete: (Boolean, List<CollectFolderResultItem>?) -> Unit) {
        val userData = UserPreference.getUserData()
        if (userData?.userID != null) {
            v5ApiRepository.getCollectFolder(userData.userID) { result ->
                result.handler(
                    activity,
                    {
                        val data = result.rtnData as? CollectFolderResult

                        // A missing body is treated as an empty folder list and still reported as
                        // success.
                        val collectFolderResultItems = data?.jobList?.toList() ?: listOf()
                        val collectFolderIds = collectFolderResultItems.map { it.folderID }

                        // Drops a stored folder the server no longer lists. For example, stored id
                        // 12 with returned ids [3, 5] resets lastChosenFolderId to 0. With nothing
                        // stored, id 0 is checked the same way.
                        if (!collectFolderIds.contains(lastChosenFolderId)) {
                            PreferenceHelper.lastChosenJobFavoriteFolder = null
                        }

                        onComplete(true, collectFolderResultItems)
                    },
                    {
                        onComplete(false, null)
                    },
                )
            }
        } else {
            onComplete(false, null)
        }
    }

    /**
     * 註冊選擇資料夾結果監聽器。
     */
    private fun setChooseFolderBottomSheetDialogFragmentResultListener(
        fragment: BaseFragment,
        showFolderNameInputDialog: () -> Unit,
        moveFolder: (ChooseFolderAdapter.ItemData.Item) -> Unit,
    ) {
        // Add-folder wins over move when a bundle holds both keys; a move bundle whose parcelable
        // cannot be read is ignored.
        fragment.childFragmentManager.setFragmentResultListener(ChooseFolderBottomSheetDialog.CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY, fragment.viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey(ChooseFolderBottomSheetDialog.ARG_ADD_FOLDER)) {
                sendEventCreateJobCollectFolder(fragment.baseActivity)

                showFolderNameInputDialog()
            } else if (bundle.containsKey(ChooseFolderBottomSheetDialog.ARG_MOVE_TO_FOLDER)) {
                BundleCompat.getParcelable(bundle, ChooseFolderBottomSheetDialog.ARG_MOVE_TO_FOLDER, ChooseFolderAdapter.ItemData.Item::class.java)?.let { selectedFolderInfo ->
                    moveFolder(selectedFolderInfo)
                }
            }
        }
    }

    /**
     * 顯示工作已收藏狀態的 Snackbar。
     */
    fun showFavoriteSnackbar(view: View?, bottomMargin: Int = 0, message: String, onEditButtonClick: () -> Unit) {
        // Nothing is shown when the view is null, for example once the fragment's view is gone.
        if (view == null) return

        CustomSnackbar
            .make(
                view,
                icon = R.drawable.core_icon_heart,
                text = message,
                bottomMargin = bottomMargin,
            ).setAction(LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.resume_edit)) { onEditButtonClick() }
            .show()
    }

    /**
     * 顯示工作已取消收藏狀態的 Snackbar。
     */
    fun showUnfavoriteSnackbar(view: View?, bottomMargin: Int = 0) {
        // Same null-view guard as the collected snackbar; this one has no action button.
        if (view == null) return

        CustomSnackbar
            .make(
                view,
                icon = R.drawable.core_icon_heartbreak,
                text = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_uncollect),
                bottomMargin = bottomMargin,
            ).show()
    }

    /**
     * 顯示選擇資料夾的 ChooseFolderBottomSheetDialog。
     */
    fun showChooseFolderBottomSheet(fragment: BaseFragment, folderResultItems: List<CollectFolderResultItem>?) {
        // Skipped when the fragment is detached or its child manager has already saved state,
        // where a fragment transaction cannot be committed; a null list also shows nothing.
        if (!fragment.isAdded || fragment.childFragmentManager.isStateSaved) {
            return
        }

        if (folderResultItems != null) {
            // The item conversion receives the last chosen folder id and the 6-folder cap along
            // with the server list.
            val chooseFolderBottomSheetDialog = ChooseFolderBottomSheetDialog.newInstance(
                folderResultItems.toChooseFolderItem(lastChosenFolderId, JOB_FAVORITE_FOLDER_MAX_COUNT)
            )

            chooseFolderBottomSheetDialog.show(fragment.childFragmentManager)
        }
    }

    /**
     * 清除資料。
     */
    fun clear() {
        // Returns to the unloaded state, so isInitialized reads false and addCollectJobId does
        // nothing until the list is set again.
        _collectJobIds = null
        tempCollectJobId = null

        PreferenceHelper.lastChosenJobFavoriteFolder = null
    }

    /**
     * 傳送切換工作收藏資料夾紀錄事件的 Firebase 與 I18n Log。
     */
    private fun sendEventChangeJobCollectFolder(activity: BaseActivity) {
        // Each event helper sends the same event name string to both Firebase and the I18n catch
        // log, as a click in the favorite group.
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(R.string.event_favorite_edit_select),
            CatchLogEvent.CLICK,
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit_select),
        )
    }

    /**
     * 傳送新增/編輯工作收藏資料夾紀錄事件的 Firebase 與 I18n Log。
     */
    private fun sendEventCreateJobCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(R.string.event_favorite_edit_add),
            CatchLogEvent.CLICK,
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit_add),
        )
    }

    /**
     * 傳送新增/編輯工作收藏資料夾並點選完成按鈕紀錄事件的 Firebase 與 I18n Log。
     */
    private fun sendEventCreateJobCollectFolderClickCreate(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(
            activity.getString(R.string.event_favorite_edit_add_done),
            CatchLogEvent.CLICK,
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit_add_done),
        )
    }

    /**
     * 傳送編輯工作收藏資料夾紀錄事件的 Firebase 與 I18n Log。
     */
    private fun sendEventEditJobCollectFolder(activity: BaseActivity) {
        FirebaseAnalyticsManager.sendEvent(activity.getString(R.string.event_favorite_edit), CatchLogEvent.CLICK)
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.FAVORITE_GROUP,
            activity.getString(R.string.event_favorite_edit),
        )
    }

    companion object {
        /**
         * Passed to the input dialog as the folder name length limit.
         */
        const val JOB_FAVORITE_FOLDER_NAME_MAX_LENGTH = 8
        /**
         * Passed with the folder list when the sheet items are built.
         */
        const val JOB_FAVORITE_FOLDER_MAX_COUNT = 6

        /**
         * One lazily built instance created under a lock, so every caller shares the same
         * collected ids, tempCollectJobId and folder flow.
         */
        @JvmStatic
        val INSTANCE: JobCollectHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JobCollectHelper() }

        /**
         * After an uncollect: the job is no longer collected; the uncollect snackbar shows on the
         * fragment's view and onUpdate gets the new collected state.
         */
        fun updateJobCollectPosition(fragment: JobBaseFragment, onUpdate: (Boolean) -> Unit) {
            // Only shows feedback and reports false; no server call happens here.
            INSTANCE.showUnfavoriteSnackbar(fragment.view)
            onUpdate(false)
        }

        /**
         * After a collect: a success shows the collected snackbar with the server's message, a
         * failure the message as an error; onUpdate gets the new collected state.
         */
        fun updateJobCollectJob(fragment: JobBaseFragment, isSuccess: Boolean, message: String?, onUpdate: (Boolean) -> Unit) {
            if (isSuccess) {
                INSTANCE.showFavoriteSnackbar(fragment.view, message = message ?: "") {
                    // The snackbar's edit action fetches the folders with the fragment's progress
                    // view as the loading indicator, then opens the choose-folder sheet.
                    INSTANCE.callApiGetJobCollectFolder(fragment, {
                        isLoading -> if (isLoading) fragment.showProgressView() else fragment.dismissProgressView()
                    }, {
                        folderList -> INSTANCE.showChooseFolderBottomSheet(fragment, folderList)
                    })
                }
            } else {
                // A null message is passed to the error snackbar unchanged.
                fragment.showBaseSnackBar(message, SnackBarType.ERROR)
            }
            // Runs whether or not the collect succeeded, right after the snackbar is shown.
            onUpdate(isSuccess)
        }
    }
}
