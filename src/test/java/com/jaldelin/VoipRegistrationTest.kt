/*
 * Checks that signing in registers the device for calls, using a stub server and the login
 * screens. The test stores a push token, signs in, then looks up the signed-in account's talentNo
 * in the server's store. It expects a stored voipDevices entry with that number and the same
 * token. Each test gets its own server and screens, and the teardown stops Koin before the server.
 */
package com.jaldelin

import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.Login.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/** Signing in through the login page registers the talent's device and push token with the VoIP back end. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoipRegistrationTest {
    /**
     * A fresh stub server is started for each test, so its store holds only what this test's
     * sign-in writes.
     */
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before fun start() {
        server = StubServer.start()
        // The screens drive the app against this server, so it must exist before they are built.
        screens = AccountScreens(server)
    }

    @After fun stop() {
        // Koin is stopped so a later test can start its own container; startKoin fails while one
        // is already running.
        stopKoin()
        server.stop()
    }

    @Test fun signingInRegistersTheDeviceForCalls() {
        // The token must be stored before signing in, because the test expects the registration to
        // carry this exact value.
        PreferenceHelper.setFcmTokenId("fcm-token-1") // as Firebase Messaging handed it to onNewToken
        screens.signIn()

        // The `!!` fails the test at once if sign-in created no users record for the account.
        val talentNo = server.store.find("users", "userId", AccountScreens.ACCOUNT)!!.str("talentNo")
        assertTrue("no device; served ${server.served}",
            screens.until { server.store.list("voipDevices").any { it.asJsonObject.str("tNo") == talentNo } })
        // single() also fails on a second stored device, so a duplicate registration fails the
        // test.
        assertEquals("fcm-token-1", server.store.list("voipDevices").single().asJsonObject.str("device_token"))
    }
}
