/*
 * Bonus section callbacks: a no-argument light callback, and three calls that pair a
 * ResultHttpData with the talent, work experience or autobiography data involved.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.AutobiographyData;
import com.lorderel.api.data.JobData.TalentData;
import com.lorderel.api.data.JobData.WorkExperienceData;
import com.lorderel.function.connect.ResultHttpData;

public interface ResumeBonusListener {
    //加分內容CallBack

    void BonusLightCallback();

    void TalentSkill(ResultHttpData resultHttpData, TalentData talentData);
    void JobExperience(ResultHttpData resultHttpData, WorkExperienceData workExperienceData);
    void autobiograplyCallback(ResultHttpData resultHttpData, AutobiographyData autobiographyData);
}
