/*
 * Handles the result of updating the total work experience. It may dismiss progress first. On
 * success it copies the returned code and name into the fragment's cached work-experience data,
 * calls setResult, and shows either a recount dialog or a success snackbar. A non-success status
 * shows the server message instead. In both status cases the total state is refreshed and the
 * optional completion callback runs; the item-edit handler uses that callback to fetch the list
 * again.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.TotalWorkExperienceResponse

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.extension.handler

/**
 * 處理 API 回應並更新 UI
 *
 */
internal class UpdateTotalWorkExperienceResultHandler(
    private val isShowProgress: Boolean,
    private val fragment: ResumeExperienceFragment,
    private val result: ResultHttpData,
    private val onCompleted: (() -> Unit)?,
    private val isShowHint: Boolean
) {
    fun handle() {
        if (isShowProgress) {
            fragment.dismissProgressView()
        }
        result.handler(
            fragment.baseActivity,
            {
                val response = result.rtnData as? TotalWorkExperienceResponse
                    ?: error("更新工作總年資解析失敗")
                if (response.status == 1) {
                    val workExpData = response.data
                    // A success status with null data skips the copy, setResult and all feedback,
                    // but still reaches the state refresh and the callback.
                    if (workExpData != null) {
                        // If the fragment has no cached workExperienceData, these safe calls store
                        // nothing.
                        fragment.workExperienceData?.experience = workExpData.codeNo
                        fragment.workExperienceData?.experienceN = workExpData.codeName

                        fragment.setResult()

                        // isShowHint picks the recount dialog over the snackbar.
                        if (isShowHint) {
                            PromptMessageDialog.newInstanceWithDefaultStyle(
                                fragment.requireContext(),
                                fragment.getTranslatedText(core_lib.R.string.resume_workExpIsRecountTitle),
                                fragment.getTranslatedText(core_lib.R.string.resume_workExpIsRecountTip),
                                confirmText = fragment.getTranslatedText(core_lib.R.string.g_sure),
                                isSingleButton = true
                            ).show(fragment.childFragmentManager)
                        } else {
                            fragment.showBaseSnackBar(
                                fragment.getTranslatedText(core_lib.R.string.g_updateSuccess),
                                SnackBarType.SUCCESS
                            )
                        }
                    }
                } else {
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        fragment.requireContext(),
                        fragment.getTranslatedText(core_lib.R.string.g_remind),
                        response.message,
                        confirmText = fragment.getTranslatedText(core_lib.R.string.g_sure),
                        isSingleButton = true
                    ).show(fragment.childFragmentManager)
                }

                fragment.updateTotalWorkExpState()
                // The callback runs for both success and non-success status, after
                // updateTotalWorkExpState.
                onCompleted?.invoke()
            },
            { error("更新總工作年資失敗") }
        )
    }
}
