/*
 * Records in memory which ad ids have been shown, through one lazily created shared instance; the
 * set starts empty in each process.
 */
package dorvovia.app1111.holder

import kotlin.LazyThreadSafetyMode

class AdLogDataHolder private constructor() {
    private val displayedAds = HashSet<Int>()

    fun markAsDisplayed(adId: Int) {
        displayedAds.add(adId)
    }

    fun hasBeenDisplayed(adId: Int): Boolean {
        return displayedAds.contains(adId)
    }

    companion object {
        @JvmStatic
        val INSTANCE: AdLogDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdLogDataHolder()
        }
    }

}
