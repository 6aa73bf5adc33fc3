/*
 * Maps each ResultMode to one state of the voice-resume result screen by changing the views in the
 * given binding. Non-loading modes turn the loading layout off and set the message, the start and
 * hint button labels, and the start button icon. The two generating modes turn loading on, set the
 * loading text, and then start the matching generation call. ResumeBuildFailed is matched by type
 * because it carries hasUnfinishedRecord, which picks between two sets of texts. The function is
 * suspend, so it must be called from a coroutine.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.View

import com.android.designsystem.extension.getDP

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentVoiceResumeResultBinding

/**
 * 更新 UI 以顯示履歷生成結果
 * @param mode 結果狀態
 */
internal suspend fun VoiceResumeResultFragment.updateResultUI(mode: VoiceResumeResultFragment.ResultMode, binding: FragmentVoiceResumeResultBinding) {
    when(mode) {
        // 錄音檔尚未合併
        VoiceResumeResultFragment.ResultMode.NotMergedAudioFile -> {
            toggleLoadingUI(false)
            binding.apply{
                clSuggestionCard.visibility = View.GONE
                // INVISIBLE hides the hint button but keeps its space in the layout, unlike GONE,
                // which would remove that space.
                tvHintBtnText.visibility = View.INVISIBLE
                tvContentMessage.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportRecordComplete)
                tvStartBtnText.text = getTranslatedText(core_lib.R.string.resume_creatingResumeNow)
                imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
            }
        }
        // 開始生成履歷
        VoiceResumeResultFragment.ResultMode.ResumeGenerating -> {
            toggleLoadingUI(true)
            // The guide image is hidden through visibleWithAnim here, while the autobiography and
            // result branches set it to GONE directly.
            binding.imgGuide.visibleWithAnim(false)
            binding.apply{
                tvLoadingText.text = getTranslatedText(core_lib.R.string.resume_isCreatingResume)
                // A centered loading message is used for resume generation; the autobiography
                // branch aligns its message to the top start instead.
                tvLoadingText.gravity = Gravity.CENTER
                tvLoadingHint.text = getTranslatedText(core_lib.R.string.resume_isCreatingResumeAvoidCloseApp)
            }
            // Generation is started only after the loading texts are set, so the hint about not
            // closing the app is already in place while it runs.
            generateResume()
        }
        // 尚未生成開場自述
        VoiceResumeResultFragment.ResultMode.NotGenerateAutobiography -> {
            toggleLoadingUI(false)
            binding.imgGuide.visibleWithAnim(true)
            binding.apply{
                clSuggestionCard.visibility = View.GONE
                tvHintBtnText.visibility = View.VISIBLE
                tvContentMessage.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportWantGenerateAutobio)
                tvStartBtnText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportGenerateAutobio)
                tvHintBtnText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportSkipToCheckResume)
                imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
            }
            // isNeedShowAgain is false for this call.
            showGenerateAutobiographyTutorial(isNeedShowAgain = false)
        }
        // 開始生成開場自述
        VoiceResumeResultFragment.ResultMode.AutobiographyGenerating -> {
            toggleLoadingUI(true)
            binding.apply{
                imgGuide.visibility = View.GONE
                tvLoadingText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportSystemIsBusy)
                // Gravity flags are combined with a bitwise or, so the text is aligned to both the
                // start and the top edges.
                tvLoadingText.gravity = Gravity.START or Gravity.TOP
                tvLoadingHint.text = getTranslatedText(core_lib.R.string.resume_isCreatingAutobioAvoidCloseApp)
            }
            generateAutobiography()
        }
        // 自述已生成
        VoiceResumeResultFragment.ResultMode.AutobiographyGenerated -> {
            toggleLoadingUI(false)
            binding.apply{
                imgGuide.visibility = View.GONE
                clSuggestionCard.visibility = View.GONE
                // The hint button is hidden because the only action offered here is to check the
                // resume.
                tvHintBtnText.visibility = View.INVISIBLE
                tvContentMessage.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportAutobioIsComplete)
                tvStartBtnText.text = getTranslatedText(core_lib.R.string.resume_checkResume)
                imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
            }
        }
        // 履歷內容不足
        VoiceResumeResultFragment.ResultMode.ResumeIncomplete -> {
            toggleLoadingUI(false)
            binding.apply{
                imgGuide.visibility = View.GONE
                clSuggestionCard.visibility = View.GONE
                tvHintBtnText.visibility = View.INVISIBLE
                tvContentMessage.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeNotComplete)
                tvStartBtnText.text = getTranslatedText(core_lib.R.string.resume_checkResume)
                imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
            }
        }
        // 履歷生成失敗
        is VoiceResumeResultFragment.ResultMode.ResumeBuildFailed -> {
            toggleLoadingUI(false)
            binding.apply{
                imgGuide.visibility = View.GONE
                clSuggestionCard.visibility = View.VISIBLE
                // The hint button is shown only when there is no unfinished record. In that case
                // the start button restarts and the hint button opens the resume list. With an
                // unfinished record, the start button itself opens the list.
                tvHintBtnText.visibility = if(!mode.hasUnfinishedRecord) View.VISIBLE else View.INVISIBLE

                // The builder's text and spans are copied into a SpannedString. For
                // hasUnfinishedRecord = false, the message is the failure text, then a line break,
                // then two bullet lines.
                tvContentMessage.text = SpannedString(SpannableStringBuilder().apply {
                    if (mode.hasUnfinishedRecord) {
                        // 尚有未完成的錄音
                        append(getTranslatedText(core_lib.R.string.resume_aiVoiceImportHasUnfinishedRecord))
                    } else {
                        // 生成失敗
                        append(getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeFailed))
                        // The line break puts the bullet list on its own line below the failure
                        // text.
                        append("\n")
                        // 將 2 個字串變成：
                        // • Sample text 1
                        // • Sample text 2
                        append(
                            TextMethod.createBulletListText(
                                context = baseActivity,
                                bulletGapWidth = getDP(10),
                                bulletSize = getDP(4f),
                                textColor = R.color.core_voice_resume_result_text,
                                originTexts = arrayOf(
                                    getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeFailedTips1),
                                    getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeFailedTips2)
                                )
                            )
                        )
                    }
                })
                tvStartBtnText.text = if (mode.hasUnfinishedRecord) getTranslatedText(core_lib.R.string.resume_aiVoiceImportGoToResumeList) else getTranslatedText(core_lib.R.string.resume_aiVoiceImportRestart)
                // This label is set in both cases, but it is visible only when hasUnfinishedRecord
                // is false.
                tvHintBtnText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportGoToResumeList)
                tvSuggestionTitle.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeSuggestTitle)

                // Three tips are shown for an unfinished record and two for a failed build. Their
                // count sets how many numbered lines appear.
                val textList = if (mode.hasUnfinishedRecord) {
                    listOf(
                        getTranslatedText(core_lib.R.string.resume_aiVoiceImportHasUnfinishedRecordTip1),
                        getTranslatedText(core_lib.R.string.resume_aiVoiceImportHasUnfinishedRecordTip2),
                        getTranslatedText(core_lib.R.string.resume_aiVoiceImportHasUnfinishedRecordTip3)
                    )
                } else {
                    listOf(
                        getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeSuggestTips1),
                        getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeSuggestTips2)
                    )
                }
                tvSuggestionContent.text = TextMethod.createNumberedListText(
                    context = baseActivity,
                    textSizeSp = tvSuggestionContent.textSize / tvSuggestionContent.resources.displayMetrics.scaledDensity,
                    textColor = R.color.core_voice_resume_result_text,
                    originTexts = textList.toTypedArray()
                )
                // This is the only branch that sets the restart icon. Every other branch that
                // shows the start button sets vector_arrow again, so leaving this mode restores
                // the arrow.
                imgStartBtnArrow.setImageResource(R.drawable.vector_restart)
            }
        }
    }
}
