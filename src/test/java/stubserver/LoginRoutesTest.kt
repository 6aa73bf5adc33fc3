package stubserver

import android.app.Application
import android.os.Looper
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in through the app's ApiManager against the replacement: an account registered can log in, others can't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRoutesTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start()
        await {
            ApiManager.getInstance().insertResumenew(
                20038, "1", "amy@example.com", "Amy", "secret1", "1", "2000/01/01", "0912345678", "amy@example.com",
                "1", "", "", "", "", "", "", "", "", null, 1, "", it
            )
        }
    }

    @After
    fun stop() = server.stop()

    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        call(ConnectListener { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer from ${server.served}")
    }

    private fun login(password: String) =
        await { ApiManager.getInstance().getLoginUserData(20000, "amy@example.com", password, "dev", "", "", 1, it) }.rtnData as UserData

    @Test
    fun aRegisteredAccountLogsInAndTheServerKnowsTheUser() {
        val user = login("secret1")

        assertTrue(user.isLoginSuccess)
        assertEquals("Amy", user.name)
        assertEquals(1, server.store.list("searchConditions").size())
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        val user = login("wrong")

        assertFalse(user.isLoginSuccess)
        assertEquals(LoginRoutes.WRONG_PASSWORD, user.name)
        assertEquals(0, server.store.list("searchConditions").size())
    }

    @Test
    fun aGoogleIdLinkedToNoAccountIsNotLinked() {
        val user = await { ApiManager.getInstance().getGoogleLoginUserData(20008, "g-123", "dev", "", "", 1, it) }.rtnData as UserData

        assertFalse(user.isLoginSuccess)
        assertEquals(LoginRoutes.NOT_LINKED, user.name)
    }
}
