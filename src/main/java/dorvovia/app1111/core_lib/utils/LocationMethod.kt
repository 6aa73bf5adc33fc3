/*
 * Turns Play services location calls and the Android Geocoder into suspend functions that report
 * their outcome as a Result. getCurrentLocation checks the permission and the device location
 * settings first. It then tries these in order and returns the first location it gets: a fresh
 * cached fix, a fused one-shot request, a fused single-update subscription, and on API 30+ a
 * LocationManager one-shot. reverseGeocode and forwardGeocode use the listener API on API 33+ and
 * the blocking call on the IO dispatcher below that. Task results pass through awaitOrThrow or
 * awaitOrNull, and each call builds its own clients, so the object holds no state.
 */
package dorvovia.app1111.core_lib.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object LocationMethod {

    // ---------------- Task → 協程 ----------------
    private suspend fun <T> awaitOrNull(task: Task<T>): T? =
        runCatching { awaitOrThrow(task) }.getOrNull()

    /**
     * Success resumes with the task's value, failure rethrows its exception, and a cancelled task
     * cancels the coroutine. awaitOrNull turns every one of these throwables, the
     * CancellationException included, into null.
     */
    private suspend fun <T> awaitOrThrow(task: Task<T>): T =
        suspendCancellableCoroutine { cont ->
            task.addOnSuccessListener { cont.resume(it) }
            task.addOnFailureListener { cont.resumeWithException(it) }
            task.addOnCanceledListener { cont.cancel() }
        }

    // ---------------- 權限＆設定檢查 ----------------
    private fun hasFineLocation(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun hasCoarseLocation(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * A coarse grant alone is enough here. The exception becomes the failure Result of
     * getCurrentLocation before any client is created.
     */
    private fun ensureLocationPermission(context: Context) {
        val ok = hasFineLocation(context) || hasCoarseLocation(context)
        if (!ok) throw IllegalStateException("缺少定位權限")
    }

    private fun ensureGeocoderAvailable() {
        if (!Geocoder.isPresent()) throw IllegalStateException("設備不支援 Geocoder")
    }

    /** 啟動前檢查定位設定；若 needFine=true 要求高精準度，否則接受平衡精準度 */
    private suspend fun checkLocationSettings(
        settingsClient: SettingsClient,
        needFine: Boolean,
        promptUserIfSettingsOff: Boolean
    ) {
        // This request is only described to the settings check and no updates are started from it.
        // With fine permission it asks for high accuracy and fine granularity, otherwise balanced
        // power and coarse granularity.
        val priority = if (needFine) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
        val granularity = if (needFine) Granularity.GRANULARITY_FINE else Granularity.GRANULARITY_COARSE

        val request = LocationRequest.Builder(priority, 10_000)
            .setMinUpdateIntervalMillis(5_000)
            .setGranularity(granularity)
            .build()

        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .setAlwaysShow(true)
            .build()

        // Every failure is wrapped in an IllegalStateException with the cause attached. The one
        // exception is a ResolvableApiException while promptUserIfSettingsOff is true: it is
        // rethrown unchanged so the UI layer can act on it. Either way the whole lookup stops
        // here.
        try {
            awaitOrThrow(settingsClient.checkLocationSettings(settingsRequest))
        } catch (e: Throwable) {
            // 需要時可在此觸發 UI 啟用對話框；此處僅快速拋錯讓呼叫端知道原因
            if (e is ResolvableApiException && promptUserIfSettingsOff) throw e
            throw IllegalStateException("定位設定未滿足（GPS/網路/定位精準度）", e)
        }
    }

    // ---------------- 真正的單次定位（含 timeout） ----------------
    /**
     * 取得目前位置（高可靠＋可控延遲）。
     * @param activity 用來取 Context 與 mainExecutor
     * @param timeoutMs 各階段超時的計算基準
     * @param maxCacheAgeMs 使用快取的最大年齡
     * @param useCacheFirst 是否先嘗試 lastLocation
     * @param promptUserIfSettingsOff 設定不滿足時是否拋出 ResolvableApiException（由 UI 層處理）
     */
    @RequiresPermission(anyOf = [
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ])
    suspend fun getCurrentLocation(
        activity: Activity,
        timeoutMs: Long = 12_000,
        maxCacheAgeMs: Long = 2 * 60_000,       // 2 分鐘
        useCacheFirst: Boolean = true,
        promptUserIfSettingsOff: Boolean = false
    ): Result<Location> = runCatching {
        ensureLocationPermission(activity)
        val fused = LocationServices.getFusedLocationProviderClient(activity)
        val settingsClient = LocationServices.getSettingsClient(activity)

        // needFine is true only with the fine grant, so a coarse-only app asks for balanced
        // accuracy in every stage.
        val needFine = hasFineLocation(activity)
        checkLocationSettings(settingsClient, needFine, promptUserIfSettingsOff)

        // 1) 嘗試使用快取（若允許且未過期）
        if (useCacheFirst) {
            val cached = awaitOrNull(fused.lastLocation)
            // A cached fix is returned only if isFresh accepts it. A null, stale or failed
            // lastLocation falls through to live requests.
            if (cached != null && isFresh(cached, maxCacheAgeMs)) return@runCatching cached
        }

        // 2) 依序嘗試 getCurrentLocation → SingleUpdate → (API30+ 才有) LocationManager；前兩段各給 timeout
        val hasFine = hasFineLocation(activity)
        // Stage 1 gets half of timeoutMs, but never less than 3 s. With the default 12000 it gets
        // 6000; with 4000 the half is 2000, which is raised to 3000.
        val perStageTimeout = (timeoutMs * 0.5f).toLong().coerceAtLeast(3_000L)

        // 2a) getCurrentLocation 單次取得
        val stage1Cts = CancellationTokenSource()
        // Stage 1 yields null in three cases: withTimeoutOrNull expires, the task fails, or fused
        // returns no fix. In each case control moves on to stage 2.
        val stage1 = withTimeoutOrNull(perStageTimeout) {
            try {
                awaitOrNull(
                    fused.getCurrentLocation(
                        if (hasFine) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        stage1Cts.token
                    )
                )
            } finally {
                // The token is cancelled on every exit path, so a pending fused request does not
                // outlive the timeout.
                stage1Cts.cancel()
            }
        }
        if (stage1 != null) return@runCatching stage1

        // 2b) SingleUpdate：requestLocationUpdates with maxUpdates=1
        val remain = (timeoutMs * 0.5f).toLong().coerceAtLeast(5_000L)
        // Stage 2's budget is half of timeoutMs with a 5 s floor: 12000 gives 6000, and 4000 gives
        // 5000. A timeout gives null and falls through. An exception raised inside
        // requestSingleUpdate is not caught here and ends the call as a failure.
        val location = withTimeoutOrNull(remain) {
            requestSingleUpdate(fused, hasFine)
        }
        if (location != null) return@runCatching location

        // 2c) API30+ One-shot（systemService）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // GPS is preferred over network. If neither provider is enabled, the throw ends the
            // call with this message instead of the timeout message.
            val provider = when {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                else -> throw IllegalStateException("No provider enabled")
            }
            val cancellationSignal = CancellationSignal()
            // The callback runs on the main executor and may resume with null, which falls through
            // to the final throw. Cancelling the coroutine cancels the platform request through
            // the signal.
            val last = suspendCancellableCoroutine<Location?> { cont ->
                locationManager.getCurrentLocation(
                    provider, cancellationSignal, activity.mainExecutor
                ) { loc -> cont.resume(loc) }
                cont.invokeOnCancellation { cancellationSignal.cancel() }
            }
            if (last != null) return@runCatching last
        }

        // This line is reached only when every earlier stage produced null.
        throw IllegalStateException("Timeout：在 ${timeoutMs}ms 內仍無法取得定位（訊號弱/設定不滿足/權限不足/裝置節能）")
    }

    @RequiresPermission(anyOf = [
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ])
    private suspend fun requestSingleUpdate(
        fused: FusedLocationProviderClient,
        needFine: Boolean
    ): Location? = suspendCancellableCoroutine { cont ->
        val req = LocationRequest.Builder(
            if (needFine) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            5_000L
        )
            .setWaitForAccurateLocation(needFine)
            .setGranularity(if (needFine) Granularity.GRANULARITY_FINE else Granularity.GRANULARITY_COARSE)
            .setMaxUpdates(1)
            .build()

        // The callback unregisters itself before handling the result, so at most one delivery is
        // acted on. The isActive check skips resuming once the coroutine was cancelled, for
        // example by the stage 2 timeout.
        val cb = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                fused.removeLocationUpdates(this)
                if (cont.isActive) {
                    result.lastLocation?.let { cont.resume(it) }
                        ?: cont.resumeWithException(IllegalStateException("No location in callback"))
                }
            }
        }

        // 使用主執行緒 Looper
        fused.requestLocationUpdates(req, cb, android.os.Looper.getMainLooper())

        // This removes the subscription when the caller's withTimeoutOrNull cancels before any fix
        // arrives.
        cont.invokeOnCancellation {
            fused.removeLocationUpdates(cb)
        }
    }

    /**
     * The age comes from wall-clock time minus the fix time. A fix timestamped in the future gives
     * a negative age and is rejected. With the default 120000 ms limit, a fix from 30 s ago has
     * age 30000 and counts as fresh.
     */
    private fun isFresh(loc: Location, maxAgeMs: Long): Boolean {
        val age = System.currentTimeMillis() - loc.time
        return age in 0..maxAgeMs
    }

    // ---------------- 反向地址解析（座標 → 地址） ----------------
    /**
     * Reverse Geocoding：輸入經緯度 → 回傳地址清單
     * @param maxResults 回傳最大筆數
     */
    suspend fun reverseGeocode(
        context: Context,
        latitude: Double,
        longitude: Double,
        maxResults: Int = 1,
        locale: Locale = Locale.getDefault()
    ): Result<List<Address>> = runCatching {
        // Without a Geocoder backend the Result fails immediately and no lookup is made.
        ensureGeocoderAvailable()
        val geocoder = Geocoder(context, locale)

        // On API 33+ the listener variant avoids blocking. Below that, the deprecated blocking
        // call runs on the IO dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ 非同步版本
            getFromLocationAsync(geocoder, latitude, longitude, maxResults)
        } else {
            // 舊版：同步呼叫轉到 IO
            @Suppress("DEPRECATION")
            withContext(Dispatchers.IO) {
                // A null list from the platform is normalised to an empty list, so success always
                // carries a non-null list.
                geocoder.getFromLocation(latitude, longitude, maxResults) ?: emptyList()
            }
        }
    }

    /**
     * 正向地址解析（地址字串 → 經緯度）
     */
    suspend fun forwardGeocode(
        context: Context,
        query: String,
        maxResults: Int = 1,
        locale: Locale = Locale.getDefault()
    ): Result<List<Address>> = runCatching {
        // Follows the same availability check and version split as reverseGeocode, but queries by
        // address text.
        ensureGeocoderAvailable()
        val geocoder = Geocoder(context, locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getFromLocationNameAsync(geocoder, query, maxResults)
        } else {
            @Suppress("DEPRECATION")
            withContext(Dispatchers.IO) {
                // As in reverseGeocode, null becomes an empty list.
                geocoder.getFromLocationName(query, maxResults) ?: emptyList()
            }
        }
    }

    // -------- API33+ 非同步 wrapper（協程包裝） --------
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun getFromLocationAsync(
        geocoder: Geocoder, lat: Double, lon: Double, maxResults: Int
    ): List<Address> = suspendCancellableCoroutine { cont ->
        geocoder.getFromLocation(lat, lon, maxResults, object : Geocoder.GeocodeListener {
            // The listener's mutable list is returned as the result. A null error message is
            // replaced by a fixed text so the exception always has a message.
            override fun onGeocode(addresses: MutableList<Address>) = cont.resume(addresses)
            override fun onError(errorMessage: String?) = cont.resumeWithException(IllegalStateException(errorMessage ?: "Geocoder error"))
        })
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun getFromLocationNameAsync(
        geocoder: Geocoder, query: String, maxResults: Int
    ): List<Address> = suspendCancellableCoroutine { cont ->
        geocoder.getFromLocationName(query, maxResults, object : Geocoder.GeocodeListener {
            // Mirrors getFromLocationAsync for name queries, with the same error mapping.
            override fun onGeocode(addresses: MutableList<Address>) = cont.resume(addresses)
            override fun onError(errorMessage: String?) = cont.resumeWithException(IllegalStateException(errorMessage ?: "Geocoder error"))
        })
    }
}
