/*
 * Sets the sync button label and the incomplete-status label of a ResumeDetailItemView to
 * translated strings from LanguageHelper.
 */
@file:JvmName("ResumeDetailItemViewKt")

package dorvovia.app1111.view.CustomView

import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper

fun ResumeDetailItemView.setViewDefaultTranslatedText() {
    val common = LanguageHelper
    setSyncButtonText(common.INSTANCE.getTranslatedText(R.string.resume_syncToOtherResumes))
    setIncompleteText(common.INSTANCE.getTranslatedText(R.string.resume_incompleted))
}
