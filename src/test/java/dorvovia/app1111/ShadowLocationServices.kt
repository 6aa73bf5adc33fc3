package dorvovia.app1111

import android.app.Activity
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import java.lang.reflect.Proxy

/**
 * Google Play services' location (the fused provider and its settings check), as the app asks LocationServices for
 * them: on a device that has Play services ([ShadowGoogleApiAvailability.installed]) the fused provider answers with
 * the device's own fix (LocationManager's last known, as a test simulates it) and the settings check passes; otherwise
 * the library answers as it does, that they are missing. Registered for every test in robolectric.properties.
 */
@Implements(value = LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {
    @ForType(LocationServices::class)
    interface Real {
        @Static @Direct fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient
        @Static @Direct fun getSettingsClient(activity: Activity): SettingsClient
    }

    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            if (ShadowGoogleApiAvailability.installed) device(activity) else reflector(Real::class.java).getFusedLocationProviderClient(activity)

        @JvmStatic @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient =
            if (ShadowGoogleApiAvailability.installed) device(activity) else reflector(Real::class.java).getSettingsClient(activity)

        /** A client of type [T] whose fixes are the device's last known one; its other calls succeed and do nothing. */
        private inline fun <reified T> device(activity: Activity): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                when (method.name) {
                    "getLastLocation", "getCurrentLocation" -> Tasks.forResult(
                        activity.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    "toString" -> "device location"
                    "hashCode" -> 0
                    "equals" -> false
                    else -> Tasks.forResult(null)
                }
            } as T
    }
}
