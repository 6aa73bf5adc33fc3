/*
 * Presents a dialog for choosing camera or gallery as an image source and reports the choice
 * through a Callback set with setCallback. initialize applies translated labels and then attaches
 * listeners. Each option calls its callback method and then dismisses. The close icon dismisses
 * without notifying anyone. destroy releases the callback.
 */
package dorvovia.app1111.view.newResume.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.android.presentation.base.BaseDialogFragment
import core_lib.R
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.databinding.DialogImageOptionBinding

class ImageOptionDialog :
    BaseDialogFragment<DialogImageOptionBinding>(DialogImageOptionBinding::inflate) {
    companion object {
        @JvmStatic
        fun newInstance() = ImageOptionDialog().apply {
            arguments = bundleOf()
        }
    }

    /**
     * Default empty bodies let a host implement only the source it supports.
     */
    interface Callback {
        fun onCamera() {}
        fun onGallery() {}
    }

    /**
     * Kept only in memory. A fresh instance has no callback until setCallback is called again.
     */
    private var callback: Callback? = null
    /**
     * Dropping the reference on teardown keeps the dialog from retaining the host.
     */
    override fun DialogImageOptionBinding.destroy() {
        callback = null
    }

    override fun DialogImageOptionBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        setListener()
    }

    private fun setListener() {
        binding.apply {
            // Closing through the icon sends no callback. The host cannot tell this apart from the
            // dialog being dismissed any other way.
            imgCancel.setOnClickListener { dismiss() }
            // The callback fires before dismiss. If no callback was set, the tap simply closes the
            // dialog.
            clCamera.setOnClickListener {
                callback?.onCamera()
                dismiss()
            }
            clGallery.setOnClickListener {
                callback?.onGallery()
                dismiss()
            }
        }
    }

    private fun translatedTextOnView() {
        binding.apply {
            tvTitle.setText(getTranslatedText(R.string.g_option))
            tvCamera.setText(getTranslatedText(R.string.resume_takeAPhoto))
            tvGallery.setText(getTranslatedText(R.string.resume_selectPhotos))
        }
    }

    /**
     * Returns this for chaining, for example newInstance().setCallback(cb).
     */
    fun setCallback(callback: Callback): ImageOptionDialog {
        this.callback = callback
        return this@ImageOptionDialog
    }
}
