/*
 * Runs a voice chat screen with an AI assistant. It records microphone audio, streams it over a
 * voice WebSocket, plays spoken replies and shows the chat messages in a Compose list.
 * onCreateView inflates the binding, and onViewCreated wires the buttons, insets and message list
 * before it calls startObserver. startObserver starts work on two services through
 * MainActivity.launchWithService. The voice service callback creates the player and recorder,
 * starts recording and launches collector blocks. Those blocks receive this fragment and share its
 * internal fields: queue, shouldSendAudioChunk, voicePlayer, _wsVoiceImpl and the logs. Lifecycle
 * callbacks stop or release the recorder and the player.
 */
package dorvovia.app1111.view.aichat

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.newapi.core.aiAssistant.AIAssistantAudioRecorder
import com.lorderel.newapi.core.aiAssistant.AIAssistantVoicePlayer
import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import com.lorderel.newapi.core.logger.DebugLogger
import com.google.common.collect.EvictingQueue
import com.google.common.collect.Queues
import dorvovia.app1111.BuildConfig
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.Service.AIAssistantVoiceService
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.databinding.FragmentAiChatBinding
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Queue

class AIChatFragment : JobBaseFragment() {

    /**
     * Assigned in onCreateView. startRecording, the debug loop and every click listener read it,
     * so none of them may run before the view exists.
     */
    internal lateinit var binding: FragmentAiChatBinding
    internal val viewModel: AIChatViewModel by viewModels()
    /**
     * Created only in doInitialize, which keeps an existing instance and does not replace it. It
     * is set to null in onDestroy, and after that the recorder getter throws.
     */
    private var _recorder: AIAssistantAudioRecorder? = null

    /**
     * Stored by the voice service callback after reset(). onDestroy uses it to cancel TTS.
     */
    internal var _wsVoiceImpl: AIAssistantVoiceWSImpl? = null
    private val debugLogger: DebugLogger by inject()
    internal var voicePlayer: AIAssistantVoicePlayer? = null
    /**
     * Gate read by the readStream callback in startRecording. startRecording and stopRecording
     * both reset it to false, and it is internal so code outside this class can set it.
     */
    internal var shouldSendAudioChunk = false
    /**
     * Starts at Instant.DISTANT_FUTURE, so until a real instant is assigned, any current time
     * compared against it reads as earlier.
     */
    @OptIn(kotlin.time.ExperimentalTime::class)
    internal var lastVoiceQuestionInstant = Instant.DISTANT_FUTURE

    /**
     * Holds at most 180 audio chunks, and adding the 181st evicts the oldest. The synchronized
     * wrapper locks single operations only, so iteration still needs synchronized(queue), which
     * both readers use.
     */
    internal val queue: Queue<String> =
        Queues.synchronizedQueue(EvictingQueue.create(180))

    /**
     * Keeps the last 15 start and stop entries for the debug dump.
     */
    internal val recordingLog =
        EvictingQueue.create<String>(15)

    /**
     * Keeps the last 15 spans emitted by debugLogger.logFlow, which are shown in the debug dump.
     */
    internal val wsLog =
        EvictingQueue.create<Spannable>(15)

    companion object {
        // Lets Java callers use newInstance as a static method. It only calls the constructor.
        @JvmStatic
        fun newInstance() = AIChatFragment()
    }

    /**
     * Called as the last step of onViewCreated, so binding and viewLifecycleOwner are both
     * available here.
     */
    private fun startObserver() {
        // The loop runs on IO but switches to Main for each setContent, because views must be
        // touched on the main thread. delay(1000) sets the refresh rate.
        if (BuildConfig.DEBUG) viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                withContext(Dispatchers.Main) {
                    // In a debug build only, replaces the whole content of composeView every second
                    // with a debug dump of the time, the audio queue, the recording log and the
                    // WebSocket log. This loop is tied to the view lifecycle scope, not to
                    // STARTED, so it keeps running until the view is destroyed.
                    binding.composeView.setContent {
                        SelectionContainer {
                            Text(
                                "time: ${System.currentTimeMillis()}\n" +
                                        "queue:\n${synchronized(queue) { queue.joinToString("\n") { "- $it" } }}\n" +
                                        "recording:\n${recordingLog.joinToString("\n") { "- $it" }}\n" +
                                        "\n\n" +
                                        "wsLog: ${
                                            wsLog.joinToString("\n") {
                                                "- $it"
                                            }
                                        }\n" +
                                        "",
                                style = TextStyle(lineHeight = 22.sp)
                            )
                        }
                    }
                }
                delay(1000)
            }
        }

        // Runs on the main thread for as long as the view exists. Each Spannable is appended to
        // wsLog, which drops its oldest entry after 15.
        viewLifecycleOwner.lifecycleScope.launch {
            debugLogger.logFlow.collect {
                wsLog.add(it)
            }
        }

        (requireActivity() as? MainActivity)?.launchWithService(
            AIAssistantWebSocketService::class.java,
            {
                // Each block receives the WebSocket service as it, along with this fragment.
                launchAndRepeatStarted(
                    { WsTranscriptBridge(it, this@AIChatFragment)() },
                )
                launchAndRepeatStarted(
                    { VoiceRecordingTrigger(it, this@AIChatFragment)() },
                )
            },
            {},
        )

        (requireActivity() as? MainActivity)?.launchWithService(
            AIAssistantVoiceService::class.java,
            { ws ->
                doInitialize()
                // One instance is passed to startRecording and to every collector below, and it is
                // also kept in _wsVoiceImpl for onDestroy.
                val wsVoiceImpl = ws.aiAssistantVoiceWSImpl
                wsVoiceImpl.reset()
                _wsVoiceImpl = wsVoiceImpl

                // doInitialize must run first, because recorder throws while _recorder is null.
                // force = true skips the btnMic.isEnabled check so recording always begins here.
                startRecording(wsVoiceImpl, force = true)

                // All seven blocks share this fragment's state and the same wsVoiceImpl.
                launchAndRepeatStarted(
                    { collectVad(this@AIChatFragment, wsVoiceImpl) },
                    { collectAiTextOutput(this@AIChatFragment, wsVoiceImpl) },
                    { collectTtsStream(this@AIChatFragment, wsVoiceImpl) },
                    { MessageObserverBlock(this@AIChatFragment, wsVoiceImpl)() },
                    { TtsRequestBridge(this@AIChatFragment, wsVoiceImpl)() },
                    { RecordingStateObserverBlock(this@AIChatFragment)() },
                    { MuteStateObserverBlock(this@AIChatFragment)() },
                )

                viewModel.requestWelcomeTts()
            },
            {
                // A failure in the voice service launch is only logged. The WebSocket service
                // launch passes an empty failure callback.
                Timber.e(it)
            })

    }

    /**
     * Three timer states. ActiveNoDelay is a plain object, so unlike the two data objects its
     * toString does not print just its name.
     */
    sealed class VadTimerEvent {
        object ActiveNoDelay : VadTimerEvent()
        data object StoppedFor3s : VadTimerEvent()
        data object ActiveFor1500ms : VadTimerEvent()
    }

    internal fun startRecording(
        wsVoiceImpl: AIAssistantVoiceWSImpl,
        force: Boolean = false,
    ) {
        // When not forced and btnMic is enabled, the call is treated as already recording and
        // returns without touching the recorder.
        if (binding.btnMic.isEnabled && !force) {
            Timber.d("startRecording, return, already started")
            return
        }
        // The flag is cleared and the queue emptied before the recorder starts, so the new session
        // buffers fresh audio instead of sending chunks left over from a previous one.
        shouldSendAudioChunk = false
        queue.clear()
        recorder.startRecording()
        recordingLog.add("開始錄音")
        recorder.readStream {
            // Until shouldSendAudioChunk turns true, chunks are only buffered in queue, which
            // keeps just the latest 180 and evicts the oldest. On the first chunk after the flag
            // flips, the buffer is flushed in arrival order before the current chunk, so the
            // server gets the audio from just before sending began. The chunks arrive on the
            // recorder's IO thread while the debug dump reads the queue on the main thread.
            synchronized(queue) {
                if (shouldSendAudioChunk) {
                    if (queue.isNotEmpty()) {
                        queue.forEach {
                            wsVoiceImpl.sendAudioChunk(it)
                        }
                        queue.clear()
                    }
                    wsVoiceImpl.sendAudioChunk(it)
                } else {
                    queue.add(it)
                }
            }
        }
    }

    /**
     * Throws NullPointerException before doInitialize has run or after onDestroy.
     */
    internal val recorder get() = _recorder!!

    /**
     * Buffered chunks that were never sent are dropped, and the flag goes back to false so the
     * next session buffers again.
     */
    internal fun stopRecording() {
        recordingLog.add("停止錄音")
        recorder.stopRecording()
        queue.clear()
        shouldSendAudioChunk = false
    }

    /**
     * Reconnects the existing WebSocket service instance if there is one, otherwise asks the
     * activity to start it. The elvis assignments below keep an existing player and recorder, so
     * repeated calls do not create duplicates.
     */
    private fun doInitialize() {
        // 1. 啟動 WebSocket service
        (baseActivity as? MainActivity)?.let { act ->
            if (act.aiAssistantWebSocketService != null) {
                act.aiAssistantWebSocketService?.connect(baseActivity)
            } else {
                act.startAIAssistantWebSocketService()
            }
        }

        // 2. 初始化 player
        voicePlayer = voicePlayer ?: AIAssistantVoicePlayer()

        // 3. 初始化 recorder
        _recorder = _recorder ?: AIAssistantAudioRecorder(requireContext(), vadEnabled = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentAiChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and cancels TTS, then drops the recorder so a later doInitialize
        // builds a new one.
        voicePlayer?.release()
        _wsVoiceImpl?.cancelTts()
        _recorder = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only stops playback. The player object lives until onDestroy releases it.
        voicePlayer?.stop()
    }

    override fun onPause() {
        super.onPause()
        // Uses ?. because the recorder and player may not exist yet if the services never
        // connected.
        _recorder?.stopRecording()
        voicePlayer?.stop()
    }

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val customUriHandler = CustomUriHandler()

        // Toggles the debug panel between VISIBLE and GONE.
        binding.debug.setOnClickListener {
            if (binding.debugScroll.visibility == View.VISIBLE) {
                binding.debugScroll.visibility = View.GONE
            } else {
                binding.debugScroll.visibility = View.VISIBLE
            }
        }

        // While audio is playing, the first press only stops playback. A press when nothing is
        // playing leaves the screen.
        binding.btnHangup.setOnClickListener {
            val isPlaying = voicePlayer?.status?.value == AIAssistantVoicePlayer.Status.IS_PLAYING
            if (isPlaying) {
                voicePlayer?.stop()
            } else {
                gotoBack()
            }
        }

        binding.btnMic.setOnClickListener {
            // Does nothing if the recorder has not been created yet.
            _recorder?.toggleMute()
        }

        with(binding.composeView) {
            // Disposes the composition when the view tree lifecycle is destroyed, so the
            // composition follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val scope = rememberCoroutineScope()
                MaterialTheme {
                    // Prefetches list items up to 500dp ahead of and behind the viewport.
                    val state = rememberLazyListState(
                        cacheWindow = LazyLayoutCacheWindow(
                            500.dp,
                            500.dp
                        )
                    )
                    // Saved as a plain ArrayList across recreation and restored into a state list.
                    // On first creation it starts with a single "." entry.
                    val messages = rememberSaveable(
                        saver = Saver<SnapshotStateList<String>, List<String>>(
                            save = { ArrayList(it.toList()) },
                            restore = { it.toMutableStateList() },
                        )
                    ) { mutableStateListOf(".") }
                    // Disables user scrolling in the LazyColumn and suppresses auto-scroll.
                    val isUserScrollBlocked = remember { mutableStateOf(false) }
                    // Updated by every bubble's onSizeChanged, so it holds the size of whichever
                    // bubble was measured last. It is used as the scroll offset.
                    var containerSize by remember { mutableStateOf(IntSize.Zero) }

                    val mdColors = rememberMarkdownColor(
                        text = colorResource(core.designSystem.R.color.general_gray_primary),
                    )
                    // h1, h2 and h3 share one style: 24sp bold.
                    val mdTypography = rememberMarkdownTypography(
                        h1 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
                        h2 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
                        h3 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
                        bold = TextStyle(fontWeight = FontWeight.Bold),
                        quote = TextStyle(fontSize = 16.sp),
                    )

                    LaunchedEffect(isUserScrollBlocked.value) {
                        Timber.d("isUserScrollBlocked: ${isUserScrollBlocked.value}")
                    }

                    // Collected only while the lifecycle is at least STARTED.
                    val messagesExplode by viewModel.messagesExplode.collectAsStateWithLifecycle()

                    // 追蹤是否已經自動滾動過
                    var hasAutoScrolled by remember { mutableStateOf(false) }

                    // 監聽 LazyColumn 的滾動位置
                    LaunchedEffect(state) {
                        // Re-evaluated whenever the visible items change, and emits only when the
                        // result differs from the previous one. With no visible items it yields
                        // false.
                        snapshotFlow {
                            state.layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastItem ->
                                val lastItemIndex = lastItem.index
                                val totalItems = lastItemIndex + 1

                                // 常數：在可視範圍內的 buffer，例如 2 個 item
                                val buffer = 2

                                // 如果 lastItem 的 index 接近 totalItems - 1（偏差小於等於 2），表示已滾到底部
                                lastItemIndex >= (totalItems - 1 - buffer)
                            } ?: false
                        }.collect { isAtBottom ->
                            hasAutoScrolled = isAtBottom
                        }
                    }

                    // 當訊息數量改變時檢查是否需要自動滾動
                    LaunchedEffect(messagesExplode.size) {
                        // A change in message count turns auto-scroll on unless scrolling is
                        // blocked.
                        if (messagesExplode.isNotEmpty() && !isUserScrollBlocked.value) {
                            hasAutoScrolled = true
                        }
                    }

                    // Restarts when the count, the block flag or containerSize changes, which
                    // cancels any pending delay. The 300 ms wait lets the list lay out new items
                    // before totalItemsCount is read. For example, with 5 items it scrolls to
                    // index 4, offset by containerSize.height.
                    LaunchedEffect(messagesExplode.size, isUserScrollBlocked.value, containerSize) {
                        if (!isUserScrollBlocked.value && hasAutoScrolled && messagesExplode.isNotEmpty()) {
                            delay(300)
                            val lastIndex = state.layoutInfo.totalItemsCount
                            if (lastIndex > 0) {
                                // Launched in the remembered scope, so the animation keeps running
                                // even when this effect restarts.
                                scope.launch {
                                    state.animateScrollToItem(
                                        index = lastIndex - 1,
                                        scrollOffset = containerSize.height
                                    )
                                }
                            }
                        }
                    }

                    // Links inside the bubbles open through CustomUriHandler.
                    CompositionLocalProvider(
                        LocalUriHandler provides customUriHandler,
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = state,
                            contentPadding = PaddingValues(bottom = 16.dp),
                            userScrollEnabled = !isUserScrollBlocked.value
                        ) {
                            // Keying by item.id keeps each bubble's state when the list changes.
                            // Ids must be unique, because LazyColumn throws on duplicate keys.
                            itemsIndexed(
                                items = messagesExplode,
                                key = { _: Int, item: AIChatMessage -> item.id }
                            ) { index, item ->
                                AIChatBubbleCompose(
                                    entity = item,
                                    onClickThumbMenu = {
                                        item.thumbMenu = it
                                    },
                                    mdColors = mdColors,
                                    mdTypography = mdTypography,
                                    modifier = Modifier.onSizeChanged { containerSize = it },
                                )
                            }
                        }
                    }
                }
            }
        }

        // For example, at density 2.0 the horizontal padding is 48px and the top padding is the
        // status bar height plus 40px. The compose view's bottom reuses the 48px value, and the
        // call controls sit above the navigation bar. The insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val density = resources.displayMetrics.density
            val paddingHorizontal = (24 * density).toInt()
            val paddingTop = (20 * density).toInt()

            binding.composeView.setPadding(
                paddingHorizontal,
                systemBars.top + paddingTop,
                paddingHorizontal,
                paddingHorizontal
            )
            binding.callControls.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }

        val showConnectedToast: () -> Unit = showConnectedToast@{
            // Each toast is skipped when the fragment is no longer attached and context is null.
            val context = context ?: return@showConnectedToast
            Toast.makeText(context, "AI Assistant Connected", Toast.LENGTH_SHORT).show()
        }

        val showReconnectingToast: () -> Unit = showReconnectingToast@{
            val context = context ?: return@showReconnectingToast
            Toast.makeText(context, "AI Assistant Reconnecting", Toast.LENGTH_SHORT).show()
        }

        val showClosingToast: (Int, String) -> Unit = showClosingToast@{ code, reason ->
            val context = context ?: return@showClosingToast
            Toast.makeText(context, "AI Assistant onClosing: $code, $reason", Toast.LENGTH_SHORT)
                .show()
        }

        val showClosedToast: (Int, String) -> Unit = showClosedToast@{ code, reason ->
            val context = context ?: return@showClosedToast
            Toast.makeText(context, "AI Assistant onClosed: $code, $reason", Toast.LENGTH_SHORT)
                .show()
        }

        val showFailureToast: (Throwable, Response?) -> Unit = showFailureToast@{ t, response ->
            val context = context ?: return@showFailureToast
            Toast.makeText(
                context,
                "AI Assistant onFailure: $t, ${response?.message}, ${response?.body?.string()}",
                Toast.LENGTH_SHORT
            )
                .show()
        }

        // Runs after the list content has been set.
        startObserver()
    }
}
