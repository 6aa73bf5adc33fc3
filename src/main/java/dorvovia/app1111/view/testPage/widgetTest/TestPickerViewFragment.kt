/*
 * Runs a screen of buttons, each of which opens one picker bottom sheet seeded with the value last
 * chosen here, then stores the picked result in a field and shows it in a toast. onCreateView
 * inflates the binding, onViewCreated wires the buttons through setListener, and onDestroyView
 * drops the binding. The selection fields live on the fragment and are not cleared with the view,
 * so a reopened dialog starts from the previous choice. The date, time, schedule and
 * single-calendar pickers share selectedDate and selectedTime, so a pick in one becomes the
 * default of the others.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.JobCategoryPickerBottomSheetDialog
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryModel
import dorvovia.app1111.core_lib.dialog.nationalityPicker.NationalityPickerBottomSheetDialog
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityModel
import dorvovia.app1111.core_lib.dialog.regionPicker.RegionPickerBottomSheetDialog
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionModel
import dorvovia.app1111.core_lib.dialog.timePicker.DatePickerBottomSheetDialog
import dorvovia.app1111.core_lib.dialog.timePicker.TimePickerBottomSheetDialog
import dorvovia.app1111.core_lib.extension.toMillis
import dorvovia.app1111.databinding.FragmentTestPickerViewBinding
import dorvovia.app1111.manager.PickerManager
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import timber.log.Timber

@StabilityInferred(parameters = 0)
class TestPickerViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestPickerViewBinding? = null
    /**
     * Throws if read while _binding is null, so it is valid only between onCreateView and
     * onDestroyView; the picker callbacks below never touch it.
     */
    private val binding get() = _binding!!

    /**
     * Shared by the date, schedule and single-calendar pickers as both their default and their
     * result.
     */
    var selectedDate: LocalDate? = null
    /**
     * Start and end belong only to the range picker and are kept apart from selectedDate.
     */
    var selectedStartDate: LocalDate? = null
    var selectedEndDate: LocalDate? = null
    /**
     * While null, every picker that takes a time opens at hour 0, minute 0 through the ?: 0
     * fallbacks.
     */
    var selectedTime: LocalTime? = null
    /**
     * Each of these lists is replaced whole by its picker's callback, and its codes are passed
     * back in as the preselection.
     */
    val selectedRegion = mutableListOf<RegionModel>()
    val selectedJobCategory = mutableListOf<JobCategoryModel>()
    val selectedNationality = mutableListOf<NationalityModel>()

    private fun setListener() {
        binding.navTopBar.setLeadingIconClick {
            gotoBack()
        }
        binding.btnTestDatePicker.setButtonClick {

            // A null selectedDate passes a null default, and a set date is turned into epoch
            // millis by the toMillis extension.
            TimePickerBottomSheetDialog.newDatePicker(
                defaultDateMillis = selectedDate?.toMillis()
            )
                .setCallback(object : TimePickerBottomSheetDialog.Callback {
                    // Only the callback method that matches this picker is overridden; the other
                    // Callback methods are left as inherited.
                    override fun onDatePicked(date: LocalDate) {
                        selectedDate = date
                        Toast.makeText(requireContext(), "$date", Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
        binding.btnTestTimePicker.setButtonClick {
            // For example, a selectedTime of 14:30 gives defaultHour 14 and defaultMinute 30.
            TimePickerBottomSheetDialog.newTimePicker(
                defaultHour = selectedTime?.hour ?: 0,
                defaultMinute = selectedTime?.minute ?: 0
            )
                .setCallback(object : TimePickerBottomSheetDialog.Callback {
                    override fun onTimePicked(time: LocalTime) {
                        selectedTime = time
                        Toast.makeText(requireContext(), "$time", Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
        binding.btnTestSchedulePicker.setButtonClick {
            TimePickerBottomSheetDialog.newSchedulePicker(
                defaultDateMillis = selectedDate?.toMillis(),
                defaultHour = selectedTime?.hour ?: 0,
                defaultMinute = selectedTime?.minute ?: 0
            )
                .setCallback(object : TimePickerBottomSheetDialog.Callback {
                    // Splitting the result updates both shared fields, so the plain date and time
                    // pickers later open on these values.
                    override fun onSchedulePicked(dateTime: LocalDateTime) {
                        selectedDate = dateTime.toLocalDate()
                        selectedTime = dateTime.toLocalTime()
                        Toast.makeText(requireContext(), "$dateTime", Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
        binding.btnTestCalendarSinglePicker.setButtonClick {
            DatePickerBottomSheetDialog.newDateTimePicker(
                defaultDateMillis = selectedDate?.toMillis(),
                defaultHour = selectedTime?.hour ?: 0,
                defaultMinute = selectedTime?.minute ?: 0
            )
                .setCallback(object : DatePickerBottomSheetDialog.Callback {
                    // Same split as the schedule picker, so both dialogs feed the same two fields.
                    override fun onDateTimePicked(dateTime: LocalDateTime) {
                        selectedDate = dateTime.toLocalDate()
                        selectedTime = dateTime.toLocalTime()
                        Toast.makeText(requireContext(), "$dateTime", Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
        binding.btnTestCalendarRangePicker.setButtonClick {
            DatePickerBottomSheetDialog.newDateRangePicker(
                startDefaultDateMillis = selectedStartDate?.toMillis(),
                endDefaultDateMillis = selectedEndDate?.toMillis()
            )
                .setCallback(object : DatePickerBottomSheetDialog.Callback {
                    // The ranges list is only logged, and only the two endpoints are kept as
                    // defaults for the next open.
                    override fun onDateRangePicked(startDate: LocalDate, endDate: LocalDate, ranges: List<LocalDate>) {
                        selectedStartDate = startDate
                        selectedEndDate = endDate
                        Timber.d("startDate: $startDate, endDate: $endDate, ranges: $ranges")
                        Toast.makeText(requireContext(), "$startDate ~ $endDate", Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
        binding.btnTestRegionPicker.setButtonClick {
            // The arguments are passed by position: the model from PickerManager, a selection cap
            // of 10, and the codes of the regions picked last time.
            RegionPickerBottomSheetDialog.newInstance(
                PickerManager.getRegionModel(),
                10,
                selectedRegion.map { it.code.value }
            )
                .setCallback(object : RegionPickerBottomSheetDialog.Callback {
                    override fun onRegionPicked(regions: List<RegionModel>) {
                        // Clearing before addAll makes the list mirror the latest result exactly,
                        // so an empty result empties it.
                        selectedRegion.clear()
                        selectedRegion.addAll(regions)
                        // Two picks render as "name - code/name - code".
                        val resultString = regions.joinToString(separator = "/") { "${it.name} - ${it.code}" }
                        Toast.makeText(requireContext(), resultString, Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
        binding.btnTestJobCategoryPicker.setButtonClick {
            JobCategoryPickerBottomSheetDialog.newInstance(
                PickerManager.getJobCategoryModel(1),
                maxSelectCount = 10,
                selectedJobCategoryIds = selectedJobCategory.map { it.code.value }
            )
                .setCallback(object : JobCategoryPickerBottomSheetDialog.Callback {
                    override fun onJobCategoryPicked(jobCategories: List<JobCategoryModel>) {
                        selectedJobCategory.clear()
                        selectedJobCategory.addAll(jobCategories)
                        val resultString = jobCategories.joinToString(separator = "/") {
                            "${it.name} - ${it.code}"
                        }
                        Toast.makeText(requireContext(), resultString, Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
        binding.btnTestNationalityPicker.setButtonClick {
            NationalityPickerBottomSheetDialog.newInstance(
                PickerManager.getNationalityModel(),
                maxSelectCount = 1,
                selectedNationalityIds = selectedNationality.map { it.code.value }
            )
                .setCallback(object : NationalityPickerBottomSheetDialog.Callback {
                    override fun onNationalityPicked(nationality: List<NationalityModel>) {
                        selectedNationality.clear()
                        selectedNationality.addAll(nationality)
                        val resultString = nationality.joinToString(separator = "/") {
                            "${it.name} - ${it.code}"
                        }
                        Toast.makeText(requireContext(), resultString, Toast.LENGTH_SHORT).show()
                    }
                })
                .show(childFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded and this fragment's own binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's layoutInflater and no parent, so container is not used
        // here.
        _binding = FragmentTestPickerViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding views after they are destroyed,
        // and the binding getter throws from here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only once the view exists, because setListener reads every button
        // through binding.
        setListener()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            TestPickerViewFragment().apply {
                // The fragment is given an empty arguments bundle, and it reads no arguments
                // itself.
                arguments = bundleOf()
            }
    }
}
