/*
 * Drives the voice search on Robolectric, reached from the home page's microphone. Each test
 * grants the microphone permission, feeds Remote Config an AppConfig that switches act 103 on, and
 * starts the program in FAST_ON_JOB mode through SearchTabHarness. It then taps the microphone and
 * waits for VoiceSearchNewFragment. The recogniser is Robolectric's shadow, so the tests fire its
 * results or error callbacks by hand after tapping the start button. Buttons are found with
 * viewsWithId over the whole page, and the last clickable match is taken.
 */
package dorvovia.app1111.view.Search

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowSpeechRecognizer
import stubserver.StubServer

/** The voice search, from the home page's microphone. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class VoiceSearchTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    /**
     * Resets the fetched Remote Config values, so the voice switch a test sets does not carry into
     * the next test.
     */
    @After fun stop() { server.stop(); stopKoin(); FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap()) }

    /**
     * The words the recogniser hears are searched, and confirming lists the replacement's jobs for them; Latest lists
     * them again newest first.
     */
    @Test fun spokenWordsRunTheSearch() {
        // Granted before the program starts, so the voice page can reach the recogniser without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The Remote Config console turns the voice search on (act 103) for the job app on Android.
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("AppConfig" to """{"ver":"1","AppConfig":{"iOS":[],"Android":[{"prj":"job",
            "acts":[{"id":103,"ctrl":1,"msg":1}]}]},"spec":{"ids":[{"103":"voice"}],"ctrls":[{"1":"on"}],"msgs":[{"id":1,"content":"on"}]}}"""))
        val tab = SearchTabHarness(server, AppMode.FAST_ON_JOB)
        // The wait's result is not checked here; if the icon never shows, the lookup on the next
        // line fails.
        tab.idleUntil { tab.current()?.view?.findViewById<View>(R.id.imgSpeechSearchIcon)?.isShown == true }
        tab.tap(tab.current()!!.requireView().findViewById<View>(R.id.imgSpeechSearchIcon))
        val voice = tab.awaitPage<VoiceSearchNewFragment>()
        // The page may hold several views with this id, so the test waits for one with a click
        // listener.
        check(tab.idleUntil { viewsWithId(voice.requireView(), R.id.start_button).any { it.hasOnClickListeners() } }) { "no start button" }
        tab.tap(viewsWithId(voice.requireView(), R.id.start_button).last { it.hasOnClickListeners() })

        // The results go to the recogniser most recently made, which is the one the start tap set
        // listening.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            // The single heard phrase holds two words, so both the Barista row and the Warehouse
            // Assistant row can be listed and their order compared.
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Barista Warehouse"))
        })
        // The failure message lists the requests the server served, to show how far the search
        // got.
        check(tab.idleUntil { viewsWithId(voice.requireView(), R.id.yes_text).any { it.hasOnClickListeners() } }) { "no answer; served ${server.served}" }
        tab.tap(viewsWithId(voice.requireView(), R.id.yes_text).last { it.hasOnClickListeners() })

        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Barista")
        assertTrue(texts.toString(), "Barista" in texts)
        assertFalse(texts.toString(), "Nurse" in texts)
        // The range check also needs both rows present. For example, Warehouse at 3 and Barista at
        // 7 passes, since 3 is in 0 until 7. A missing Warehouse row gives -1 and fails.
        assertTrue(texts.toString(), texts.indexOf("Warehouse Assistant") in 0 until texts.indexOf("Barista"))
        tab.tap(results.requireView().findViewById(R.id.chip_up_to_date_button))
        // After the Latest chip, the order must flip, so the wait lasts until Barista comes before
        // Warehouse Assistant.
        assertTrue(tab.texts(results.view).toString(), tab.idleUntil { tab.texts(results.view).let { it.indexOf("Barista") in 0 until it.indexOf("Warehouse Assistant") } })
    }

    /** After the recogniser's audio error the page says so and offers the start button again, and speaking then searches. */
    @Test fun audioErrorOffersTheStartAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("AppConfig" to """{"ver":"1","AppConfig":{"iOS":[],"Android":[{"prj":"job",
            "acts":[{"id":103,"ctrl":1,"msg":1}]}]},"spec":{"ids":[{"103":"voice"}],"ctrls":[{"1":"on"}],"msgs":[{"id":1,"content":"on"}]}}"""))
        val tab = SearchTabHarness(server, AppMode.FAST_ON_JOB)
        tab.idleUntil { tab.current()?.view?.findViewById<View>(R.id.imgSpeechSearchIcon)?.isShown == true }
        tab.tap(tab.current()!!.requireView().findViewById<View>(R.id.imgSpeechSearchIcon))
        val voice = tab.awaitPage<VoiceSearchNewFragment>()
        check(tab.idleUntil { viewsWithId(voice.requireView(), R.id.start_button).any { it.isShown && it.hasOnClickListeners() } }) { "no start button" }
        // The first start button is kept so that a later one can be told apart by identity.
        val first = viewsWithId(voice.requireView(), R.id.start_button).last { it.isShown && it.hasOnClickListeners() }
        tab.tap(first)

        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_AUDIO)
        // Only a shown, clickable start button that is not the same object as `first` counts as
        // offered again.
        val again = tab.idleUntil { viewsWithId(voice.requireView(), R.id.start_button).any { it !== first && it.isShown && it.hasOnClickListeners() } }
        val texts = tab.texts(voice.view)
        assertTrue("no start button after the audio error: $texts", again)
        assertTrue(texts.toString(), "Speech audio error" in texts)
        mapPng(voice.requireView(), "voice-audio-error")
        tab.tap(viewsWithId(voice.requireView(), R.id.start_button).last { it.isShown && it.hasOnClickListeners() })
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Barista"))
        })
        // This test ends once the answer's yes button appears; it does not open the results.
        check(tab.idleUntil { viewsWithId(voice.requireView(), R.id.yes_text).any { it.hasOnClickListeners() } }) { "no answer; served ${server.served}" }
    }

    /**
     * Walks the tree depth first, parent before children, so the matches come in layout order. An
     * empty list means no view has the id.
     */
    private fun viewsWithId(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsWithId(g.getChildAt(it), id) } } ?: emptyList())
}
