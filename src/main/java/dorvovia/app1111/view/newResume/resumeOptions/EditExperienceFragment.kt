/*
 * Edits one WorkDetailInfo taken from the arguments, or an empty one when the argument is absent.
 * onViewCreated copies its fields into the inputs and switches, and splits its comma-joined duty
 * fields into JobCategoryModel rows held in jobCategoryList. save checks the required inputs,
 * writes everything back into the same object, joins the rows again and posts the object under
 * REQUEST_KEY_UPDATE_EXPERIENCE_DATA before calling gotoBack. Two helpers receive this fragment:
 * JobCategoryObserverLauncher, started on the view's lifecycle scope, and BirthdayFetchLambda, run
 * only when user data exists.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.newapi.core.V5ApiRepository
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentEditExperienceBinding
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import dorvovia.app1111.view.newResume.adapter.JobCategoryAdapter
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 編輯單一工作經歷：填寫後以 fragment result 交回 [dorvovia.app1111.view.newResume.ResumeExperienceFragment] 送出。
 */
class EditExperienceFragment : ResumeBaseFragment() {

    private var _binding: FragmentEditExperienceBinding? = null

    internal val v5ApiRepository: V5ApiRepository by lazy { V5ApiRepositoryInjector(this, null, null)() }

    internal val resumeGuid: String by lazy { arguments?.getString(RESUME_GUID).orEmpty() }

    /**
     * Created once, so save edits this object and then returns it in the result bundle.
     */
    private val workDetail: WorkDetailInfo by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(WORK_DETAIL, WorkDetailInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(WORK_DETAIL) as? WorkDetailInfo
        }) ?: WorkDetailInfo()
    }

    /** 使用者生日，工作起始日不可早於此日 (由 [BirthdayFetchLambda] 取得) */
    internal var userBirthdayCalendar: Calendar? = null

    internal val jobCategoryAdapter = JobCategoryAdapter()
    /**
     * Holds the job category rows; save reads its current value when joining them.
     */
    internal val jobCategoryList = MutableStateFlow<List<JobCategoryAdapter.JobCategoryModel>>(emptyList())

    companion object {
        private const val RESUME_GUID = "RESUME_GUID"
        private const val WORK_DETAIL = "WORK_DETAIL"

        @JvmStatic
        fun newInstance(resumeGuid: String, workDetail: WorkDetailInfo) = EditExperienceFragment().apply {
            arguments = bundleOf(RESUME_GUID to resumeGuid, WORK_DETAIL to workDetail)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEditExperienceBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.tvTitle.text = getTranslatedText(R.string.resume_workExperience)
        binding.inputCompanyName.setEditTitle(getTranslatedText(R.string.g_companyName))
        binding.inputJobName.setEditTitle(getTranslatedText(R.string.resume_positionTitle))
        binding.inputStartDate.setEditTitle(getTranslatedText(R.string.resume_startDate))
        binding.inputEndDate.setEditTitle(getTranslatedText(R.string.resume_endDate))
        binding.tvSaveButton.text = getTranslatedText(R.string.resume_save)

        binding.inputCompanyName.editText.setText(workDetail.corp_organ)
        binding.inputJobName.editText.setText(workDetail.corp_position)
        binding.inputStartDate.editText.setText(workDetail.corp_sdate)
        binding.inputEndDate.editText.setText(workDetail.corp_edate)
        binding.inputJobDescription.editText.setText(workDetail.corp_descript)
        // Each switch is checked when its field equals 1, and save writes 1 for checked and 0
        // otherwise, so the values round-trip.
        binding.swInWorking.isChecked = workDetail.corp_onjob == 1
        binding.swShowCompanyName.isChecked = workDetail.corp_hidden == 1
        binding.swShowSalaryPay.isChecked = workDetail.corp_salary_hidden == 1

        binding.rvJobCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvJobCategory.adapter = jobCategoryAdapter
        // Started before jobCategoryList gets its first rows below; it runs on the view's
        // lifecycle scope, so it is cancelled with the view.
        JobCategoryObserverLauncher(this).launch(viewLifecycleOwner.lifecycleScope)
        // 職務類別以逗號分隔，與年資一一對應
        val duties = workDetail.corp_duty.split(",").filter { it.isNotBlank() }
        val dutyNames = workDetail.corp_dutyN.split(",")
        val months = workDetail.corp_month.split(",")
        // Rows pair by index: duty "A,B", names "X" and months "12,6" give (A, X, 12) and (B, "",
        // 6). An empty corp_duty gives no rows, because split yields one blank item that is then
        // filtered out.
        jobCategoryList.value = duties.mapIndexed { index, duty ->
            JobCategoryAdapter.JobCategoryModel(
                id = jobCategoryAdapter.getNewId(),
                duty = duty,
                dutyN = dutyNames.getOrElse(index) { "" },
                month = months.getOrElse(index) { "" },
                dutyInputErrorStr = "",
                monthInputErrorStr = ""
            )
        }

        // Without user data, neither the progress view nor the birthday request starts.
        getUserData()?.let { userData ->
            showProgressView()
            // Runs in the fragment's lifecycleScope rather than the view's.
            lifecycleScope.launch { BirthdayFetchLambda(this@EditExperienceFragment, userData)() }
        }

        binding.imgBack.setOnClickListener { gotoBack() }
        binding.clSaveButton.setOnClickListener { save() }
        binding.tvSaveButton.setOnClickListener { save() }
    }

    /** 必填：公司名稱、職務名稱、起始日；在職中以外還需結束日 */
    private fun save() {
        val binding = _binding ?: return
        val required = mutableListOf(binding.inputCompanyName, binding.inputJobName, binding.inputStartDate)
        // The end date is required only while the in-work switch is off.
        if (!binding.swInWorking.isChecked) required.add(binding.inputEndDate)
        var isValid = true
        // Every required input is checked without stopping at the first blank, so all missing
        // fields are marked together.
        required.forEach { input: CustomResumeEditText ->
            if (input.text.isNullOrBlank()) {
                input.setErrText(getTranslatedText(R.string.resume_pleaseFillin))
                input.setEditBackgroundError()
                isValid = false
            } else {
                input.setEditBackgroundNormal()
            }
        }
        if (!isValid) return

        workDetail.corp_organ = binding.inputCompanyName.text
        workDetail.corp_position = binding.inputJobName.text
        workDetail.corp_sdate = binding.inputStartDate.text
        workDetail.corp_onjob = if (binding.swInWorking.isChecked) 1 else 0
        // In-work entries save an empty end date whatever the field holds.
        workDetail.corp_edate = if (binding.swInWorking.isChecked) "" else binding.inputEndDate.text
        workDetail.corp_descript = binding.inputJobDescription.text
        workDetail.corp_hidden = if (binding.swShowCompanyName.isChecked) 1 else 0
        workDetail.corp_salary_hidden = if (binding.swShowSalaryPay.isChecked) 1 else 0
        // Joining an empty list gives "" for all three fields.
        jobCategoryList.value.let { list ->
            workDetail.corp_duty = list.joinToString(",") { it.duty }
            workDetail.corp_dutyN = list.joinToString(",") { it.dutyN }
            workDetail.corp_month = list.joinToString(",") { it.month }
        }

        setFragmentResult(
            "REQUEST_KEY_UPDATE_EXPERIENCE_DATA",
            bundleOf("ARG_UPDATE_EXPERIENCE_DATA" to workDetail)
        )
        // The result is posted before gotoBack.
        gotoBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
