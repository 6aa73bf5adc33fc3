/*
 * Two change callbacks: one passes an EducationInfo, the other an ExtraExpInfo object.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;

public interface EducationListListener {
    public void EducationListChange(EducationInfo educationInfo);
    public void ExtraExpListChange(ExtraExpInfo extraExpInfo);
}
