/*
 * Required resume section callbacks, each pairing a ResultHttpData with that section's data: basic
 * info, job conditions or education. Both the result and the section data arrive together in one
 * call.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.function.connect.ResultHttpData;

public interface ResumeNeedWriteListener {
    void ResumePersonalListener(ResultHttpData resultHttpData, BasicInfoData basicInfoData);
    void JobConditionlListener(ResultHttpData resultHttpData, JobConditionsData jobConditionsData);
    void EducationDetailListener(ResultHttpData resultHttpData, EducationData educationData);
}
