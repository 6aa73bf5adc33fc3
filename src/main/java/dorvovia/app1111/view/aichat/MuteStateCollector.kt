/*
 * Restyles the fragment's mic button for each mute state it receives.
 */
package dorvovia.app1111.view.aichat

import android.content.res.ColorStateList

import androidx.appcompat.content.res.AppCompatResources

import dorvovia.app1111.R

import kotlinx.coroutines.flow.FlowCollector

internal class MuteStateCollector(private val fragment: AIChatFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.btnMic.apply {
            // True shows a white button with a black mic-off icon; false shows a dark gray button
            // with a light gray mic icon.
            if (value) {
                backgroundTintList = ColorStateList.valueOf(resources.getColor(android.R.color.white, null))
                // requireContext throws IllegalStateException if the fragment is not attached when
                // a value arrives.
                icon = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_mic_off)
                iconTint = ColorStateList.valueOf(resources.getColor(android.R.color.black, null))
            } else {
                backgroundTintList = ColorStateList.valueOf(
                    resources.getColor(
                        core.designSystem.R.color.neutral_gray_900,
                        null
                    )
                )
                icon = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_mic)
                iconTint = ColorStateList.valueOf(resources.getColor(core.designSystem.R.color.neutral_gray_100, null))
            }
        }
    }
}
