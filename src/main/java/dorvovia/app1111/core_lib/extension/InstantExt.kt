@file:OptIn(kotlin.time.ExperimentalTime::class)

package dorvovia.app1111.core_lib.extension

import kotlin.time.Instant

/**
 * 將Long值動態轉換為Instant。
 *   - 如果Long值大於10,000,000,000，則視為毫秒，使用 Instant.fromEpochMilliseconds()
 *   - 否則視為秒，使用 Instant.fromEpochSeconds()
 *
 * @param value Long數值，可為秒或毫秒。
 * @return Instant實例，對應轉換後的時間。
 */
fun Instant.Companion.ofEpochDynamic(value: Long): Instant {
    // 10_000_000_000L 秒約為 2286 年，用來區分秒與毫秒
    return if (value > 10_000_000_000L) {
        Instant.fromEpochMilliseconds(value)
    } else {
        Instant.fromEpochSeconds(value)
    }
}
