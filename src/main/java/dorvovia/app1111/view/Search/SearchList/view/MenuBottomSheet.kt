/*
 * A bottom sheet dialog that inflates its own binding and wires its three controls in init, so it
 * is ready to show as soon as it is constructed. Each menu action calls the listener and then
 * closes the sheet. The close button only closes it.
 */
package dorvovia.app1111.view.Search.SearchList.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import dorvovia.app1111.databinding.ViewMenuBottomSheetBinding

/**
 * A job row's menu: exclude the job's industry or hide its company. A top (promoted) job has no
 * hide-company item.
 */
class MenuBottomSheet(
    context: Context,
    isHideTopInsideJob: Boolean,
    private val listener: MenuBottomSheetListener
) : BottomSheetDialog(context) {

    private val binding = ViewMenuBottomSheetBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // GONE rather than INVISIBLE, so the hidden item takes up no space in the sheet.
        binding.hideCompanyLayout.visibility = if (isHideTopInsideJob) View.GONE else View.VISIBLE
        binding.excludeIndustryLayout.setOnClickListener {
            listener.onExcludeIndustry()
            dismiss()
        }
        binding.hideCompanyLayout.setOnClickListener {
            listener.onHideCompany()
            dismiss()
        }
        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
