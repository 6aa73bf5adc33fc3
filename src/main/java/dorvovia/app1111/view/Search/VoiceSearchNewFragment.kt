/*
 * Runs a chat-style voice search: each step of the conversation is a SearchItem view appended to a
 * vertical LinearLayout inside a ScrollView, with a scroll to the bottom after each change. A
 * greeting item comes first, then a start item that owns a SpeechRecognizer; the first recognized
 * phrase is sent to the speech search API, and the response is routed back to the fragment's
 * onResult, which appends an answer item. The items report back through SpeechCallback (the
 * fragment passes itself), so the fragment decides which item to add next. The fragment's loading
 * layout and its looping animation are shared: a SearchItem shows them through loadCallback, and
 * they are hidden again when an answer arrives.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.SpeechData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.InterViewCallback.SpeechCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.RecognitionListenerAdapter
import dorvovia.app1111.view.CustomView.RecognitionProgressView
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

import java.util.Locale

import org.koin.android.ext.android.inject

import kotlin.LazyThreadSafetyMode

class VoiceSearchNewFragment : JobBaseFragment(), SpeechCallback {

    /**
     * Resolved lazily through Koin with synchronized initialization; it is first used in
     * onViewCreated to look up and record the voice-search tutorial pages.
     */
    private val tutorialHelper: TutorialHelper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private var mView: View? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Fragment-level loading indicator. It is shown with its animation running while the view is
     * first created, hidden by init, shown again by loadCallback and hidden once a speech search
     * answer arrives.
     */
    private var loadLayout: LinearLayout? = null
    private var animLoading: AnimationDrawable? = null
    private var ivLoad: ImageView? = null
    /**
     * Every SearchItem.init also assigns this field, because SearchItem declares no field of that
     * name. It therefore holds the answer view of the most recently built item.
     */
    private var answerLayout: LinearLayout? = null
    private var scrollView: ScrollView? = null

    /**
     * Builds the opening items. It expects onCreateView to have bound linearLayout, scrollView,
     * loadLayout and animLoading, because every access uses !!.
     */
    private fun init() {
        loadLayout!!.visibility = View.GONE
        animLoading!!.stop()
        // The personal greeting is used only when user data exists and its name is non-null and
        // non-empty. Otherwise the greeting item is built without a name.
        if (getUserData() != null && getUserData()!!.name != null && getUserData()!!.name.isNotEmpty()) {
            val first = SearchItem(baseActivity, SPEECH_FIRST, getUserData()!!.name, this)
            linearLayout!!.addView(first)
        } else {
            val first = SearchItem(baseActivity, SPEECH_FIRST, this)
            linearLayout!!.addView(first)
        }
        // The start item follows the greeting after 500 ms. Any exception in this posted task is
        // printed rather than propagated to the main looper.
        linearLayout!!.postDelayed({
            try {
                val second = SearchItem(baseActivity, SPEECH_START, this)
                linearLayout!!.addView(second)
                scrollView!!.fullScroll(ScrollView.FOCUS_DOWN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.voice_search_layout_new, container, false)

        mView?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.voice_search_background))
        mView?.findViewById<ImageView?>(R.id.cancel_button)?.setOnClickListener {
            gotoBack()
        }
        linearLayout = mView?.findViewById(R.id.speech_linear_layout)
        loadLayout = mView?.findViewById(R.id.load_layout)
        answerLayout = mView?.findViewById(R.id.answer_layout)
        scrollView = mView?.findViewById(R.id.scroll_view)

        ivLoad = mView?.findViewById(R.id.animation_load)
        ivLoad?.setBackgroundResource(R.drawable.anim_load_list)

        // The cast only succeeds if anim_load_list inflates to an AnimationDrawable. Setting
        // isOneShot to false makes the animation loop until init stops it.
        animLoading = ivLoad?.background as AnimationDrawable
        animLoading!!.isOneShot = false
        animLoading!!.start()
        // The conversation is built 500 ms after the view is created, so the loading animation is
        // visible until then. The returned view is displayed without any items in the meantime.
        loadLayout?.postDelayed({
            init()
        }, 500)
        return mView
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // This branch covers a null response, any code other than 200, and a 200 with no data. For
        // example, code 500 or a 200 with null data shows the fail dialog, while null data, -2 or
        // -5 show no dialog. The link-error event is sent in every one of these cases.
        if (data == null || data.rtnCode != 200 || data.rtnData == null) {
            if (
                (data == null || data.rtnCode != -5) &&
                (data == null || data.rtnCode != -2) &&
                data != null
            ) {
                showResultFailDialog(data.rtnCode)
            }
            FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_link_error), null, "observation")
        } else if (data.tag == ApiAction.API_JOB_ACTION_GET_SPEECH_SEARCH_LIST) {
            val rtData = data.rtnData as SpeechData
            loadLayout!!.visibility = View.GONE
            animLoading!!.stop()
            // A reply with a null message becomes a generic recognizer-error bubble instead of an
            // answer item, and the voice-search error event is sent.
            if (rtData.message != null) {
                val searchData = SearchItem(baseActivity, SPEECH_ANSWER, rtData, this)
                linearLayout!!.addView(searchData)
            } else {
                //Error
                val searchData = SearchItem(baseActivity, SPEECH_SINGLE, baseActivity.getString(R.string.speech_recognizer_error), this)
                linearLayout!!.addView(searchData)
                FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_error), null, "observation")
            }
            // The scroll waits 30 ms so the newly added child has been laid out before the
            // ScrollView measures its bottom.
            linearLayout!!.postDelayed({
                scrollView!!.fullScroll(ScrollView.FOCUS_DOWN)
            }, 30)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-name event and the window background gradient are applied on every resume,
        // not only the first.
        FirebaseAnalyticsManager.sendScreenName(baseActivity, baseActivity.getString(R.string.event_voice_search))
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.home_layout_gradient))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block runs each time the view's lifecycle reaches STARTED.
        launchAndRepeatStarted {
            val tutorialContents = tutorialHelper.getUnwatchedTutorials(
                context = requireContext(),
                page = Page.VOICE_SEARCH,
            )

            // Nothing is shown, and nothing is saved, when every voice-search tutorial has already
            // been watched.
            if (tutorialContents.isEmpty()) return@launchAndRepeatStarted

            val drawableResIds = tutorialContents.toDrawableIds()
            // The pages are recorded as watched before the tutorial is shown, using their drawable
            // resource ids.
            tutorialHelper.saveWatchedDrawableIds(requireContext(), drawableResIds)

            // All unwatched pages go into a single image section, one custom-button page per
            // drawable.
            tutorialUIUseCase.showTutorial(
                sections = listOf(
                    TutorialSection.Image(
                        pages = tutorialContents.map {
                            TutorialSection.Page.WithCustomButton(imageResId = it.drawableResId)
                        },
                    ),
                ),
            )
        }
    }

    /*
    * callback types: 1.ERROR 2.ERROR_NO_MATCH 3.RESTART_NOT_UNDERSTAND 4.ALL_RESTART
    * item types: 1.SPEECH_FIRST 2.SPEECH_START 3.SPEECH_ANSWER 4.SPEECH_SINGLE 5.SPEECH_LOADING 6.SPEECH_RESTART
    * */
    override fun speechCallback(type: Int, message: String?) {
        try {
            // ERROR only shows the message, while ERROR_NO_MATCH also adds a new SPEECH_START item so
            // the user can speak again. Both do nothing when the message is null or empty.
            when (type) {
                ERROR -> {
                    //錯誤
                    if (message != null && message.isNotEmpty()) {
                        val searchData = SearchItem(baseActivity, SPEECH_SINGLE, message, this)
                        linearLayout!!.addView(searchData)
                    }
                }
                ERROR_NO_MATCH -> {
                    if (message != null && message.isNotEmpty()) {
                        val searchData = SearchItem(baseActivity, SPEECH_SINGLE, message, this)
                        linearLayout!!.addView(searchData)
                        val start = SearchItem(baseActivity, SPEECH_START, this)
                        linearLayout!!.addView(start)
                    }
                }
                // The message is ignored here. A fresh start item is added 30 ms later, so it
                // lands below the answer item that raised this callback from its own init.
                RESTART_NOT_UNDERSTAND -> {
                    linearLayout!!.postDelayed({
                        val start = SearchItem(baseActivity, SPEECH_START, this)
                        linearLayout!!.addView(start)
                    }, 30)
                }
                // A restart bubble is added immediately and the next start item 500 ms later. That
                // later item scrolls itself into view because SearchItem.init posts its own
                // scroll.
                ALL_RESTART -> {
                    //重來
                    val restart = SearchItem(baseActivity, SPEECH_RESTART, this)
                    linearLayout!!.addView(restart)
                    linearLayout!!.postDelayed({
                        val second = SearchItem(baseActivity, SPEECH_START, this)
                        linearLayout!!.addView(second)
                    }, 500)
                }
            }
            // This scroll runs for every callback type, including values that match no branch.
            linearLayout!!.postDelayed({
                scrollView!!.fullScroll(ScrollView.FOCUS_DOWN)
            }, 30)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by a start item right after it sends the recognized text. It restarts the shared
     * animation and reveals the loading layout below the conversation.
     */
    override fun loadCallback() {
        animLoading!!.start()
        loadLayout!!.visibility = View.VISIBLE
        linearLayout!!.postDelayed({
            scrollView!!.fullScroll(ScrollView.FOCUS_DOWN)
        }, 30)
    }

    /**
     * A single layout, speech_search_item, holds every section in hidden form, and the type passed
     * to the constructor decides which section init reveals. As an inner class it uses the
     * fragment's baseActivity, mView, linearLayout, scrollView, userId, onResult and gotoNextPage.
     */
    inner class SearchItem : LinearLayout {
        private var mContext: Context? = null
        private var type: Int = 0
        private var firstLayout: LinearLayout? = null
        var startLayout: LinearLayout? = null
        private var singleLayout: LinearLayout? = null
        private var loadLayout: LinearLayout? = null
        private var restartLayout: LinearLayout? = null
        private var tvHi: TextView? = null
        private var tvStart: TextView? = null
        private var singleMessage: TextView? = null
        private var tvMessage: TextView? = null
        private var speechData: SpeechData? = null
        private var tvYes: TextView? = null
        private var tvRestart: TextView? = null
        var tvSpeechResult: TextView? = null
        private var load: ImageView? = null
        var btStart: TextView? = null
        var recognitionProgressView: RecognitionProgressView? = null
        private var speechRecognizer: SpeechRecognizer? = null
        /**
         * Toggled by each tap on the start button. It decides whether the next tap starts or stops
         * listening.
         */
        private var speaking = false
        /**
         * Set once a non-empty result arrives, after which onError no longer reports errors for
         * this item.
         */
        var getSuccess: Boolean = false
        lateinit var speechCallback: SpeechCallback
        private var message: String? = null
        /**
         * Flipped on every onError call, so only odd-numbered errors are reported. It is also read
         * by stopRecognition.
         */
        var firstCallback: Boolean = false

        /**
         * With a null context nothing is inflated and init is skipped, so every view field stays
         * null. The same holds for the other two constructors.
         */
        constructor(context: Context?, type: Int, speechData: SpeechData?, speechCallback: SpeechCallback) : super(context) {
            this.type = type
            this.speechData = speechData
            this.speechCallback = speechCallback
            if (context != null) {
                mContext = context
                LayoutInflater.from(context).inflate(R.layout.speech_search_item, this)
                init()
            }
        }

        constructor(context: Context?, type: Int, message: String?, speechCallback: SpeechCallback) : super(context) {
            this.type = type
            this.message = message
            this.speechCallback = speechCallback
            if (context != null) {
                mContext = context
                LayoutInflater.from(context).inflate(R.layout.speech_search_item, this)
                init()
            }
        }

        constructor(context: Context?, type: Int, speechCallback: SpeechCallback) : super(context) {
            this.type = type
            this.speechCallback = speechCallback
            if (context != null) {
                mContext = context
                LayoutInflater.from(context).inflate(R.layout.speech_search_item, this)
                init()
            }
        }

        @SuppressLint("SetTextI18n")
        private fun init() {
            firstLayout = findViewById(R.id.first_layout)
            startLayout = findViewById(R.id.start_speech_item)
            answerLayout = findViewById(R.id.answer_layout)
            singleLayout = findViewById(R.id.single_message_bear)
            loadLayout = findViewById(R.id.load_layout)
            restartLayout = findViewById(R.id.restart_layout)
            singleMessage = findViewById(R.id.single_message_text)

            tvHi = findViewById(R.id.hi_text)
            tvStart = findViewById(R.id.touch_start_text)
            tvMessage = findViewById(R.id.message_text)
            // Both fields point to the same text view. The start prompt is cleared when listening
            // begins, and the recognized phrase is written into that same view.
            tvSpeechResult = findViewById(R.id.touch_start_text)
            tvYes = findViewById(R.id.yes_text)
            tvRestart = findViewById(R.id.restart_text)
            // This view is looked up in the fragment's root view, not in this item's layout.
            load = mView!!.findViewById(R.id.animation_load)
            btStart = findViewById(R.id.start_button)
            recognitionProgressView = findViewById(R.id.recognition_view)
            when (type) {
                SPEECH_FIRST -> {
                    firstLayout?.visibility = VISIBLE
                }
                SPEECH_START -> {
                    startLayout?.visibility = VISIBLE

                    // Each start item creates its own recognizer from the activity.
                    // onDetachedFromWindow destroys it when the item leaves the window.
                    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(baseActivity)
                    recognitionProgressView?.setSpeechRecognizer(speechRecognizer)
                    recognitionProgressView?.setRecognitionListener(object : RecognitionListenerAdapter() {
                        override fun onRmsChanged(rmsdB: Float) {
                        }

                        override fun onError(errorCode: Int) {
                            super.onError(errorCode)
                            // Worked example: the first error flips the flag to true and is
                            // reported, the second flips it back to false and is ignored, and the
                            // third is reported again.
                            firstCallback = !firstCallback
                            if (firstCallback) {
                                if (!getSuccess) {
                                    when (errorCode) {
                                        SpeechRecognizer.ERROR_AUDIO -> {
                                            // Audio, network and no-match or timeout errors use
                                            // ERROR_NO_MATCH, so the fragment also adds a new
                                            // start item. Any other code uses ERROR, which only
                                            // shows the message.
                                            speechCallback.speechCallback(ERROR_NO_MATCH, mContext!!.getString(R.string.speech_audio_error))
                                        }
                                        SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> speechCallback.speechCallback(ERROR_NO_MATCH,
                                            mContext!!.getString(R.string.internet_error))
                                        SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH -> {
                                            speechCallback.speechCallback(ERROR_NO_MATCH, mContext!!.getString(R.string.speak_again))
                                        }
                                        else -> speechCallback.speechCallback(ERROR, mContext!!.getString(R.string.speech_recognizer_error))
                                    }

                                    // The start section is hidden after a reported error, so the
                                    // user can only retry through the new start item the fragment
                                    // may add.
                                    startLayout?.visibility = GONE
                                }
                            }
                        }

                        override fun onResults(results: Bundle) {
                            super.onResults(results)
                            stopRecognition()
                            recognitionProgressView?.visibility = INVISIBLE
                            // Only the first candidate is used. An empty or missing list leaves
                            // the item waiting, with the progress view hidden.
                            val spokenText = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                            if (spokenText != null && spokenText.size > 0) {
                                getSuccess = true
                                tvSpeechResult?.text = spokenText[0]
                                btStart?.visibility = GONE
                                tvSpeechResult?.visibility = VISIBLE
                                // The request is tagged with the speech-search action so that
                                // onResult accepts the response. The callback hands the response
                                // straight to the fragment's onResult.
                                ApiManager.getInstance().getSpeechSearchList(ApiAction.API_JOB_ACTION_GET_SPEECH_SEARCH_LIST, spokenText[0], userId) {
                                    this@VoiceSearchNewFragment.onResult(it)
                                }
                                speechCallback.loadCallback()
                            }
                        }

                        override fun onEndOfSpeech() {
                            super.onEndOfSpeech()
                            recognitionProgressView?.visibility = INVISIBLE
                        }
                    })
                    recognitionProgressView?.setSingleColor(ContextCompat.getColor(context, R.color.blue_green))
                    btStart?.setOnClickListener {
                        // With speaking false, the prompt is cleared, the button text changes to
                        // the stop label, and listening starts. Either way, the flag is inverted
                        // afterwards.
                        if (speaking) {
                            stopRecognition()
                        } else {
                            tvStart?.visibility = GONE
                            tvStart?.text = ""
                            btStart?.text = mContext!!.getString(R.string.touch_stop)
                            startRecognition()
                        }
                        speaking = !speaking
                    }
                }
                SPEECH_SINGLE -> {
                    // A null or empty message leaves every section hidden, so the item adds only
                    // empty space.
                    if (message != null && message!!.isNotEmpty()) {
                        singleMessage?.text = message
                        singleLayout?.visibility = VISIBLE
                    }
                }
                SPEECH_LOADING -> {
                    loadLayout?.visibility = VISIBLE
                }
                SPEECH_RESTART -> {
                    restartLayout?.visibility = VISIBLE
                }
                // The reply text is shown only when it is non-empty. The yes and restart buttons
                // are configured from resultList, type and keys below.
                SPEECH_ANSWER -> {
                    if (speechData != null && speechData!!.message != null && speechData!!.message.isNotEmpty()) {
                        tvMessage?.text = speechData!!.message
                        answerLayout?.visibility = VISIBLE
                    }
                    // The yes button is wired only when resultList is non-null and type is 1. The
                    // restart button below is wired in every case.
                    if (speechData!!.resultList != null) {
                        if (speechData!!.type == 1) {
                            if (speechData!!.keys != null && speechData!!.keys.size > 0) {
                                var combineWord = ""
                                if (speechData!!.supportedApis != null && speechData!!.supportedApis.size > 0) {
                                    for (api in speechData!!.supportedApis) {
                                        if (api.name != null) {
                                            if (api.name.isEmpty()) {
                                                continue
                                            }
                                            if (api.name.lowercase() == "search" && api.params != null && api.params.size > 0) {
                                                for (param in api.params) {
                                                    // the matched parameter is not used
                                                    if (param.name.lowercase() == "keyword" || param.name.lowercase() == "combineword") {
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Each key has its slashes replaced by spaces and is followed by a
                                // space. For example, keys ["a/b", "c"] give "a b c ", which is
                                // trimmed to "a b c" when used.
                                if (speechData?.keys != null && speechData!!.keys.isNotEmpty()) {
                                    for (keyItem in speechData!!.keys) {
                                        combineWord += "${keyItem.replace("/", " ")} "
                                    }
                                }
                                tvYes?.setOnClickListener {
                                    // Utils.canClickAgain gates repeated taps. The trimmed phrase
                                    // is sent both as the keyword and as the combined word, with
                                    // fieldSort 1, and 6 is passed as the third argument to
                                    // JobSearchResultFragment.newInstance.
                                    if (Utils.canClickAgain()) {
                                        FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_yes), CatchLogEvent.CLICK)
                                        val searchData = SearchData()
                                        searchData.keyword = combineWord.trim()
                                        searchData.fieldSort = 1
                                        val searchParam = SearchParam()
                                        searchParam.combineWord = combineWord.trim()

                                        searchParam.fieldSort = 1
                                        gotoNextPage(JobSearchResultFragment.newInstance(searchData, searchParam, 6))
                                    }
                                }
                                // The button labels switch to "view result" and "look up again"
                                // when resultList is empty or is not an ArrayList. A non-empty
                                // ArrayList keeps the labels from the layout.
                                if (speechData!!.resultList != null) {
                                    if (speechData!!.resultList is ArrayList<*>) {
                                        if (!(speechData!!.resultList as ArrayList<*>).isNullOrEmpty()) {
                                            //找到結果
                                        } else {
                                            tvYes?.text = mContext!!.getString(R.string.view_result)
                                            tvRestart?.text = mContext!!.getString(R.string.look_up_again)
                                        }
                                    } else {
                                        tvYes?.text = mContext!!.getString(R.string.view_result)
                                        tvRestart?.text = mContext!!.getString(R.string.look_up_again)
                                    }
                                } else {
                                    tvYes?.text = mContext!!.getString(R.string.view_result)
                                    tvRestart?.text = mContext!!.getString(R.string.look_up_again)
                                }
                            } else {
                                // Without keys, both buttons are hidden and the fragment is asked
                                // to add a new start item.
                                tvYes?.visibility = GONE
                                tvRestart?.visibility = GONE
                                speechCallback.speechCallback(RESTART_NOT_UNDERSTAND, "")
                            }
                        }
                    }
                    // A tap clears both listeners, so each answer can be acted on only once. The
                    // button is restyled to show the choice, and the full restart follows 500 ms
                    // later.
                    tvRestart?.setOnClickListener {
                        if (Utils.canClickAgain()) {
                            FirebaseAnalyticsManager.sendEvent(resources.getString(R.string.event_voice_search_no), CatchLogEvent.CLICK)
                            tvYes?.setOnClickListener(null)
                            tvRestart?.setOnClickListener(null)
                            tvRestart?.background = ContextCompat.getDrawable(baseActivity, R.drawable.background_round_frame_green_radius_7)
                            tvRestart?.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
                            tvRestart?.postDelayed({
                                speechCallback.speechCallback(ALL_RESTART, "")
                            }, 500)

                        }
                    }
                }
            }

            // The scroll waits 50 ms so that this item has been laid out inside linearLayout
            // first.
            linearLayout!!.postDelayed({
                scrollView!!.fullScroll(ScrollView.FOCUS_DOWN)
            }, 50)
        }

        /**
         * Requests free-form recognition in the device's default locale, given as a language tag.
         * Any failure is printed, and the speaking flag is still toggled by the click handler.
         */
        private fun startRecognition() {
            try {
                recognitionProgressView!!.play()
                recognitionProgressView!!.visibility = VISIBLE

                val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())

                speechRecognizer!!.startListening(speechRecognizerIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            speechRecognizer?.destroy()
            speechRecognizer = null
        }

        /**
         * This returns early only when firstCallback and speaking are both false. For example,
         * when onResults fires after the user has tapped start, speaking is true, so listening
         * stops, the start button is hidden and the result text is shown.
         */
        fun stopRecognition() {
            try {
                if (!firstCallback && !speaking) {
                    return
                }
                if (speechRecognizer != null) {
                    speechRecognizer!!.stopListening()
                }
                recognitionProgressView!!.visibility = GONE
                recognitionProgressView!!.stop()
                btStart!!.visibility = GONE
                tvSpeechResult!!.visibility = VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The callback types and the item types reuse the values 1 to 4. They are told apart only by
     * whether speechCallback or the SearchItem constructors receive them.
     */
    companion object {
        const val ERROR = 1
        const val ERROR_NO_MATCH = 2
        const val RESTART_NOT_UNDERSTAND = 3
        const val ALL_RESTART = 4
        const val SPEECH_FIRST = 1
        const val SPEECH_START = 2
        const val SPEECH_ANSWER = 3
        const val SPEECH_SINGLE = 4
        const val SPEECH_LOADING = 5
        const val SPEECH_RESTART = 6
    }
}
