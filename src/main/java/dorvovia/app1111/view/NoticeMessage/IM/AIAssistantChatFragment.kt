/*
 * Hosts the AI assistant chat screen. It renders messages kept in AIAssistantDataHolder, sends
 * typed or quick-question prompts through the host MainActivity's websocket service, and records
 * voice that streams to a voice websocket. onViewCreated runs four steps in a fixed order: it sets
 * the title text, calls doInitialized (which wires the RecyclerViews, fetches history and
 * satisfactions, and connects the service), then setObserver (which collects the holder's flows
 * and the voice service), then setListener. isResponding is recomputed on every message update,
 * and it gates sending, the quick-question chips and the send button. Scroll position is saved to
 * DataManager before leaving the page and restored once on the next render.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.CustomLib.view.ext.dismissKeyboard
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.aiAssistant.AIAssistantAudioRecorder
import com.lorderel.newapi.core.aiAssistant.AIAssistantVoicePlayer
import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.AIAssistantChatHistoryResponse
import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.AIAssistantQuestions.QuestionList
import com.lorderel.newapi.model.AIAssistantQuestions.QuestionSection
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model
import com.google.common.collect.EvictingQueue
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import core_lib.R
import core.designSystem.R as DesignSystemR

import dorvovia.app1111.R as AppR
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.Service.AIAssistantVoiceService
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.enumeration.LinkType
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.core_lib.widget.textField.TextFieldView
import dorvovia.app1111.databinding.FragmentAiAssistantChatBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AIAssistantQuestionsHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.AIAssistantMarkdownMessageAdapter
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.AIAssistantQuestionAdapter
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.AIAssistantSelectionAdapter
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.BaseAIAssistantMessageAdapter
import dorvovia.app1111.view.aichat.AIChatFragment

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import timber.log.Timber

import kotlin.math.abs
import kotlin.time.Instant

/**
 * View access always goes through the nullable binding, so calls made after onDestroyView do
 * nothing. The fields below live as long as the fragment instance, which means they outlast a view
 * being recreated. Some members are internal so other classes in the module can reach them.
 */
class AIAssistantChatFragment : JobBaseFragment() {
    /**
     * Assigned in onCreateView. It is nulled as the very last step of onDestroyView, because
     * stopVoiceRecording still reads it.
     */
    private var _binding: FragmentAiAssistantChatBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    internal val binding get() = _binding

    /**
     * Becomes true when the user starts dragging. It is reset when scrolling goes idle while no
     * reply is streaming, and on every send. While it is false and no saved scroll state exists,
     * each list update pins the view to the bottom.
     */
    internal var isUserScrolled = false
    /**
     * Holds the message id of the first visible item and the pixel offset of that item's top. It
     * is loaded from DataManager in doInitialized, applied once by handleMessageListOnScrollEvent,
     * and then cleared.
     */
    private var messageScrollState: Pair<Int, Int>? = null
    /**
     * Recomputed by checkResponding on each message list update. It is true only while the socket
     * is connected and the last message is a WaitingMessage, or a SystemMessage whose endTimestamp
     * is still 0.
     */
    private var isResponding = false
    /**
     * Lets startVoiceRecording and stopVoiceRecording ignore repeated calls. It also blocks the
     * speak button while recording.
     */
    private var isRecordingVoice = false
    /**
     * Scroll handling waits until this is true. fetchHistory also sets it when it skips the fetch,
     * so the first render for a guest still scrolls.
     */
    private var historyFetchDone = false
    /**
     * True when this fragment's TAG appears more than once in the back stack. In that case history
     * is not fetched again and the saved scroll state is kept in DataManager.
     */
    private var isRepeatedInPage = false

    /**
     * Captured when the text field becomes PRESSED or EDITING. The layout-change listener compares
     * it with the new last visible row to decide whether to re-pin to the bottom once the keyboard
     * shrinks the list.
     */
    private var lastVisiblePositionBefore: Int = 0
    /**
     * Assigned in setupRecyclerView, which doInitialized runs before any observer or listener
     * exists. saveRecyclerViewScrollState checks isInitialized, but every other user assumes it is
     * set.
     */
    private lateinit var rvMsgLayoutManager: LinearLayoutManager
    /**
     * The quick-question section whose options panel is open. It is null when the panel is hidden.
     */
    private var questionSelected: QuestionSection? = null
    /**
     * Caches the city as "nameB.nameA" so that later requests for a location-based prompt skip the
     * location lookup.
     */
    private var cacheLocationCity: String? = null

    private val funSwitchDataHolder: FunSwitchDataHolder by lazy(FunSwitchDataHolder::INSTANCE)

    /**
     * All three adapters are created lazily once per fragment instance. setupRecyclerView
     * reattaches them to the new views each time the view is recreated.
     */
    private val aiAssistantMessageAdapter by lazy { AIAssistantMarkdownMessageAdapter() }
    private val aiAssistantQuestionAdapter by lazy { AIAssistantQuestionAdapter() }
    private val aiAssistantSelectionAdapter by lazy { AIAssistantSelectionAdapter() }
    /**
     * Shared singleton that owns the message, feedback, satisfaction and question state; the
     * fragment only renders what it exposes.
     */
    internal val aiAssistantDataHolder by lazy(AIAssistantDataHolder::INSTANCE)

    internal val aiAssistantQuestionsHelper: AIAssistantQuestionsHelper by lazy(AIAssistantQuestionsHelper::INSTANCE)
    private val applicationBoxDataHolder by lazy(ApplicationBoxDataHolder::INSTANCE)
    private val i18nApiLogHelper by lazy(I18nApiLogHelper::INSTANCE)
    /**
     * Resolved by Koin on first access, with synchronized lazy initialization.
     */
    private val i18nApiRepository: I18nApiRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    internal val dataScienceApiRepository: DataScienceApiRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val apiManager by lazy { ApiManager.getInstance() }

    // 語音訊息
    internal var recorder: AIAssistantAudioRecorder? = null
    /**
     * Buffers recorded audio chunks while shouldSendAudioChunk is false. When it is full, each new
     * chunk evicts the oldest. For example, if 200 chunks arrive before sending starts, only the
     * newest 180 are flushed.
     */
    private val queue: EvictingQueue<String> = EvictingQueue.create(180)
    /**
     * Taken from AIAssistantVoiceService in setObserver. Until then it is null, and the send,
     * cancel and end calls on it do nothing.
     */
    private var wsVoice: AIAssistantVoiceWSImpl? = null
    internal var voicePlayer: AIAssistantVoicePlayer? = null
    /**
     * This class only resets it to false, on start and on stop. While it is false, every chunk
     * from readStream goes into the queue instead of the socket.
     */
    internal var shouldSendAudioChunk = false
    @OptIn(kotlin.time.ExperimentalTime::class)
    internal var lastVoiceQuestionInstant: Instant = Instant.DISTANT_FUTURE
    /**
     * Set true in onResume. onPause sets it false only when another back-stack entry sits above
     * this fragment.
     */
    internal var isFragmentActive: Boolean = true
    private val gson: Gson by lazy { Gson() }

    /**
     * Registered as a field initializer, because the ActivityResult API requires launchers to be
     * registered before the fragment reaches STARTED. The whole result handler runs inside
     * runCatching: any failure is logged, recorded to Crashlytics and shown as a toast.
     */
    private val locationPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            runCatching {
                // One granted permission from the requested set is enough. For example, fine
                // location denied but coarse granted still triggers the lookup. On grant it only
                // caches the city; it does not resume the caller that asked for the location.
                if (grantResults.values.any { it }) {
                    getAddressInfoAndSaveIt()
                } else {
                    // Every permission was denied, so a prompt explains that location is needed.
                    // Its callback handles the cancel and settings buttons.
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        getBaseActivity(),
                        getTranslatedText(R.string.search_openGps),
                        getTranslatedText(R.string.search_searchJobWithOpenGps),
                        "",
                        getTranslatedText(R.string.g_cancel),
                        getTranslatedText(R.string.g_setting)
                    ).setCallback(LocationPermissionCallback(this))
                        .show(childFragmentManager)
                }
            }.onFailure {
                Timber.e(it, "請求定位權限錯誤")
                Firebase.crashlytics.recordException(it)
                Toast.makeText(
                    requireContext(),
                    getTranslatedText(R.string.search_locationPermissionDenied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Makes only the first automatic scroll use the end-of-list path (a jump plus a smooth
     * scroll). Later automatic scrolls are a plain jump to the last position.
     */
    private var isFirstInPage = true

    /**
     * Used by the text field's trailing icon. When permission is granted, recording starts on this
     * page.
     */
    private val recordAudioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startVoiceRecording()
            } else {
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    getBaseActivity(),
                    getTranslatedText(R.string.instantMessage_microphonePermissionRequest),
                    getTranslatedText(R.string.instantMessage_openMicrophonePermissionToUseVoice),
                    "",
                    getTranslatedText(R.string.resume_reject),
                    getTranslatedText(R.string.g_setting)
                ).setCallback(RecordAudioPermissionCallback(this))
                    .show(childFragmentManager)
            }
        }

    /**
     * Used by the speak button when the field is empty. When permission is granted, it opens
     * AIChatFragment instead of recording here, which is why this is a separate launcher with its
     * own callback.
     */
    private val recordAudioPermissionLauncherAIChat =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                gotoNextPage(AIChatFragment())
            } else {
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    getBaseActivity(),
                    getTranslatedText(R.string.instantMessage_microphonePermissionRequest),
                    getTranslatedText(R.string.instantMessage_openMicrophonePermissionToUseVoice),
                    "",
                    getTranslatedText(R.string.resume_reject),
                    getTranslatedText(R.string.g_setting)
                ).setCallback(RecordAudioAIChatPermissionCallback(this))
                    .show(childFragmentManager)
            }
        }

    /**
     * Replaced with the area map from DataManager only when SearchConditionManager.loadarealist
     * returns true. Otherwise it stays an empty map.
     */
    private var listDataHashMap: HashMap<String, MultiListData> = hashMapOf()

    /**
     * Reads talentNo on first use, inside fetchHistory, and keeps that value for the rest of the
     * fragment's life.
     */
    private val userTalentNo: String by lazy { talentNo }

    /**
     * The IME resize behaviour pairs with onSystemBarsChanged, which moves the send bar padding
     * between the keyboard and the navigation bar.
     */
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * A jobId that is not numeric, such as "abc", does nothing, while "12345" goes through as
     * 12345. The holder is given the current membership, so it decides between adding and
     * removing. The first lambda handles the add result and the second handles the remove result,
     * and each updates the holder's id set only on success.
     */
    private fun addOrRemoveApplicationBox(msgId: Int, jobId: String) {
        jobId.toIntOrNull()?.let { validJobId ->
            getUserData()?.getNcAccessToken() ?: return
            applicationBoxDataHolder.changApplicationBoxState(
                getBaseActivity(),
                validJobId,
                applicationBoxDataHolder.containsJobId(validJobId),
                { isSuccess, message ->
                    if (isSuccess) {
                        showBaseSnackBar(message, SnackBarType.SUCCESS)
                        applicationBoxDataHolder.addJobId(validJobId)
                        // Refreshes only the job card inside message msgId so its application-box
                        // button shows the new state.
                        binding?.rvMsg?.let { recyclerView ->
                            aiAssistantMessageAdapter.updateJobCardState(
                                recyclerView,
                                msgId,
                                jobId
                            )
                        }
                    } else {
                        showBaseSnackBar(message, SnackBarType.ERROR)
                    }
                },
                { isSuccess, message ->
                    if (isSuccess) {
                        showBaseSnackBar(message, SnackBarType.SUCCESS)
                        applicationBoxDataHolder.removeJobId(validJobId)
                        binding?.rvMsg?.let { recyclerView ->
                            aiAssistantMessageAdapter.updateJobCardState(
                                recyclerView,
                                msgId,
                                jobId
                            )
                        }
                    } else {
                        showBaseSnackBar(message, SnackBarType.ERROR)
                    }
                })
        }
    }

    /**
     * Logged under JOB_AI_REALTIME_MESSAGE, and event defaults to CLICK. oldCallApiCatchLog logs
     * under APP_JOB with the AI_SECRETARY group instead.
     */
    private fun callApiCatchLog(
        event: CatchLogEvent = CatchLogEvent.CLICK,
        itemName: String,
        otd: String? = null,
    ) {
        i18nApiLogHelper.callApiCatchLog(
            getBaseActivity(),
            CatchLogName.JOB_AI_REALTIME_MESSAGE,
            event,
            itemName,
            otd
        )
    }

    /**
     * The icon is the send arrow when the text is non-blank and the soundwave otherwise. For
     * example, text "hi" with enabled true and not responding gives the primary colour with no
     * background. Blank text while idle gives button-text colour on the primary background. While
     * responding, or while recording with blank text, both the colour and the background use the
     * disabled style.
     */
    private fun changeSendIconState(
        text: String,
        enabled: Boolean,
        isResponding: Boolean,
    ) = binding?.apply {
        val iconId = if (text.isNotBlank()) {
            DesignSystemR.drawable.vector_send_fill
        } else {
            AppR.drawable.soundwave
        }

        val textColorId = when {
            // The active styles apply only when no reply is streaming and either no recording is
            // in progress or the user has typed text.
            !isResponding && (!isRecordingVoice || text.isNotBlank()) -> when {
                enabled && text.isNotBlank() -> DesignSystemR.color.general_full_time_primary_start
                text.isBlank() -> DesignSystemR.color.button_full_time_text_in_primary_button
                else -> DesignSystemR.color.disable_icon_text
            }

            else -> DesignSystemR.color.disable_icon_text
        }

        val background = when {
            !isResponding && (!isRecordingVoice || text.isNotBlank()) -> when {
                // Ready to send typed text: the background is cleared and only the tinted icon
                // shows.
                enabled && text.isNotBlank() -> null
                text.isBlank() -> ContextCompat.getDrawable(
                    requireContext(),
                    AppR.drawable.bg_fulltime_primary_start_r14
                )

                else -> ContextCompat.getDrawable(
                    requireContext(),
                    AppR.drawable.bg_fulltime_primary_disable_r14
                )
            }

            else -> ContextCompat.getDrawable(
                requireContext(),
                AppR.drawable.bg_fulltime_primary_disable_r14
            )
        }

        soundWave.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconId))
        soundWave.imageTintList = ContextCompat.getColorStateList(requireContext(), textColorId)
        aiSpeakBtn.background = background
        // Clickability follows isResponding alone. The recording state is checked inside the click
        // listener instead.
        aiSpeakBtn.isEnabled = !isResponding
        aiSpeakBtn.isClickable = !isResponding
    }

    /**
     * Once a guest has reached the limit, the user's text is echoed locally and answered with a
     * local limit notice, and nothing is sent. Otherwise the guest counter goes up before sending.
     * For example, with a limit of 3 and 2 uses, the third send is allowed and stores 3; the
     * fourth hits 3 >= 3 and is blocked.
     */
    private fun checkAvailableSendMessage(message: String) {
        if (isNotLoginLimitReached()) {
            aiAssistantDataHolder.addMyNewMessage(message)
            sendLimitReachedMessage()
        } else {
            if (!isLogin()) {
                val times = PreferenceHelper.getNotLoginAIAssistantUsedTimes() + 1
                PreferenceHelper.setNotLoginAIAssistantUsedTimes(times)
            }
            (requireActivity() as? MainActivity)?.getAiAssistantWebSocketService()
                ?.sendMessage(getBaseActivity(), message)
        }
    }

    /**
     * A disconnected socket or an empty list always counts as not responding, so input is never
     * locked waiting on a reply that cannot arrive.
     */
    private fun checkResponding(list: List<AIAssistantMessage>) {
        val lastMessage = list.lastOrNull()
        val isConnected =
            (getBaseActivity() as? MainActivity)?.getAiAssistantWebSocketService()?.isConnected()
                ?: false
        isResponding = if (!isConnected || lastMessage == null) {
            false
        } else {
            lastMessage is AIAssistantMessage.WaitingMessage ||
                    (
                            lastMessage is AIAssistantMessage.SystemMessage
                                    && lastMessage.endTimestamp == 0L
                            )
        }
    }

    /**
     * setupRecyclerView must run first so that rvMsgLayoutManager exists before any list update or
     * listener uses it.
     */
    private fun doInitialized() = binding?.apply {
        dismissProgressView()
        setupRecyclerView()
        // An unchecked cast. It yields null when nothing is stored or when the stored value is not
        // a Pair.
        messageScrollState = DataManager
            .getInstance(getBaseActivity())
            .getData(DATA_KEY_SCROLL_STATE) as? Pair<Int, Int>

        // Counts back-stack entries named TAG. A count above 1 means another instance of this page
        // is already lower in the stack.
        isRepeatedInPage = (0 until parentFragmentManager.backStackEntryCount).count {
            parentFragmentManager.getBackStackEntryAt(it).name == TAG
        } > 1

        // The stored state is removed so it is applied at most once, unless this is a repeated
        // instance, in which case it is left in place.
        if (messageScrollState != null && !isRepeatedInPage) {
            DataManager
                .getInstance(getBaseActivity())
                .setData(DATA_KEY_SCROLL_STATE, null)
        }

        // The cast to HashMap throws if DataManager holds another type under this key.
        if (SearchConditionManager.loadarealist(context)) {
            listDataHashMap =
                DataManager.getInstance(getBaseActivity())
                    .getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }

        // 初始化字庫
        aiAssistantQuestionsHelper.parseQuestions()

        // Both fetches run concurrently as children of one coroutine tied to the view lifecycle,
        // so destroying the view cancels them.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { FetchHistoryTask(this@AIAssistantChatFragment).run() }
            launch { FetchSatisfactionsTask(this@AIAssistantChatFragment).run() }
        }

        (getBaseActivity() as? MainActivity)?.let { mainActivity ->
            if (mainActivity.getAiAssistantWebSocketService() != null) {
                mainActivity.getAiAssistantWebSocketService()
                    ?.connect(getBaseActivity())
            } else {
                mainActivity.startAIAssistantWebSocketService()
            }
        }

        (getBaseActivity() as? MainActivity)?.let {
            voicePlayer?.release()
            voicePlayer = AIAssistantVoicePlayer()
            recorder = AIAssistantAudioRecorder(requireContext(), true)
        }
    }

    /**
     * Disabling also hides the keyboard. The send icon counts as enabled only when isEnabled is
     * true and the field holds text, and the quick-question chips follow isEnabled.
     */
    private fun enableMessageSend(isEnabled: Boolean) = binding?.apply {
        if (!isEnabled) {
            Utils.hideKeyboard(requireActivity(), tfMessage.editText)
        }
        tfMessage.toggleEditMode(isEnabled)
        changeSendIconState(
            text = tfMessage.getInputText(),
            enabled = isEnabled && !tfMessage.getInputText().isBlank(),
            isResponding = isResponding
        )
        updateQuestionEnableState(isEnabled)
    }

    /**
     * Resolves the city in three steps: the cached city goes straight to the callback; if
     * permission is already granted, it looks the city up and then calls back; otherwise it
     * requests permission. Without forceGet, the request happens only while the holder's ask flag
     * is unset, so onResume prompts at most once. Quick-question action 5 passes true to ask
     * again.
     */
    private fun ensureAddressFromLocation(
        forceGet: Boolean = false,
        onPermissionGranted: ((String) -> Unit)? = null
    ) {
        val cityInfo = cacheLocationCity?.takeIf { it.isNotBlank() }
        if (cityInfo != null) {
            onPermissionGranted?.invoke(cityInfo)
        } else if (checkLocationPermission()) {
            getAddressInfoAndSaveIt { onPermissionGranted?.invoke(it) }
        } else if (!aiAssistantDataHolder.isAskRequireLocationPermission() || forceGet) {
            aiAssistantDataHolder.updateAskRequireLocationPermission(true)
            locationPermissionsLauncher.launch(locationPermissions)
        }
    }

    /**
     * When data is missing or the result fails, the listener calls error(), which throws
     * IllegalStateException. Any throwable that reaches the catch is logged and recorded, and the
     * satisfactions reset to an empty list, so handleMessageList then attaches a null
     * satisfaction.
     */
    internal suspend fun fetchAIAssistantSatisfactions() {
        try {
            i18nApiRepository.getEvents(ConnectListener { result ->
                result.handler(getBaseActivity(), {
                    (result.rtnData as? AIAssistantEvents)?.let {
                        aiAssistantDataHolder.updateSatisfactions(it.aiSatisfaction)
                    } ?: run {
                        error("AI 小精靈問卷資料為空\nResult：${gson.toJson(result)}")
                    }
                }, {
                    error("fetchAIAssistantSatisfactions 錯誤\nResult：${gson.toJson(result)}")
                })
            })
        } catch (t: Throwable) {
            Timber.e(t, "取得 AI 小精靈問卷資料錯誤")
            Firebase.crashlytics.recordException(t)
            aiAssistantDataHolder.updateSatisfactions(emptyList())
        }
    }

    /**
     * Guests, repeated instances and repeat calls skip the request but still mark the fetch done,
     * so that scroll handling is not held back. At most 100 history entries are requested.
     */
    internal suspend fun fetchHistory() {
        if (!isLogin() || historyFetchDone || isRepeatedInPage) {
            historyFetchDone = true
            return
        }

        showProgressView()
        dataScienceApiRepository.aiAssistantChatHistory(
            userId = userTalentNo,
            limit = 100
        ).rtnData.let { responseModel ->
            val data = responseModel as? AIAssistantChatHistoryResponse
            aiAssistantDataHolder.updateAllMessages(data)
        }

        dismissProgressView()
        historyFetchDone = true
    }

    /**
     * Turns the callback-based ApiManager call into a suspend function with a CompletableDeferred.
     * await suspends until the callback completes it, or until the calling scope is cancelled.
     */
    internal suspend fun fetchJobDetail(
        jobId: String,
    ): JobDetailData? {
        showProgressView()

        if (!isLogin()) {
            dismissProgressView()
            return null
        }

        // Guests never reach this point, because they return null above without calling the API.
        val deffered = CompletableDeferred<JobDetailData?>()

        apiManager.getJobDetail(
            ApiAction.API_JOB_ACTION_JOB_DETAIL, jobId, userId, { jobDetailDataResponse ->
                when (jobDetailDataResponse.rtnCode) {
                    200 -> {
                        // A 200 completes with the detail, or with null when rtnData is not
                        // JobDetailData. Any other code dismisses the progress view and completes
                        // with null.
                        deffered.complete(jobDetailDataResponse.rtnData as? JobDetailData)
                    }

                    else -> {
                        dismissProgressView()
                        deffered.complete(null)
                    }
                }
            }, true
        )

        return deffered.await()
    }

    /**
     * Joins the two address names with a dot, so nameB "X" and nameA "Y" produce "X.Y". The result
     * is cached both here and in the holder before the optional callback runs.
     */
    private fun getAddressInfoAndSaveIt(onGetAddress: ((String) -> Unit)? = null) {
        getCurrentLocation({ addressInfo ->
            val cityInfo = "${addressInfo.nameB}.${addressInfo.nameA}"
            cacheLocationCity = cityInfo
            aiAssistantDataHolder.updateCurrentLocationCity(cityInfo)
            onGetAddress?.invoke(cityInfo)
        })
    }

    /**
     * Recomputes isResponding first so that every copied message carries the current flag. Only
     * GeneralMessage and SystemMessage get a feedback state, looked up by chatId with DEFAULT when
     * missing, plus the first satisfaction. Scroll and input handling run in the submitList commit
     * callback, so they see adapter positions for the new list.
     */
    internal fun handleMessageList(
        messageList: List<AIAssistantMessage>,
        feedbacks: List<Pair<String, AIAssistantMessage.FeedbackState>>,
        satisfactions: List<AIAssistantEvents.AISatisfaction>,
    ) = binding?.apply {
        checkResponding(messageList)

        // toMap keeps the last pair for each chatId, so when a chatId appears twice, the later
        // feedback state wins.
        val stateMap = feedbacks.toMap()
        val satisfaction = satisfactions.firstOrNull()
        val list = messageList.map { message ->
            when (message) {
                is AIAssistantMessage.GeneralMessage -> message.copy(
                    isResponding = isResponding,
                    feedbackState = stateMap.getOrDefault(
                        message.chatId,
                        AIAssistantMessage.FeedbackState.DEFAULT
                    ),
                    satisfaction = satisfaction
                )

                is AIAssistantMessage.SystemMessage -> message.copy(
                    isResponding = isResponding,
                    feedbackState = stateMap.getOrDefault(
                        message.chatId,
                        AIAssistantMessage.FeedbackState.DEFAULT
                    ),
                    satisfaction = satisfaction
                )

                else -> message
            }
        }

        aiAssistantMessageAdapter.submitList(list) {
            handleMessageListOnScrollEvent(list)
            handleMessageListOnTypingEvent(list)
        }
    }

    /**
     * Does nothing until history is loaded. With no user drag and no saved state, it pins to the
     * bottom. A saved state is restored by message id and then discarded. When the user has
     * scrolled and nothing is saved, the current reading position is left alone.
     */
    private fun handleMessageListOnScrollEvent(list: List<AIAssistantMessage>) {
        if (!historyFetchDone) return

        // 往下滑動時，resume 只要滑到螢幕最末端即可，不需要滑動到歷史紀錄的位置
        if (!isUserScrolled && messageScrollState == null) {
            scrollToBottom(isFirstInPage)
            isFirstInPage = false
            return
        }

        messageScrollState?.let { state ->
            val index = list.indexOfFirst { it.id == state.first }
            // indexOfFirst returns -1 on no match, which is the value of RecyclerView.NO_POSITION.
            if (index != RecyclerView.NO_POSITION) {
                // 調用滾動
                rvMsgLayoutManager.scrollToPositionWithOffset(index, state.second)
            } else {
                // 例如該 items 已不在列表中，則強制滾動至底端
                scrollToBottom(true)
            }
            messageScrollState = null
        }
    }

    /**
     * Input is enabled whenever the list is empty or no reply is streaming.
     */
    private fun handleMessageListOnTypingEvent(list: List<AIAssistantMessage>) {
        enableMessageSend(list.isEmpty() || !isResponding)
    }

    /**
     * The click is logged to both the API log and analytics before anything else. A section that
     * needs login sends guests to LoginFragment. Otherwise question.action selects the behaviour,
     * and unknown codes do nothing.
     */
    private fun handleQuestionClick(
        needLogin: Boolean, title: String, question: QuestionList,
    ) {
        getString(
            AppR.string.event_ai_assistant_question_section_click,
            title,
            question.questionText
        ).let {
            oldCallApiCatchLog(it)
            FirebaseAnalyticsManager.sendEvent(it, CatchLogEvent.CLICK)
        }

        if (needLogin && !isLogin()) {
            gotoNextPage(LoginFragment())
        } else {
            // Actions 1, 2 and 5 go through sendMyMessage, which is subject to the guest limit.
            // Actions 3 and 6 write directly to the holder. Action 4 only opens a link.
            when (question.action) {
                // 一般
                1 -> sendMyMessage(question.questionText)

                // 一般發問(搜尋訊息不同)
                2 -> sendMyMessage(question.secretText?.takeIf(String::isNotEmpty) ?: question.questionText)

                // 不新增發問
                3 -> viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    // Shows the question plus a waiting bubble locally, then answers locally with
                    // secretText without contacting the server. The guest limit is checked here,
                    // but the counter is not incremented.
                    aiAssistantDataHolder.addMyNewMessage(question.questionText)
                    aiAssistantDataHolder.addWaitingMessage()
                    // The one-second pause keeps the waiting bubble on screen before the local
                    // answer replaces it.
                    delay(1000)
                    if (isNotLoginLimitReached()) {
                        sendLimitReachedMessage()
                    } else {
                        // A null secretText produces an empty answer.
                        sendAIAssistantMessage(question.secretText ?: "")
                    }
                }

                // 開啟網頁
                4 -> {
                    // The scroll position is saved so it can be restored after returning from the
                    // web page.
                    saveRecyclerViewScrollState()
                    DeepLinkHelper.INSTANCE.openWebLink(this, question.secretText ?: "")
                }

                // 使用位置資訊取代
                5 -> {
                    // Forces a permission prompt when needed. If permission has to be requested,
                    // this callback does not run for this click.
                    ensureAddressFromLocation(true) { cityInfo ->
                        val newPrompt = (question.secretText ?: "").replace("{location-cityN}", cityInfo)
                        // Every "{location-cityN}" in secretText is replaced, so "jobs in
                        // {location-cityN}" with a cached "X.Y" becomes "jobs in X.Y".
                        sendMyMessage(newPrompt)
                    }
                }

                // 最新職缺訊息
                6 -> {
                    // The question and a waiting bubble appear at once, while the job list loads.
                    aiAssistantDataHolder.addMyNewMessage(question.questionText)
                    aiAssistantDataHolder.addWaitingMessage()
                    // Each job is formatted as "\n<company> <position>\n<link>\n", and the entries
                    // are joined with no separator. Two jobs therefore produce two such blocks
                    // back to back.
                    aiAssistantQuestionsHelper.getNewJobList({ jobList ->
                        val jobString = jobList.joinToString(
                            separator = "",
                            transform = {
                                "\n${it.companyName} ${it.position}\n" +
                                        "https://www.jobboard.example/?ajbl=A01_14_P01-${it.positionID}\n"
                            }
                        )
                        // The whole literal "[{companyName}{positionName}{link}]" in the
                        // translated template is replaced with the job block.
                        sendAIAssistantMessage(
                            getTranslatedText(R.string.elfQuickQuestion_questionText1003respondText)
                                .replace("[{companyName}{positionName}{link}]", jobString)
                        )
                    }, {
                        // The failure callback answers with the translated empty-result text.
                        sendAIAssistantMessage(getTranslatedText(R.string.elfQuickQuestion_questionText1003respondTextEmpty))
                    })
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Sections flagged isLogin == true are hidden from guests, while null or false flags are
     * shown. Sections with no questions are dropped. The system-message chip always comes first
     * and carries the unread count. The enabled flags reflect isResponding at the moment this is
     * called.
     */
    internal fun handleQuestionSectionList(
        unreadCount: Int,
        list: List<AIAssistantQuestions.QuestionSection>,
    ) {
        // Filter
        val questions = list.filter {
            when (it.isLogin) {
                true -> PreferenceHelper.isLogin()
                else -> true
            }
        }.filter { it.questionList.isNotEmpty() }
            .map { AIAssistantQuestionAdapter.Model.Question(!isResponding, it) }

        val newList = listOf(
            AIAssistantQuestionAdapter.Model.SystemMessage(
                enabled = !isResponding,
                unreadCount = unreadCount
            )
        ) + questions

        aiAssistantQuestionAdapter.submitList(newList)
    }

    /**
     * A null question hides the options panel with a 250 ms slide. Otherwise it fills the options
     * with the section's questions and shows the panel with a 300 ms slide. The visibility checks
     * stop the animation from replaying when the panel is already in the target state.
     */
    private fun handleQuestionSelectEvent(question: QuestionSection?) = binding?.apply {
        if (question == null) {
            if (clQuestions.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(clContent, Slide(Gravity.BOTTOM).apply {
                    duration = 250L
                    addTarget(clQuestions)
                })
                clQuestions.visibility = View.GONE
            }
        } else {
            val questionList = question.questionList
            val filtered = questionList.map {
                AIAssistantSelectionAdapter.Model(
                    needLogin = question.isLogin,
                    title = question.questionSectionTitle,
                    selection = it
                )
            }
            aiAssistantSelectionAdapter.submitList(filtered)
            if (clQuestions.visibility != View.VISIBLE) {
                TransitionManager.beginDelayedTransition(clContent, Slide(Gravity.BOTTOM).apply {
                    duration = 300L
                    addTarget(clQuestions)
                })
                clQuestions.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Posted to the root view so it runs on the main thread, and it does nothing when the binding
     * is gone. It clears any waiting bubble and locks input. The reconnecting toast appears only
     * for the reconnect event.
     */
    private fun handleUnexpectedDisconnectEvent(isReconnect: Boolean) = binding?.root?.post {
        runCatching {
            aiAssistantDataHolder.removeWaitingMessage()
            enableMessageSend(false)
            if (isReconnect) {
                Toast.makeText(
                    getBaseActivity(),
                    getTranslatedText(R.string.instantMessage_reconnecting),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }.onFailure {
            Timber.e(it, "處理斷線事件發生錯誤")
            Firebase.crashlytics.recordException(it)
        }
    }

    private fun handleUnreadMessageCount(count: Int) {
        binding?.navTopBar?.setCount(count)
    }

    /**
     * Always false for logged-in users. For guests it is true once the stored use count reaches or
     * exceeds the remote limit.
     */
    private fun isNotLoginLimitReached() = !isLogin() &&
            PreferenceHelper.getNotLoginAIAssistantUsedTimes() >=
            funSwitchDataHolder.getNotLoginAIAssistantLimit()

    private fun oldCallApiCatchLog(itemName: String, otd: String? = null) {
        i18nApiLogHelper.callApiCatchLog(
            getBaseActivity(),
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.AI_SECRETARY,
            itemName,
            otd
        )
    }

    /**
     * The progress view is shown before the age check. Adults continue to a token check whose
     * callback carries the job id, and underage users get no further action here.
     */
    private fun openDeliverResumePage(jobId: String) {
        showProgressView()

        checkUnderageState(object : OnCheckAgeStateListener {
            override fun adultState() {
                val userId = this@AIAssistantChatFragment.userId
                val userPwd = this@AIAssistantChatFragment.userPwd
                checkToken(userId, userPwd, deliverResumeCallback(this@AIAssistantChatFragment, jobId))
            }

            override fun underageState() {
                // Do nothing
            }
        })
    }

    /**
     * Stores the id of the first visible message and the top offset of the first attached child,
     * which is negative when that child is partly scrolled off. For example, id 42 at top -35
     * stores Pair(42, -35), which scrollToPositionWithOffset later restores. The state is also
     * saved in DataManager so that a new instance can pick it up.
     */
    private fun saveRecyclerViewScrollState() {
        if (!::rvMsgLayoutManager.isInitialized) return

        binding?.let { mBinding ->
            val rv = mBinding.rvMsg
            val child = rv.getChildAt(0) ?: return
            val offset = child.top
            val position = rvMsgLayoutManager.findFirstVisibleItemPosition()

            // Returns without saving when no row is visible, because getOrNull(NO_POSITION) is
            // null.
            val messageId = aiAssistantMessageAdapter.currentList.getOrNull(position)?.id ?: return

            messageScrollState = Pair(messageId, offset)
            DataManager.getInstance(getBaseActivity()).setData(
                DATA_KEY_SCROLL_STATE,
                messageScrollState
            )
        }
    }

    /**
     * index is itemCount - 1, so it is -1 on an empty list. Both branches post to the view so the
     * scroll runs after the pending layout.
     */
    private fun scrollToBottom(isEndOfList: Boolean) = binding?.apply {
        runCatching {
            // 找到最後一個 item
            val index = rvMsgLayoutManager.itemCount - 1

            if (isEndOfList) {
                // Jumps to the last row and then smooth-scrolls by Int.MAX_VALUE on the next
                // frame, which reaches the bottom of a last row taller than the screen.
                rvMsg.post {
                    rvMsg.scrollToPosition(index)
                    rvMsg.post {
                        rvMsg.smoothScrollBy(0, Int.MAX_VALUE)
                    }
                }
            } else {
                rvMsg.post {
                    rvMsgLayoutManager.scrollToPosition(index)
                }
            }
        }.onFailure {
            Timber.e(it, "滾動至底部時發生錯誤")
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * Adds an assistant GENERAL reply locally, without the server. chatId is empty, and both
     * timestamps are the current epoch second.
     */
    private fun sendAIAssistantMessage(
        messageText: String,
    ) {
        aiAssistantDataHolder.addAssistantNewMessage(
            AIAssistantReceiveMessageModel(
                chatId = "",
                chatType = AIAssistantV4Model.ChatType.GENERAL,
                content = messageText,
                beginTimestamp = java.time.Instant.now().epochSecond,
                endTimestamp = java.time.Instant.now().epochSecond
            )
        )
    }

    private fun sendLimitReachedMessage() {
        sendAIAssistantMessage(getTranslatedText(R.string.instantMessage_chat_arrive_limit))
    }

    /**
     * Blank input is ignored. Sending closes the options panel, locks input until isResponding
     * clears, and resets isUserScrolled so the reply pins to the bottom.
     */
    internal fun sendMyMessage(message: String) {
        if (message.isBlank()) return
        setQuestionSelected(null)
        checkAvailableSendMessage(message)
        enableMessageSend(false)
        isUserScrolled = false
    }

    /**
     * Wires every view and adapter callback, then registers websocket callbacks. Connecting
     * re-enables input, while reconnecting, closing, closed and failure all route through
     * handleUnexpectedDisconnectEvent. onDestroyView clears those callbacks.
     */
    private fun setListener() = binding?.apply {
        navTopBar.setLeadingIconClick {
            gotoBack()
        }

        navTopBar.setTrailingIconClick {
            AIAssistantSettingDialog.newInstance()
                .setCallback(aiAssistantSettingCallback(this@AIAssistantChatFragment))
                .show(childFragmentManager)
        }

        clBody.setOnClickListener {
            setQuestionSelected(null)
        }

        // The trailing icon toggles recording on this page and is ignored while a reply is
        // streaming. Permission is requested only when it is not yet granted.
        tfMessage.setTrailingIconClick {
            if (!isResponding) {
                if (recorder?.recorderStateFlow?.value == AIAssistantAudioRecorder.State.RECORDING) {
                    stopVoiceRecording()
                } else {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startVoiceRecording()
                    } else {
                        recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
            }
        }

        // Sends typed text and clears the field. With an empty field it opens AIChatFragment,
        // asking for microphone permission first when needed.
        aiSpeakBtn.setOnClickListener {
            if (isRecordingVoice) return@setOnClickListener

            // 輸入文字的情域
            if (tfMessage.getInputText().isNotBlank()) {
                val text = tfMessage.getInputText()
                sendMyMessage(text)
                tfMessage.setText("")
            } else {
                // 錄音功能
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    gotoNextPage(AIChatFragment())
                } else {
                    recordAudioPermissionLauncherAIChat.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }

        // Every callback that navigates away saves the scroll position first, so the list returns
        // to the same message.
        aiAssistantMessageAdapter.clickListener = object :
            BaseAIAssistantMessageAdapter.ClickListener {
            override fun onBackgroundClick() {
                setQuestionSelected(null)
            }

            override fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard, fullText: String) {
                saveRecyclerViewScrollState()
                // Cards without a url open the in-app job detail page by job id. Otherwise the url
                // goes to the deep-link handler along with the message text.
                if (jobCard.url.isNullOrBlank()) {
                    JobDetailPageFragment().apply {
                        setId(jobCard.jobId)
                    }.let {
                        gotoNextPage(it)
                    }
                } else {
                    DeepLinkHelper.INSTANCE.handleAIAssistantDeepLink(
                        this@AIAssistantChatFragment,
                        jobCard.url!!,
                        fullText
                    )
                }
            }

            override fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard) {
                saveRecyclerViewScrollState()
                if (isLogin()) {
                    openDeliverResumePage(jobCard.jobId)
                } else {
                    gotoNextPage(LoginFragment())
                }
            }

            override fun onJobCardApplicationBox(msgId: Int, jobCard: AIAssistantReceiveMessageModel.JobCard) {
                saveRecyclerViewScrollState()
                if (isLogin()) {
                    addOrRemoveApplicationBox(msgId, jobCard.jobId)
                } else {
                    gotoNextPage(LoginFragment())
                }
            }

            // Phone links start a call through the base fragment, email links open a mailto
            // chooser, and website links go through the deep-link handler.
            override fun onLinkClick(type: LinkType, link: String, fullText: String) {
                Timber.d("onLinkClick: type = $type, link = $link")
                saveRecyclerViewScrollState()
                when (type) {
                    LinkType.PHONE -> this@AIAssistantChatFragment.actionToCallPhoneWithoutAlert(
                        link
                    )

                    LinkType.EMAIL -> {
                        Intent(Intent.ACTION_SENDTO).apply {
                            this.data = "mailto:$link".toUri()
                            this.putExtra(Intent.EXTRA_EMAIL, link)
                        }.let {
                            startActivity(
                                Intent.createChooser(
                                    it,
                                    getTranslatedText(R.string.g_pleaseSelect)
                                )
                            )
                        }
                    }

                    LinkType.WEBSITE -> {
                        DeepLinkHelper.INSTANCE.handleAIAssistantDeepLink(
                            this@AIAssistantChatFragment,
                            link,
                            fullText
                        )
                    }
                }
            }

            // The click is logged with the satisfaction's event name, and then satisfaction.action
            // opens as a web link.
            override fun onSatisfactionClick(satisfaction: AIAssistantEvents.AISatisfaction) {
                saveRecyclerViewScrollState()
                getString(
                    AppR.string.event_ai_assistant_satisfaction_click,
                    satisfaction.eventName
                ).also {
                    oldCallApiCatchLog(it)
                    FirebaseAnalyticsManager.sendEvent(it, CatchLogEvent.CLICK)
                }
                DeepLinkHelper.INSTANCE.openWebLink(this@AIAssistantChatFragment, satisfaction.action)
            }

            override fun onSuggestionQuestionClick(question: String) {
                sendMyMessage(question)
            }

            override fun onFeedbackClick(
                chatId: String,
                state: AIAssistantMessage.FeedbackState,
                fullText: String
            ) {
                // Main.immediate runs the suspending submitFeedback on the main thread, starting
                // within the click handler, and it is cancelled if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    submitFeedback(chatId, state, fullText)
                }
            }

            override fun onShowMoreText(message: String) {
                gotoNextPage(AllMessageContentFragment.newInstance(message))
            }
        }

        // The system-message chip merges pending system messages into the chat and scrolls down;
        // when there are none, it shows a toast. A section chip toggles its options panel.
        aiAssistantQuestionAdapter.onItemClick = { model ->
            when (model) {
                is AIAssistantQuestionAdapter.Model.SystemMessage -> {
                    if (aiAssistantDataHolder.systemMessageList.value.isNotEmpty()) {
                        aiAssistantDataHolder.syncSystemMessageToMessageList()
                        scrollToBottom(true)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getTranslatedText(R.string.instantMessage_noPersonalNotification),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                is AIAssistantQuestionAdapter.Model.Question -> {
                    setQuestionSelected(model.question)
                }
            }
        }

        // Option taps are ignored while a reply is streaming. Otherwise the panel closes before
        // the action runs.
        aiAssistantSelectionAdapter.onItemClick = { model ->
            if (!isResponding) {
                // 關閉字庫選擇
                setQuestionSelected(null)
                handleQuestionClick(model.needLogin, model.title, model.selection)
            }
        }

        // The icon counts as enabled exactly when the text is non-blank.
        tfMessage.setAfterTextChanged { text ->
            changeSendIconState(text, text.isNotBlank(), isResponding)
        }

        tfMessage.onStateChangedListener = { state ->
            when (state) {
                TextFieldView.TextFieldState.PRESSED,
                TextFieldView.TextFieldState.EDITING -> {
                    // Records the last visible row before the keyboard opens, for the
                    // layout-change check below.
                    lastVisiblePositionBefore = rvMsgLayoutManager.findLastVisibleItemPosition()
                }

                else -> {}
            }
        }

        // 監聽 RecyclerView 變動，調整為底部
        rvMsg.addOnLayoutChangeListener { _, _, _, _, b, _, _, _, oldB ->
            val itemCount = rvMsgLayoutManager.itemCount
            val lastVisible = rvMsgLayoutManager.findLastVisibleItemPosition()

            // The bottom edge moved up, for example when the keyboard opened and resized the list.
            if (b < oldB) {
                val offset = lastVisiblePositionBefore - lastVisible
                val offsetDiff = abs(itemCount - lastVisible - 1)

                // Re-pins only if the user was near the end. For example, with 21 items, a last
                // visible row that was 20 and is now 17 gives offset 3 and diff |21-17-1| = 3, so
                // it scrolls. If the user was reading row 13, which is now row 10, diff is 10 > 3,
                // so nothing moves.
                if (offsetDiff <= offset) {
                    scrollToBottom(true)
                }
            }
        }

        // 監聽 RecyclerView 滾動狀態
        rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Dragging marks the list as user-scrolled. Going idle clears the mark only while no
            // reply is streaming, so that a streaming reply does not yank the view.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 當沒有回應文字時, isUserScrolled = false
                        if (!isResponding) {
                            isUserScrolled = false
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isUserScrolled = true
                    }
                }
            }
        })

        (getBaseActivity() as? MainActivity)?.getAiAssistantWebSocketService()?.setCallback(
            onConnected = {
                // 正常連線事件
                root.post { enableMessageSend(true) }
            },
            onReconnecting = {
                // 重連事件
                handleUnexpectedDisconnectEvent(isReconnect = true)
            },
            onClosing = { _, _ ->
                handleUnexpectedDisconnectEvent(isReconnect = false)
            },
            onClosed = { _, _ ->
                handleUnexpectedDisconnectEvent(isReconnect = false)
            },
            onFailure = { _, _ ->
                handleUnexpectedDisconnectEvent(isReconnect = false)
            }
        )
    }

    /**
     * The three message flows are combined and debounced by 100 ms, so a message and a feedback
     * change that arrive within 100 ms render once. Both collections restart with the STARTED
     * state.
     */
    private fun setObserver() {
        launchAndRepeatStarted(
            {
                combine(
                    aiAssistantDataHolder.messageList,
                    aiAssistantDataHolder.messageFeedbacks,
                    aiAssistantDataHolder.satisfactions,
                    ::Triple
                ).debounce(100)
                    .collect(messageListCollector(this))
            },
            {
                combine(
                    aiAssistantDataHolder.systemMessageList,
                    aiAssistantDataHolder.questionSections,
                    ::Pair
                ).collect(systemMessageCollector(this))
            }
        )

        (requireActivity() as? MainActivity)
            ?.launchWithService(
                AIAssistantVoiceService::class.java,
                onFetchService = { service ->
                    val ws = service.getAIAssistantVoiceWSImpl()
                    ws?.reset()
                    wsVoice = ws
                    launchAndRepeatStarted(
                        { collectVoiceConnection(wsVoice = ws, lifecycleScope = this) },
                        { collectVoiceChunks(lifecycleOwner = this, wsVoice = ws) },
                        { collectVoiceTts(wsVoice = ws, lifecycleScope = this) },
                        { collectVoiceErrors(lifecycleScope = this) }
                    )
                },
                onFailed = {
                    Timber.e(it)
                }
            )
    }

    /**
     * Picking the section that is already open closes it, because equality toggles the value to
     * null. A null value always closes the panel.
     */
    private fun setQuestionSelected(value: QuestionSection?) {
        questionSelected = if (questionSelected == value) null else value
        handleQuestionSelectEvent(questionSelected)
    }

    /**
     * Decorations are added only when none exist, so repeated calls on the same view do not stack
     * spacing or dividers. All three lists have item animations turned off.
     */
    private fun setupRecyclerView() = binding?.apply {
        // The cast throws if the layout assigns another LayoutManager type to rvMsg.
        rvMsgLayoutManager = rvMsg.layoutManager as LinearLayoutManager

        if (rvMsg.itemDecorationCount <= 0) {
            rvMsg.addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, getDP(10), getDP(10)))
        }

        rvMsg.itemAnimator = null
        rvMsg.adapter = aiAssistantMessageAdapter

        if (rvQuicklyQA.itemDecorationCount <= 0) {
            rvQuicklyQA.addItemDecoration(
                SpacesItemDecoration(
                    Direction.HORIZONTAL,
                    getDP(10)
                )
            )
        }
        rvQuicklyQA.itemAnimator = null
        rvQuicklyQA.adapter = aiAssistantQuestionAdapter

        if (rvQuestions.itemDecorationCount <= 0) {
            rvQuestions.addItemDecoration(
                DividerItemDecoration(
                    Direction.VERTICAL,
                    getDP(1),
                    0,
                    0,
                    0,
                    0,
                    ResourceMethod.createDividerDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            DesignSystemR.color.border_light
                        )
                    )
                )
            )
        }
        rvQuestions.itemAnimator = null
        rvQuestions.adapter = aiAssistantSelectionAdapter
    }

    /**
     * Ignored while already recording. It stops the assistant's audio and cancels TTS before the
     * microphone starts. Chunks are queued until shouldSendAudioChunk is true; then the queue is
     * flushed in order, ahead of the current chunk, so the audio reaches the socket in sequence.
     */
    private fun startVoiceRecording() {
        if (isRecordingVoice) return

        getActivity()?.dismissKeyboard()
        isRecordingVoice = true

        val text = binding?.tfMessage?.getInputText() ?: ""
        // With no binding, the icon state is computed for empty text with enabled true.
        val enabled = binding?.tfMessage?.getInputText()?.isNotBlank() ?: true

        changeSendIconState(text, enabled, isResponding)

        // 重置狀態
        shouldSendAudioChunk = false
        queue.clear()
        voicePlayer?.stop()
        wsVoice?.cancelTts()
        recorder?.startRecording()
        recorder?.readStream { chunk ->
            if (shouldSendAudioChunk) {
                // 發送排隊資料
                if (!queue.isEmpty()) {
                    queue.forEach { wsVoice?.sendAudioChunk(it) }
                    queue.clear()
                }
                wsVoice?.sendAudioChunk(chunk)
            } else {
                queue.add(chunk)
            }
        }
    }

    /**
     * Ignored when not recording. It drops any queued chunks that were never sent and signals the
     * end of the voice input. Both onPause and onDestroyView call it, so recording stops when the
     * page goes out of view.
     */
    internal fun stopVoiceRecording() {
        if (!isRecordingVoice) return

        isRecordingVoice = false

        binding?.tfMessage?.let { view ->
            val text = view.getInputText()
            val enabled = view.getInputText().isNotBlank()
            changeSendIconState(text, enabled, isResponding)
        }

        queue.clear()
        shouldSendAudioChunk = false
        recorder?.stopRecording()
        wsVoice?.sendVoiceEnd()
    }

    private fun translatedTExtOnView() = binding?.apply {
        navTopBar.setTitle(getTranslatedText(R.string.instantMessage_aiAssistant))
        tfMessage.setHint(getTranslatedText(R.string.instantMessage_askAnyQuestionsAboutJob))
    }

    /**
     * Rebuilds every chip with the new enabled flag, including the system-message chip.
     */
    internal fun updateQuestionEnableState(enabled: Boolean) {
        aiAssistantQuestionAdapter.apply {
            submitList(currentList.map { it.copyEnabled(enabled) })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with the fragment's own layoutInflater and without a parent, so the container
        // parameter is unused.
        _binding = FragmentAiAssistantChatBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen-view log runs on each view creation, including when returning from the back
        // stack.
        callApiCatchLog(
            event = CatchLogEvent.SCREEN_VIEW,
            itemName = getString(AppR.string.event_job_airealtimemessage_screen_view)
        )

        translatedTExtOnView()
        doInitialized()
        setObserver()
        setListener()
    }

    /**
     * The keyboard counts as open when the IME inset exceeds the system bar inset. The top bar is
     * padded by the status bar height. The send bar sits 10 dp above the keyboard, or 10 dp above
     * the navigation bar when the keyboard is closed, for example 48 px plus 10 dp.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        val isImeVisible = imeBars.bottom > systemBars.bottom
        binding?.run {
            navTopBar.setPadding(
                navTopBar.paddingLeft,
                systemBars.top,
                navTopBar.paddingRight,
                navTopBar.paddingBottom
            )
            clMessageSend.setPadding(
                clMessageSend.paddingLeft,
                clMessageSend.paddingTop,
                clMessageSend.paddingRight,
                if (isImeVisible) {
                    getDP(10)
                } else {
                    systemBars.bottom + getDP(10)
                }
            )
        }
    }

    /**
     * Checks for a city on every resume without forcing, so the permission prompt appears at most
     * once from here.
     */
    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        ensureAddressFromLocation()
    }

    /**
     * Recording always stops on pause. The page stays active when the back stack is empty or its
     * top entry is this TAG, as when a dialog or the app goes to the background, and becomes
     * inactive when another page is pushed above it.
     */
    override fun onPause() {
        super.onPause()
        stopVoiceRecording()

        val lastBackStackEntry =
            parentFragmentManager.takeIf { it.backStackEntryCount > 0 }
                ?.run { getBackStackEntryAt(backStackEntryCount - 1).name }

        if (lastBackStackEntry == null || lastBackStackEntry == TAG) {
            isFragmentActive = true
        } else {
            isFragmentActive = false
        }
    }

    /**
     * The player is released only when the fragment itself is destroyed. onDestroyView just stops
     * it, so the same instance survives view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        voicePlayer?.release()
    }

    /**
     * Calling setCallback with no arguments replaces the websocket callbacks so they stop touching
     * this view. Recording stops before the binding is cleared, because stopVoiceRecording reads
     * the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.rvMsg?.addOnLayoutChangeListener(null)
        (getBaseActivity() as? MainActivity)?.getAiAssistantWebSocketService()?.setCallback()
        voicePlayer?.stop()
        stopVoiceRecording()
        _binding = null
    }

    companion object {
        /**
         * A single DataManager key, so every instance of this page shares one saved scroll slot.
         */
        private const val DATA_KEY_SCROLL_STATE = "AIAssistantChatFragment.scrollState"

        @JvmStatic
        fun newInstance() = AIAssistantChatFragment().apply {
            arguments = bundleOf()
        }
    }
}
