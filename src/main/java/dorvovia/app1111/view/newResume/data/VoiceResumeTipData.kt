/*
 * Supplies the fixed guidance shown for each question of a voice-recorded resume flow, with all
 * wording resolved through LanguageHelper while the list is built. VoiceResumeTipData holds one
 * question's display number, its explanation text, its Tip pairs and whether it is required.
 * getDefaultData assembles five entries in display order "1", "2-1", "2-2", "2-3", "3". The three
 * required entries carry questionIndex 1, 2 and 3. The two optional sub-questions both carry -1.
 */
package dorvovia.app1111.view.newResume.data

import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * questionIndex and questionNumber are separate values. questionNumber is the label, which can
 * contain a dash such as "2-3". questionIndex is numeric and is not unique: both optional entries
 * share -1, so code that looks entries up by questionIndex alone can match more than one.
 */
data class VoiceResumeTipData(
    val questionIndex: Int,
    val questionNumber: String,
    val explainText: String,
    val tips: List<Tip>,
    val isRequired: Boolean,
) {
    /**
     * In every default entry, the first Tip's key is the same translated string
     * (resume_aiVoiceImportRespondTips). The second Tip's key differs by section: education, work
     * or condition. Each value is the tip text paired with that key.
     */
    data class Tip(
        val key: String,
        val value: String,
    )
    companion object {
        /**
         * Builds a new list on every call and calls getTranslatedText for each string during that
         * call. Text reflects whatever LanguageHelper returns at that moment, so callers that
         * cache the result keep the older wording. Each entry has exactly two tips. List order is
         * the display order, so inserting an entry shifts every position after it. For example,
         * "3" is at list position 4 but has questionIndex 3.
         */
        fun getDefaultData(): List<VoiceResumeTipData> {
            return listOf(
                // 第1題
                VoiceResumeTipData(
                    questionIndex = 1,
                    questionNumber = "1",
                    explainText = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportEduTitleTips),
                    tips = listOf(
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportEduTips1),
                        ),
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportEduAddtionalTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportEduTips2),
                        )
                    ),
                    isRequired = true,
                ),
                // 第2題
                VoiceResumeTipData(
                    questionIndex = 2,
                    questionNumber = "2-1",
                    explainText = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkTitleTips),
                    tips = listOf(
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkTips1),
                        ),
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkTips2),
                        )
                    ),
                    isRequired = true,
                ),
                // 第3題
                VoiceResumeTipData(
                    questionIndex = -1,
                    questionNumber = "2-2",
                    explainText = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTitleTips),
                    tips = listOf(
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips1),
                        ),
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips2),
                        )
                    ),
                    isRequired = false,
                ),
                // 第4題
                VoiceResumeTipData(
                    questionIndex = -1,
                    questionNumber = "2-3",
                    explainText = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTitleTips2),
                    tips = listOf(
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtional2Tips1),
                        ),
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtionalTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportWorkAddtional2Tips2),
                        )
                    ),
                    isRequired = false,
                ),
                // 第5題
                VoiceResumeTipData(
                    questionIndex = 3,
                    questionNumber = "3",
                    explainText = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportConditionTitleTips),
                    tips = listOf(
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportRespondTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportConditionTips1),
                        ),
                        Tip(
                            key = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportConditionAddtionalTips),
                            value = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImportConditionTips2),
                        )
                    ),
                    isRequired = true,
                ),
            )
        }
    }
}
