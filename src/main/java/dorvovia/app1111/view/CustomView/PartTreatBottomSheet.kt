/*
 * Shows the part-time pay type choices as a bottom sheet. show creates the sheet, stores the
 * search data and the callback on it, then displays it. onViewCreated builds one row per pay type
 * from that stored data, and a tap reports the chosen type through the callback before closing the
 * sheet.
 */
package dorvovia.app1111.view.CustomView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.LayoutPartTreatSheetBinding
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

/**
 * 兼職待遇選單：列出計薪方式（第一項為不拘），目前 searchData 所選的一項標為已選。
 * 點選後以 (起薪, 上限, 計薪方式) 回傳並關閉；預設選項的起薪為 0，上限 -1 表示不設上限。
 */
class PartTreatBottomSheet : BottomSheetDialogFragment() {

    private var binding: LayoutPartTreatSheetBinding? = null
    /**
     * Holds an empty SearchData until show replaces it.
     */
    private var searchData: SearchData = SearchData()
    /**
     * Null until show sets it; the tap calls it with ?.invoke, so a missing callback only closes
     * the sheet.
     */
    private var onSelected: ((Int, Int, BaseMenuType) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutPartTreatSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a local copy of the binding, so the code below works with a non-null value.
        val binding = binding ?: return
        val title = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.home_treatment)
        binding.titleTextView.text = title
        binding.closeBtn.setOnClickListener { dismiss() }

        // The pay type stored in the search is matched against each row's no to mark the selected
        // row.
        val selectedNo = searchData.advancedData.salaryData.no
        // The "any" row is prepended with no 0, so a search whose salary no is 0 shows that row as
        // selected.
        val salaryTypes = listOf(BaseMenuType(0, LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.resume_nomatter))) +
            ConvertUtils.INSTANCE.getSalaryItemEmpInfo(requireContext(), arrayListOf()).map { BaseMenuType(it.no, it.des) }
        val items = salaryTypes.map { salaryType ->
            PartTreatItemData(salaryType.des ?: "", isSelected = salaryType.no == selectedNo) {
                // Every row reports start 0 and end -1; only the pay type differs between rows.
                onSelected?.invoke(0, -1, salaryType)
                dismiss()
            }
        }
        binding.bottomSheetRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomSheetRecyclerview.adapter = PartTreatSheetAdapter(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view.
        binding = null
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            searchData: SearchData,
            onSelected: (start: Int, end: Int, salaryType: BaseMenuType) -> Unit,
        ): PartTreatBottomSheet = PartTreatBottomSheet().also {
            // Both fields are set before show, so they are in place when onViewCreated reads them.
            it.searchData = searchData
            it.onSelected = onSelected
            it.show(fragmentManager, "PartTreatBottomSheet")
        }
    }
}
