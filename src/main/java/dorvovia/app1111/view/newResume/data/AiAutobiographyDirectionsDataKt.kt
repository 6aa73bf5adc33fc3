/*
 * Maps three source types that each carry a dataStep code and GPT counters into
 * AiAutobiographyDirectionsData. Each mapper calls UserAiDataStep.isMatch once per section
 * constant, so a single dataStep value yields four independent flags. gptCurrentCount becomes
 * gptUsedCount, and gptMaxCount passes through unchanged. gptCount is never carried over.
 */
package dorvovia.app1111.view.newResume.data

import com.lorderel.newapi.element.UserAiDataStep
import com.lorderel.newapi.model.GptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiographyResponseV5

/**
 * The response here, the V5 response below and the list data at the end use identical field
 * mapping and differ only in receiver type, so a change to one mapper needs the same change in the
 * other two to keep results consistent.
 */
fun GptAutobiographyResponse.convertToAiAutobiographyDirectionsData() =
    AiAutobiographyDirectionsData(
        isConditionChecked = UserAiDataStep.isMatch(UserAiDataStep.CONDITION, dataStep),
        isEducationChecked = UserAiDataStep.isMatch(UserAiDataStep.EDUCATION, dataStep),
        isWorkExperienceChecked = UserAiDataStep.isMatch(UserAiDataStep.WORK_EXPERIENCE, dataStep),
        isSkillChecked = UserAiDataStep.isMatch(UserAiDataStep.SKILL, dataStep),
        gptUsedCount = gptCurrentCount,
        gptMaxCount = gptMaxCount
    )

fun GptAutobiographyResponseV5.convertToAiAutobiographyDirectionsData() =
    AiAutobiographyDirectionsData(
        isConditionChecked = UserAiDataStep.isMatch(UserAiDataStep.CONDITION, dataStep),
        isEducationChecked = UserAiDataStep.isMatch(UserAiDataStep.EDUCATION, dataStep),
        isWorkExperienceChecked = UserAiDataStep.isMatch(UserAiDataStep.WORK_EXPERIENCE, dataStep),
        isSkillChecked = UserAiDataStep.isMatch(UserAiDataStep.SKILL, dataStep),
        gptUsedCount = gptCurrentCount,
        gptMaxCount = gptMaxCount
    )

/**
 * A list already built from either response yields the same directions, because
 * AiAutobiographyListData keeps dataStep and both counters that this mapping reads.
 */
fun AiAutobiographyListData.convertToAiAutobiographyDirectionsData() =
    AiAutobiographyDirectionsData(
        isConditionChecked = UserAiDataStep.isMatch(UserAiDataStep.CONDITION, dataStep),
        isEducationChecked = UserAiDataStep.isMatch(UserAiDataStep.EDUCATION, dataStep),
        isWorkExperienceChecked = UserAiDataStep.isMatch(UserAiDataStep.WORK_EXPERIENCE, dataStep),
        isSkillChecked = UserAiDataStep.isMatch(UserAiDataStep.SKILL, dataStep),
        gptUsedCount = gptCurrentCount,
        gptMaxCount = gptMaxCount
    )
