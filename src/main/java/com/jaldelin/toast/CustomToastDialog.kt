package com.jaldelin.toast

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.jaldelin.base.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.talvitec.mumla.databinding.CustomToastLayoutBinding
import kotlin.time.Duration.Companion.seconds

/**
 * A toast drawn as a dialog, so it shows over the call screen even when system toasts are hidden; it closes itself
 * after three seconds.
 */
class CustomToastDialog : BaseDialogFragment<CustomToastLayoutBinding>(CustomToastLayoutBinding::inflate) {

    override val screenWidthPercent: Float = 0f

    override fun initialize(binding: CustomToastLayoutBinding, view: View, savedInstanceState: Bundle?) {
        binding.toastMessage.text = arguments?.getString(ARG_TEXT).orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3.seconds)
            dismissSafe()
        }
    }

    override fun destroy(binding: CustomToastLayoutBinding) {}

    companion object {
        private const val ARG_TEXT = "text"

        fun show(fragmentManager: FragmentManager, text: String) {
            CustomToastDialog().apply {
                arguments = Bundle().apply { putString(ARG_TEXT, text) }
            }.show(fragmentManager)
        }
    }
}
