/*
 * Single callback that receives one ResumeMatchData when a match is selected.
 */
package dorvovia.app1111.view.Match;

import com.lorderel.api.data.JobData.ResumeMatchData;

public interface MatchJobListener {
    public void OnMatchSelectCallBack(ResumeMatchData data);
}
