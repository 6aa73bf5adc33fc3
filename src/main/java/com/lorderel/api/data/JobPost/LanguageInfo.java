/*
 * Serializable bean for one language entry. langLevel and langLevelN hold comma-separated lists,
 * and the indexed setters replace one element by position and write the rejoined string back.
 */
package com.lorderel.api.data.JobPost;

import com.lorderel.CustomLib.utils.LogInfo;

import java.io.Serializable;

/**
 * @info  app基本資料
 */
public class LanguageInfo implements Serializable{
	
	private int lang;
	private String langLevel;
	private String langN;
	private String langLevelN;
	
	public void setLangLevel(String langLevel) {
		this.langLevel = langLevel;
	}
	public void setLangLevelN(String langLevelN) {
		this.langLevelN = langLevelN;
	}
	/**
	 * Splits langLevel on commas, replaces slot postion with level, rejoins with commas, logs the
	 * result and stores it. For example, "1,2,3" with postion 1 and level 5 gives "1,5,3".
	 * langLevel must be non-null and postion must be within the split length, or the call throws.
	 * String.split drops trailing empty elements, so "1,2," yields only two slots.
	 */
	public void setLangLevel(int postion ,int level){
		String[] Ar =getLangLevel().split(",");
		Ar[postion] = String.valueOf(level);
		String result = "";
		for(int i =0 ;i <Ar.length ; i++){
			if(i>0){
				result +=",";
			}
			result+=Ar[i];
		}
		LogInfo.d(String.valueOf(LanguageInfo.class), "result: "+result);
		setLangLevel(result);
	}
	
	
	/**
	 * Same steps as the int version, but on langLevelN with a string value.
	 */
	public void setLangLevelN(int postion ,String level){
		String[] Ar =getLangLevelN().split(",");
		Ar[postion] = level;
		String result = "";
		for(int i =0 ;i <Ar.length ; i++){
			if(i>0){
				result +=",";
			}
			result+=Ar[i];
		}
		LogInfo.d(String.valueOf(LanguageInfo.class), "result: "+result);
		setLangLevelN(result);
	}
	
	
	public int getLang() {
		return lang;
	}
	public String getLangLevel() {
		return langLevel;
	}
	public String getLangLevelN() {
		return langLevelN;
	}
	public String getLangN() {
		return langN;
	}
	public void setLang(int lang) {
		this.lang = lang;
	}
	public void setLangN(String langN) {
		this.langN = langN;
	}
}
