package dorvovia.app1111

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The device's geocoder, as the app asks it for a location's address: it answers every location with [addresses],
 * which a test sets (Robolectric's own keeps its answers on one Geocoder, and the app makes one for each look-up).
 * Registered for every test in robolectric.properties; [addresses] are cleared when a test ends.
 */
@Implements(Geocoder::class)
class ShadowDeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    @Implementation(minSdk = 33)
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(addresses.take(maxResults).toMutableList())

    companion object {
        @JvmStatic var addresses: List<Address> = emptyList()

        @JvmStatic @Implementation fun isPresent() = true

        @JvmStatic @Resetter fun reset() { addresses = emptyList() }
    }
}
