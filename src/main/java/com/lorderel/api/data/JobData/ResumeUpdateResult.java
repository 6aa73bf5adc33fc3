/*
 * Reports the guid and name of an updated resume alongside BaseStatusResult's status. Both start
 * as empty strings.
 */
package com.lorderel.api.data.JobData;

public class ResumeUpdateResult extends BaseStatusResult {
	protected String resumeGuid = "";
	protected String resumeName = "";
	public String getResumeGuid() {
		return resumeGuid;
	}
	public String getResumeName() {
		return resumeName;
	}
}
