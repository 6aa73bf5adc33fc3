package dorvovia.app1111.view.Login

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lorderel.api.data.JobData.Token
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.tap
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailAdapterK
import dorvovia.app1111.view.Search.SearchTabHarness
import dorvovia.app1111.view.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/** The signed-in session kept by an automatic login at start and a token refresh; its expiry and suspension by the server: SessionEndedByServerTest. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountSessionTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server, throughStart = true)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun user() = server.store.find("users", "userId", AccountScreens.ACCOUNT)!!

    /** A user signed in on an earlier run is signed in again when the home page starts, with the server's data. */
    @Test
    fun theHomePageSignsTheSavedUserInAgain() {
        screens.signIn()
        server.store.list("searchConditions").let { while (it.size() > 0) it.remove(0) }
        user().addProperty("name", "Amy Chen")

        // The next run: the app closed, then opened again on its home page.
        screens.activity.finish()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(screens.until { FragmentSwitchManager.getCurrentFragment(next) is HomeFragment })

        assertTrue(screens.until { UserPreference.getUserData()?.name == "Amy Chen" })
        assertEquals(1, server.store.list("searchConditions").size())
    }

    /** A token past half its life is renewed with its refresh token before applying; the application opens. */
    @Test
    fun aTokenPastHalfItsLifeIsRefreshedBeforeApplying() {
        screens.signIn()
        val held = UserPreference.getUserData()!!
        val given = refreshToken(held)
        held.getTokenTime = System.currentTimeMillis() - 3_000_000L
        UserPreference.setUserData(RuntimeEnvironment.getApplication(), held)
        user().addProperty("name", "Amy Chen")

        val page = SearchTabHarness(server, running = screens.activity).openJob("Android Developer")
        val list = { page.view?.findViewById<RecyclerView>(R.id.recycler_job_detail) }
        assertTrue(screens.until { page.jobDetailData != null && list()?.let { screens.texts(it).isNotEmpty() && it.findViewHolderForAdapterPosition(0) != null } == true })
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        tap((list()!!.findViewHolderForAdapterPosition(0) as JobDetailAdapterK.ViewHolder).mSubButton)

        assertTrue("${screens.current}", screens.until { screens.current is SimilarApplyFragment || screens.current is DeliveryFragment })
        val renewed = refreshToken(UserPreference.getUserData()!!)
        assertTrue(renewed != given)
        assertEquals(server.store.find("tokens", "talentNo", user().str("talentNo"))!!.str("refresh"), renewed)
        // Renewed by the refresh, not by a new sign-in (which would have brought the name changed on the server).
        assertEquals("Amy", UserPreference.getUserData()?.name)
    }

    private fun refreshToken(user: UserData) = Gson().fromJson(user.tokenJson, Token::class.java).result.refresh_token
}
