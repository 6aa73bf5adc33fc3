/*
 * Extends BaseOutput with the ScheduleLog rows under the "ScheduleLog" key. The list stays null if
 * the key is missing.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipScheduleLogOutput extends BaseOutput {

	@SerializedName("ScheduleLog")
	private ArrayList<ScheduleLog> scheduleLogList;

	public ArrayList<ScheduleLog> getScheduleLogList() {
		return scheduleLogList;
	}

}
