/*
 * Base class giving subclasses a shared ResponseInfo, created eagerly so getResponseInfo is
 * non-null until setResponseInfo stores null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ExtensionData implements Serializable {
	protected ResponseInfo ResponseInfo = new ResponseInfo();

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}
	
	public void setResponseInfo(ResponseInfo responseInfo){
		ResponseInfo = responseInfo;
	}
	

}
