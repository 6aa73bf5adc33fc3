/*
 * Click callback carrying a single ResumeData object.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ResumeData;

public interface MatchCallback {
    public void ClickCallback(ResumeData resumeData);
}
