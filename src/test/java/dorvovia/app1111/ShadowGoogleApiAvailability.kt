package dorvovia.app1111

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The device's Google Play services, as the app asks GoogleApiAvailability about them: a test that sets [installed]
 * runs on a device that has them (the served library checks for Google's signature on an installed Play services
 * package, which no device here can have); otherwise the library answers as it does, that they are missing.
 * Registered for every test in robolectric.properties; a test that sets [installed] clears it when it ends.
 */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class ShadowGoogleApiAvailability {
    @RealObject private lateinit var real: GoogleApiAvailability

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (installed) ConnectionResult.SUCCESS else reflector(Real::class.java, real).isGooglePlayServicesAvailable(context)

    @ForType(GoogleApiAvailability::class)
    interface Real {
        @Direct fun isGooglePlayServicesAvailable(context: Context): Int
    }

    companion object {
        @JvmStatic var installed = false
    }
}
