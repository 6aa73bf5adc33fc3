/*
 * Builds a CustomBottomSheet whose rows are driven by a BottomSheetCheckBoxAdapter, and uses it to
 * let the user pick work shifts. showWorkTimeDialog loads the shift menu, puts a "no matter" row
 * first, and calls setCustomBottomSheet, which creates the sheet and adapter. It then wires the
 * check button to pass the adapter's des selection to the registered OnWorkTimeSelectedListener.
 * While the sheet is open, the adapter reports counts through bottomSheetCountListener, which
 * enables, selects or hides the check button. customBottomSheet and the adapter are lateinit, so
 * setCustomBottomSheet must run before des or the count listener is used.
 */
package dorvovia.app1111.helper

import android.view.View

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobPost.BaseMenuType

import core_lib.R

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

class PartTimeHomeWorkTimeHelper {

    /**
     * Each call replaces the previous sheet and adapter. When single is true, the check button and
     * clear button are hidden. The right text view always clears the adapter's selection.
     */
    fun setCustomBottomSheet(
        baseActivity: BaseActivity,
        baseMenuTypes: ArrayList<BaseMenuType>,
        des: ArrayList<BaseMenuType>,
        single: Boolean,
        type: Int,
    ) {
        // Resets the count-listener flags so that the first callback from the new adapter is
        // treated as the first again, rather than inheriting the state of an earlier sheet.
        isFirst = true
        canClick = false
        customBottomSheet = CustomBottomSheet(baseActivity, type)
        bottomSheetCheckBoxAdapter =
            BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des,single, bottomSheetCountListener)
        val recyclerView = customBottomSheet.getRecyclerView()
        recyclerView?.adapter = bottomSheetCheckBoxAdapter
        if (single) {
            customBottomSheet.getCheckButton()?.visibility = View.GONE
            customBottomSheet.showClearButton(false)
        }
        customBottomSheet.getRightTextView()?.setOnClickListener {
            bottomSheetCheckBoxAdapter.clear()
        }
    }

    /**
     * 選擇工作時段
     */
    lateinit var customBottomSheet: CustomBottomSheet

    /**
     * Reading this, or des, before setCustomBottomSheet has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetCheckBoxAdapter: BottomSheetCheckBoxAdapter
    private var canClick = false

    private val workTimeList = ArrayList<BaseMenuType>()

    private val selectedWorkTimeList = ArrayList<BaseMenuType>()
    private var isFirst = true
    val des: ArrayList<BaseMenuType>?
        get() = bottomSheetCheckBoxAdapter.des


    /**
     * When checkOne is true and count is above 0, a visible check button is enabled; a hidden one
     * is clicked through callOnClick instead, so its click listener fires right away. When count
     * is 0, the button is disabled. When checkOne is false, a moreCount above 0 swaps the check
     * button for moreLayout; otherwise the button's state depends on canClick and count.
     */
    private val bottomSheetCountListener = BottomSheetCountListener { checkOne: Boolean, count: Int, moreCount: Int ->
        if (checkOne) {
            if (count > 0) {
                if (customBottomSheet.getCheckButton()?.visibility == View.VISIBLE) {
                    customBottomSheet.getCheckButton()?.isSelected = true
                    customBottomSheet.getCheckButton()?.isClickable = true
                } else {
                    customBottomSheet.getCheckButton()?.callOnClick()
                }
            } else {
                customBottomSheet.checkButton?.isSelected = false
                customBottomSheet.checkButton?.isClickable = false
            }
        } else {
            // Only the first callback after setCustomBottomSheet can set canClick. Example: the
            // first callback has count 2, so canClick becomes true. A later callback with count 0
            // and moreCount 0 still marks the button selected, and leaves isClickable as it was.
            if (isFirst && count > 0) canClick = true
            isFirst = false
            if (moreCount > 0) {
                customBottomSheet.checkButton.visibility = View.GONE
                customBottomSheet.moreLayout.visibility = View.VISIBLE
            } else {
                customBottomSheet.checkButton.visibility = View.VISIBLE
                customBottomSheet.moreLayout.visibility = View.GONE
                if (canClick) {
                    customBottomSheet.checkButton.isSelected = true
                } else if (count > 0) {
                    customBottomSheet.checkButton.isSelected = true
                    customBottomSheet.checkButton.isClickable = true
                } else {
                    customBottomSheet.checkButton.isSelected = false
                    customBottomSheet.checkButton.isClickable = false
                }
            }
        }
    }

    /**
     * 選擇的工作時間
     */

    private var onWorkTimeSelectedListener: OnWorkTimeSelectedListener? = null


    fun setOnWorkTimeSelectedListener(listener: OnWorkTimeSelectedListener) {
        this.onWorkTimeSelectedListener = listener
    }

    /**
     * workTimeList is emptied before it is refilled, so calling this again on the same instance
     * shows each menu entry once; selectedWorkTimeList is reset when the check button is pressed.
     */
    fun showWorkTimeDialog(
        baseFragment: JobBaseFragment,
        selectedWorkLTimeList: List<BaseMenuType>,
    ) {
        val baseActivity = baseFragment.baseActivity
        workTimeList.clear()
        // The !! throws a NullPointerException if the fragment has no baseActivity, so the
        // fragment must be attached when this is called.
        workTimeList.addAll(ConvertUtils.INSTANCE.getSearchJobEmpInfo(baseActivity!!, "FIND_WK"))
        selectedWorkTimeList.addAll(selectedWorkLTimeList)
        val list = ArrayList<BaseMenuType>()
        // The "no matter" row has id 0 and always comes first. Example: if FIND_WK yields 3
        // shifts, the sheet shows 4 rows.
        list.add(
            BaseMenuType(
                0,
                LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_nomatter)
            )
        )
        list.addAll(ArrayList(workTimeList).menuTranslate())
        // The lists are passed as new ArrayList copies, so the adapter never holds the local list
        // or the caller's list itself. The argument false selects multi-select mode, and 1 is the
        // sheet type.
        setCustomBottomSheet(
            baseActivity,
            ArrayList(list),
            ArrayList(selectedWorkLTimeList),
            false,
            1
        )
        val sheet = customBottomSheet
        sheet.setBottomSheetTitle(LanguageHelper.INSTANCE.getTranslatedText(R.string.search_workShift))
        // Replaces selectedWorkTimeList with the adapter's des, or with an empty list when des is
        // null, before notifying the listener. The listener receives the helper's own list
        // instance, so a later press changes that same list.
        sheet.checkButton.setOnClickListener { view: View? ->
            selectedWorkTimeList.clear()
            selectedWorkTimeList.addAll(des?: listOf())
            onWorkTimeSelectedListener?.onSelected(selectedWorkTimeList)
            sheet.dismiss()
        }
        sheet.show()

    }

    /**
     * onSelected is called only from the check button handler, once per press, right before the
     * sheet is dismissed.
     */
    interface OnWorkTimeSelectedListener {
        fun onSelected(workTimeData: List<BaseMenuType>)
    }
}
