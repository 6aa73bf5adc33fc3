/*
 * Holds the state for an AI chat screen: text is published in paragraph-sized chunks, and the
 * newest chunk is replayed as a growing prefix for a typing effect. appendContent (started from
 * init with the welcome text) writes _messages, and after each chunk the list ends with two spacer
 * entries. messagesExplode reads messages and depends on that layout, treating the third-from-last
 * entry as the message to reveal. Separate flows carry a one-time welcome text for speech and the
 * latest transcript. clearAll empties the list, so messagesExplode then emits an empty list.
 */
package dorvovia.app1111.view.aichat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import timber.log.Timber

    class AIChatViewModel : ViewModel() {
    private val _messages = MutableStateFlow(listOf<AIChatMessage>())
    val messages: StateFlow<List<AIChatMessage>> = _messages.asStateFlow()

    // Trailing spacer entries kept at the end of the message list
    private val lastMessagePlaceHolder = AIChatMessage(
        "<br>" +
                "<span style=\"color: transparent;\"></span><br><br>" +
                "<span style=\"color: transparent;\"></span><br><br>" +
                "<span style=\"color: transparent;\"></span><br><br>" +
                "<span style=\"color: transparent;\"></span><br>",
        false,
        "Last_Key_End",
        0
    )

    private val lastMessagePlaceHolderEnd = AIChatMessage(
        "<br>" +
                "<span style=\"color: transparent;\"></span><br><br>" +
                "<span style=\"color: transparent;\"></span><br><br>" +
                "<span style=\"color: transparent;\"></span><br><br>" +
                "<span style=\"color: transparent;\"></span><br><br>" +
                "<span style=\"color: transparent;\"></span><br>",
        false,
        "Last_Key_End_End",
        0
    )

    /**
     * Each paragraph (split on blank lines) becomes its own message with the shared key and its
     * paragraph index as the last argument. The chunks are published one second apart, so the list
     * grows one step at a time.
     */
    fun appendContent(newText: String, key: String) {
        viewModelScope.launch {
            newText.split("\n\n").forEachIndexed { index, s ->
                val currentMessages = _messages.value.toMutableList()
                // The spacers are removed and added again each round, so they always stay at the
                // end, after the newest chunk. This match by substring covers both spacer ids, and
                // it would also drop any other message whose id contains that text.
                currentMessages.removeIf { it.id.contains("Last_Key_End") }
                currentMessages.removeIf { it.id.contains("Last_Key_End_End") }
                currentMessages.add(
                    AIChatMessage(
                        s, false, key,index
                    )
                )

                currentMessages.add(lastMessagePlaceHolder)

                currentMessages.add(lastMessagePlaceHolderEnd)

                // A new list is assigned instead of changing the old one, so the StateFlow sees a
                // changed value and emits it.
                _messages.value = currentMessages
                delay(1000L)
                Timber.d("ViewModel add one message ${index}, total ${currentMessages.size}")
            }
        }
    }

    val initialMarkdown = """
                            ### 嗨~
                            ### 我是 AI 小精靈，你的職涯助理！
                              
                            <br>
                            
                            **我可以幫你：**
                            * **找職缺（輸入「找設計師的工作」看看）**
                            * **幫助您發想您的職涯規劃**
                            * **解釋平台功能（例如「怎麼投遞履歷？」）**
                            * **分享面試準備小技巧**
                            * **推薦您的個人化職缺**
                            
                            想開始的話，你可以直接問：「幫我找前端工程師的職缺」或「履歷照片要怎麼選？」
                        """.trimIndent()

    /**
     * Publishing starts when the ViewModel is created. initialMarkdown is declared above this
     * block, so it is already set when this runs.
     */
    init {
        viewModelScope.launch {
            appendContent(initialMarkdown, "Welcome")
        }
    }

    private val _ttsFlow = MutableSharedFlow<String>()
    val ttsFlow: SharedFlow<String> = _ttsFlow.asSharedFlow()

    private val _transcripts: MutableStateFlow<String> = MutableStateFlow("")
    val transcripts: StateFlow<String> = _transcripts.asStateFlow()

    /**
     * Keeps the welcome speech to once per ViewModel, even if the screen calls this again.
     */
    private var initTtsPlayed = false;
    fun requestWelcomeTts() {
        if (initTtsPlayed) return
        initTtsPlayed = true
        viewModelScope.launch {
            delay(3000)
            // The flow has no replay, so if nothing is collecting when this runs after the
            // three-second delay, the text is lost.
            _ttsFlow.emit(initialMarkdown)
        }
    }

    fun clearAll() {
        _messages.value = emptyList()
    }

    fun sendMessage(transcript: String) {
        _transcripts.value = transcript
    }

    /**
     * Builds character cut points from 0 upward in random steps of 6 to 12 and always ends with
     * untilN. For example, untilN 20 with steps 8, 7 and 9 gives [0, 8, 15, 20]. If untilN is 0 or
     * less, the result is just [untilN].
     */
    fun generateRandomNumbers(untilN: Int): List<Int> {
        val numbers = mutableListOf<Int>() // Create an empty mutable list

        var currentNum = 0
        while (currentNum < untilN) {
            // Generate a random number between 6 (inclusive) and 13 (exclusive)
            // This ensures a difference between 6 and 12 inclusive.
            val step = Random.nextInt(6, 13)
            numbers.add(currentNum)
            currentNum += step // Increment by the generated step
        }

        // Add untilN as the final number
        numbers.add(untilN)

        Timber.d("untilN ${numbers.last()}, $untilN")

        return numbers.toList() // Return an immutable list copy
    }

    /**
     * The transform block suspends while it reveals text, and StateFlow only keeps the newest
     * value, so lists published in the meantime are skipped and only the latest one is revealed
     * next.
     */
    val messagesExplode: StateFlow<List<AIChatMessage>> = messages.transform {
        // Fewer than three entries yields an empty list.
        if (it.isEmpty() || it.size < 3) {
            emit(emptyList())
        } else {
            val startMessages = it.dropLast(3)
            val targetMessage = it[it.size - 3]
            val endMessages = it.subList(it.size - 2, it.size)

            // A message with empty content gives lastIndex -1, so the only step is take(0), which
            // emits an empty string with animate false.
            val randomNumbers = generateRandomNumbers(targetMessage.content.lastIndex)
            randomNumbers.forEachIndexed { index, number ->
                Timber.d("emit ${targetMessage.content.take(number + 1)}")
                emit(
                    startMessages +
                            targetMessage.copy(
                                content = targetMessage.content.take(number + 1),
                                animate = index != randomNumbers.lastIndex
                            ) +
                            endMessages
                )
                // At 50 ms per step, the reveal takes roughly 50 ms for every 6 to 12 characters.
                delay(50)
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )
}
