/*
 * Wraps the reply to a resume edit: a response-info object and a nested Result that holds a status
 * flag, a message and a release URL. There are no setters, so values arrive only through
 * deserialization or reflection.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomResumeEditResponse implements Serializable {

	private ResponseInfo ResponseInfo;

    @SerializedName("Result")
	private Result result;

	public static class Result implements Serializable{
		@SerializedName("Status")
		private boolean status;
		@SerializedName("Message")
		private String Message="";
		@SerializedName("ReleaseUrl")
		private String releaseUrl="";

		public String getMessage() {
			return Message;
		}

		public String getReleaseUrl() {
			return releaseUrl;
		}

		public boolean getStatus() {
			return status;
		}

	}

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public Result getResult(){
		return result;
	}
}
