/*
 * Runs the given suspend blocks on the fragment's view lifecycle, restarting them each time it
 * reaches STARTED and cancelling them when it falls below that state.
 */
package com.android.presentation.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun Fragment.launchAndRepeatStarted(vararg launchBlock: suspend () -> Unit) {
    val fragment = this
    with(fragment) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each block gets its own child coroutine, so one that suspends forever doesn't
                // hold back the others.
                launchBlock.forEach { launch { it() } }
            }
        }
    }
}

fun Fragment.launchAndRepeatStarted(launchBlock: suspend () -> Unit) = launchAndRepeatStarted(*arrayOf(launchBlock))
