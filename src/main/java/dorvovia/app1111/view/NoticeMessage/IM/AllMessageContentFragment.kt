/*
 * Shows the full text of one chat message on its own screen, with link-aware rendering. The text
 * comes from the fragment arguments. The view binding lives only between onCreateView and
 * onDestroyView, so each helper runs through binding?.apply and does nothing once the view is
 * gone. Tapped links are routed by type: websites go to the AI assistant deep-link handler, phone
 * numbers are dialled, and emails open a chooser.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import core_lib.R
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.enumeration.LinkType
import dorvovia.app1111.core_lib.widget.LinkClickableTextView
import dorvovia.app1111.databinding.FragmentAllMessageContentBinding
import dorvovia.app1111.helper.DeepLinkHelper

class AllMessageContentFragment : JobBaseFragment() {
    private var _binding: FragmentAllMessageContentBinding? = null
    private val binding get() = _binding

    private val message: String by lazy {
        // If the argument is missing, this falls back to an empty string. requireArguments()
        // throws if the fragment was created without newInstance.
        requireArguments().getString(ARG_MESSAGE) ?: ""
    }


    companion object {
        private const val ARG_MESSAGE = "arg_message"

        @JvmStatic
        fun newInstance(message: String) = AllMessageContentFragment().apply {
            arguments = bundleOf(
                ARG_MESSAGE to message,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAllMessageContentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // tvMessage is released before the binding is nulled, because it cannot be reached
        // afterwards.
        binding?.tvMessage?.release()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTExtOnView()
        doInitialized()
        setListener()
    }

    private fun translatedTExtOnView() = binding?.apply {
        tvTitle.text = getTranslatedText(R.string.instantMessage_fullContent)
    }

    private fun doInitialized() = binding?.apply {
        // Links inside the message are highlighted using the chatroom link colour.
        tvMessage.setClickableText(
            message,
            ContextCompat.getColor(requireContext(), dorvovia.app1111.R.color.core_chatroom_message_link_text)
        )
    }

    private fun setListener() = binding?.apply {
        imgBack.setOnClickListener {
            gotoBack()
        }
        tvMessage.setLinkClickListener { linkType, link ->
            when (linkType) {
                LinkType.WEBSITE -> {
                    // The whole message is passed along with the link, so the handler has context
                    // for it.
                    DeepLinkHelper.INSTANCE.handleAIAssistantDeepLink(this@AllMessageContentFragment, link, message)
                }

                LinkType.PHONE -> {
                    actionToCallPhoneWithoutAlert(link)
                }

                LinkType.EMAIL -> {
                    val intent = Intent(
                        Intent.ACTION_SENDTO
                    ).apply {
                        // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle
                        // email addresses.
                        data = Uri.parse("mailto:$link")
                        putExtra(Intent.EXTRA_EMAIL, link)
                    }
                    val shareIntent = Intent.createChooser(intent, getTranslatedText(R.string.g_pleaseSelect))
                    startActivity(shareIntent)
                }
            }
        }
    }
}
