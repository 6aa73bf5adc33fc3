/*
 * Callbacks from a resume list item: most receive the item's ResumeData, the view button gets
 * ResumeItemData, the switch also gets its checked state, and two take nothing.
 */
package dorvovia.app1111.view.newResume.adapter

import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.Data.ResumeItemData

interface OnResumeItemClickListener {
    fun onSwitchButtonCheckedChanged(resumeData: ResumeData, isChecked: Boolean)
    fun onUpdateDateTipButtonClick()
    fun onViewResumeButtonClick(itemData: ResumeItemData)
    fun onJobPairButtonClick(resumeData: ResumeData)
    fun onPreviewButtonClick(resumeData: ResumeData)
    fun onDownloadButtonClick(resumeData: ResumeData)
    fun onInspectButtonClick()
}
