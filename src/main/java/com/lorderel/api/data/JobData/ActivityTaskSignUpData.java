/*
 * Wraps the Result object of a sign-up reply, which holds a message and an integer status.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityTaskSignUpData implements Serializable {
	
	@SerializedName("Result")
	private Result result;
	
	public Result getResult() {
		
		return result;
	}
	
	public class Result implements Serializable {
		
		@SerializedName("Message")
		private String Message = "";
		
		@SerializedName("Status")
		private int status;
		
		public String getMessage() {
			
			return Message;
		}
		
		/**
		 * Any nonzero Status reads as true, so 1 and -1 both give true and only 0 gives false.
		 */
		public boolean getStatus() {
			
			return status != 0;
		}
	}
}
