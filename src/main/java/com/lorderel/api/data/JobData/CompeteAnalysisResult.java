/*
 * Carries an analysis result: a status flag, a message, a resume name and the list of
 * CompeteAnalysisData sections. Message and ResumeName start as "", so a response without those
 * keys yields empty strings rather than null, while Data stays null when absent.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompeteAnalysisResult implements Serializable {
    private ArrayList<CompeteAnalysisData> Data;
    private String Message = "";
    private String ResumeName = "";
    private boolean Status;



    public ArrayList<CompeteAnalysisData> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getResumeName() {
        return ResumeName;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setData(ArrayList<CompeteAnalysisData> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResumeName(String resumeName) {
        ResumeName = resumeName;
    }

    public void setStatus(boolean status) {
        Status = status;
    }
}
