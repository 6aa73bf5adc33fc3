/*
 * Holds one section of a competition analysis: a title, a claim text, an int type, a list of
 * scored CompeteAnalysisItem entries and a list of LanguageData. Under Gson's default naming the
 * capitalised field names serve as the JSON keys, such as "Claim" and "Data". Every field has a
 * getter and a setter, so a section can be filled by parsing or built in code.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompeteAnalysisData implements Serializable {
    private String Claim;
    private ArrayList<CompeteAnalysisItem> Data;
    private ArrayList<LanguageData> Language;
    private String Title;
    private int Type;

    public String getClaim() {
        return Claim;
    }

    public ArrayList<CompeteAnalysisItem> getData() {
        return Data;
    }

    public ArrayList<LanguageData> getLanguage() {
        return Language;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public void setClaim(String claim) {
        Claim = claim;
    }

    public void setData(ArrayList<CompeteAnalysisItem> data) {
        Data = data;
    }

    public void setLanguage(ArrayList<LanguageData> language) {
        Language = language;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }
}
