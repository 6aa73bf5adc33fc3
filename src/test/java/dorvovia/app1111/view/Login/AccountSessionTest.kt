package dorvovia.app1111.view.Login

import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.setting.LockCompanyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/** The signed-in session kept by an automatic login at start (L-10); its expiry and suspension by the server wait in src/test/pending. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountSessionTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun user() = server.store.find("users", "userId", AccountScreens.ACCOUNT)!!

    /** L-10: a user signed in on an earlier run is signed in again when the home page starts, with the server's data. */
    @Test
    fun theHomePageSignsTheSavedUserInAgain() {
        var saved: UserData? = null
        ApiManager.getInstance().getLoginUserData(20000, AccountScreens.ACCOUNT, AccountScreens.PASSWORD, "device", "", "model", 1,
            ConnectListener { saved = it.rtnData as? UserData })
        screens.until { saved != null }
        saved!!.userPwd = AccountScreens.PASSWORD
        PreferenceHelper.setLogin(true)
        UserPreference.setUserData(RuntimeEnvironment.getApplication(), saved)
        server.store.list("searchConditions").let { while (it.size() > 0) it.remove(0) }
        user().addProperty("name", "Amy Chen")

        screens.reach<HomeFragment>()

        assertTrue(screens.until { UserPreference.getUserData()?.name == "Amy Chen" })
        assertEquals(1, server.store.list("searchConditions").size())
    }
}
