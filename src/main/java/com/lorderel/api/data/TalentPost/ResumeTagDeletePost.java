/*
 * Pairs an rNos string with a TagNo Integer, which Gson writes under the keys rNos and TagNo; both
 * are set once in the constructor.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class ResumeTagDeletePost {
    /**
     * The constructor overwrites the "" initializer, so passing null leaves rNos null.
     */
    @SerializedName("rNos") private String rNos="";
    @SerializedName("TagNo") private Integer TagNo;
    
    
	public ResumeTagDeletePost(String rNos, Integer tagNo) {
		super();
		this.rNos = rNos;
		this.TagNo = tagNo;
	}
	public Integer getTagNo() {
		return TagNo;
	}
	public String getrNos() {
		return rNos;
	}
	

}
