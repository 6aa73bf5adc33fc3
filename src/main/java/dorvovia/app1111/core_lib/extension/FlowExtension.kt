package dorvovia.app1111.core_lib.extension

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 自定義一個 throttleFirst 操作符，作用類似 RxJava 的 throttleFirst。
 * @param windowDurationMillis 時間窗口，只接收第一個發射的值。
 * @return 一個新的 Flow。
 */
fun <T> Flow<T>.throttleFirst(windowDurationMillis: Long): Flow<T> = flow {
    // Starting at 0 lets the first value through, since uptime is already past any normal window.
    var lastEmissionTime = 0L
    collect { value ->
        val currentTime = SystemClock.uptimeMillis()

        // 【核心判斷邏輯】
        // 如果 "當前時間" - "上次發射時間" > "時間窗口"
        // 這表示距離上次成功發射已經過去夠久了。
        if (currentTime - lastEmissionTime > windowDurationMillis) {
            lastEmissionTime = currentTime // 更新最後發射時間為現在
            emit(value) // 只有在滿足條件時，才發射當前值
        }
        // 否則，直接忽略這次發射 (什麼都不用做)
    }
}
