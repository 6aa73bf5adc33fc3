/*
 * Describes one language entry as a Dialect list of ScoreData, a nested Language with its four
 * skill lists, and two strings. Accessors store and return references directly, and a field that
 * is never set stays null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class LanguageData implements Serializable{
    private ArrayList<ScoreData> Dialect;
    private Language Foreign;
    private String Kind;
    private String Title;
    
	public ArrayList<ScoreData> getDialect() {
		return Dialect;
	}
	public Language getForeign() {
		return Foreign;
	}
	public String getKind() {
		return Kind;
	}
	public String getTitle() {
		return Title;
	}
	public void setDialect(ArrayList<ScoreData> dialect) {
		Dialect = dialect;
	}
	public void setForeign(Language foreign) {
		Foreign = foreign;
	}
	public void setKind(String kind) {
		Kind = kind;
	}
	public void setTitle(String title) {
		Title = title;
	}
    
    

}
