/*
 * Reads the result of a single work-experience edit or delete. A success status asks the fragment
 * to update the total work experience, then fetches the work-experience list again. Any other
 * status hides progress and shows the server message in a single-button dialog. A transport
 * failure or a response of an unexpected type ends in error(), which throws IllegalStateException.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.ModifyWorkExperienceResponse

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.extension.handler

/**
 * 處理工作經歷單一項目編輯 API 回應
 *
 */
internal class EditWorkExperienceItemResultHandler(
    private val result: ResultHttpData,
    private val fragment: ResumeExperienceFragment,
    private val isLastItem: Boolean,
    private val isDelete: Boolean
) {
    fun handle() {
        result.handler(
            fragment.baseActivity,
            {
                val response =
                    result.rtnData as? ModifyWorkExperienceResponse
                        ?: error("更新工作經歷項目解析失敗")
                if (response.status == 1) {
                    // Deleting the last entry passes 0 as the new total. Every other case passes
                    // null.
                    fragment.callApiUpdateTotalWorkExperience(
                        if (isLastItem && isDelete) 0 else null,
                        true,
                        false
                    ) {
                        // The list is fetched again only after the total update finishes, because
                        // this runs as that call's completion callback.
                        fragment.callApiFetchResumeWorkExperienceData()
                    }
                } else {
                    // Progress is dismissed here because on this path no later call in this flow
                    // dismisses it.
                    fragment.dismissProgressView()
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        fragment.requireContext(),
                        fragment.getTranslatedText(core_lib.R.string.g_remind),
                        response.message,
                        confirmText = fragment.getTranslatedText(core_lib.R.string.g_sure),
                        isSingleButton = true
                    ).show(fragment.childFragmentManager)
                }
            },
            { error("更新工作經歷項目失敗") }
        )
    }
}
