/*
 * Lets the user pick a language from a list passed in the fragment arguments. newInstance packs
 * the title, hint flag, list, default item and cancelable flag into a Bundle. initialize reads
 * them back, using the typed getSerializable on API 33 and later and the deprecated form below
 * that, then fills the title and hint and hands the list to the adapter. When a row is tapped, the
 * choice is stored in PreferenceHelper and the callback runs only if the language code changed;
 * the dialog is dismissed either way. The callback comes from setCallback and is cleared in
 * destroy.
 */
package dorvovia.app1111.UtilsView.dialog.languageModifyDialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.android.presentation.base.BaseDialogFragment
import com.lorderel.newapi.model.LanguageListResponse.LanguageItem
import core_lib.R
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.DialogLanguageModifyBinding

/**
 * Dialog to show Language List
 */
@StabilityInferred(parameters = 0)
class LanguageModifyDialogFragment: BaseDialogFragment<DialogLanguageModifyBinding>(
    DialogLanguageModifyBinding::inflate
) {

    private val languageModifyAdapter by lazy { LanguageModifyAdapter() }

    private var callback: LanguageSelectedCallback? = null

    override fun DialogLanguageModifyBinding.destroy() {
        // Dropping the reference means a tap after destroy cannot reach the caller's listener.
        callback = null
    }

    override fun DialogLanguageModifyBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // An empty title is replaced further down by the translated prompt.
        val title: String = arguments?.getString(ARG_TITLE, "") ?: ""
        val showHint: Boolean = arguments?.getBoolean(ARG_SHOW_HINT, false) == true
        // Missing arguments or a missing key give an empty list, so the dialog still opens with no
        // rows.
        val languageList: List<LanguageItem> = arguments?.let { bundle ->
            @Suppress("UNCHECKED_CAST")
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ARG_LANGUAGE_LIST, ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION") // Allow getSerializable
                bundle.getSerializable(ARG_LANGUAGE_LIST) as? ArrayList<*>
            } as ArrayList<LanguageItem>?
            serializable
        } ?: emptyList()
        // A null result leaves every row unhighlighted.
        val defaultItem: LanguageItem? = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ARG_DEFAULT, LanguageItem::class.java)
            } else {
                @Suppress("DEPRECATION") // Allow getSerializable
                bundle.getSerializable(ARG_DEFAULT) as? LanguageItem
            }
        }
        // With no argument the dialog stays cancelable, which matches the newInstance default.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
        tvTitle.text = title.ifEmpty {
            getTranslatedText(R.string.resume_pleaseSelectLanguage)
        }
        // The hint resource holds HTML markup, which is rendered as styled text instead of showing
        // the raw tags.
        tvHint.text = HtmlCompat.fromHtml(
            getString(dorvovia.app1111.R.string.language_modify_route_hint),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        groupHint.isVisible = showHint
        doInitRecyclerView(languageList, defaultItem)
    }

    private fun doInitRecyclerView(
        languageList: List<LanguageItem>,
        defaultItem: LanguageItem?
    ) {
        binding.rvLanguages.adapter = languageModifyAdapter
        // This lambda is the row tap handler that the adapter attaches to each row.
        languageModifyAdapter.setItems(languageList, defaultItem) {
            val systemLanguage = PreferenceHelper.systemLanguage
            // The second value of the stored pair is the language code; for example, tapping the
            // language already stored skips both saving and the callback.
            if (systemLanguage.second != it.langCode) {
                // Stores the pair as (display text, language code).
                PreferenceHelper.systemLanguage = it.showText to it.langCode
                callback?.onLanguageSelected(it)
            }

            // Runs after every tap, whether or not the language changed.
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: LanguageSelectedCallback): LanguageModifyDialogFragment {
        this.callback = callback
        return this
    }

    interface LanguageSelectedCallback {
        fun onLanguageSelected(language: LanguageItem)
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SHOW_HINT = "arg_show_hint"
        private const val ARG_LANGUAGE_LIST = "arg_language_list"
        private const val ARG_DEFAULT = "arg_default"
        private const val ARG_CANCELABLE = "arg_cancelable"

        @JvmStatic
        fun newInstance(
            title: String,
            showHint: Boolean,
            languageList: List<LanguageItem>,
            defaultItem: LanguageItem? = null,
            cancelable: Boolean = true
        ): LanguageModifyDialogFragment {
            return LanguageModifyDialogFragment().apply {
                // The list is copied into an ArrayList so it can be stored as a Serializable; the
                // default item has to be Serializable for bundleOf to accept it.
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_SHOW_HINT to showHint,
                    ARG_LANGUAGE_LIST to ArrayList(languageList),
                    ARG_DEFAULT to defaultItem,
                    ARG_CANCELABLE to cancelable
                )
            }
        }
    }
}
