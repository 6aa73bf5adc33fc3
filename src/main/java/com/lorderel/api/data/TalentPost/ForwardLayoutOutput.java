/*
 * Response model with a string array that Gson reads from the key "ResumeType"; the getter returns
 * that array itself, or null.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class ForwardLayoutOutput extends BaseOutput{
    @SerializedName("ResumeType")
    private String[] ResumeType;

    public String[] getResumeType(){
        return ResumeType;
    }
}
