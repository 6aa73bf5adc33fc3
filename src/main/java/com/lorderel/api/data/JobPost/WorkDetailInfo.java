/*
 * Extends WorkDetailInfoWrite with a corp id string and nine String fields ending in N: role,
 * on-job, hidden, trade, city, duty, salary hidden, scale and staff. It adds only storage with
 * getters and setters, and nothing here relates a string to any inherited field. The inherited
 * fields come from WorkDetailInfoWrite.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * @info  工作經驗
 */
public class WorkDetailInfo extends WorkDetailInfoWrite implements Serializable{
	/**
	 * Every field starts as an empty string, so the getters return "" rather than null until set.
	 * The setters do accept null, and after that the matching getter returns null.
	 */
	private String corp_id = "";
	private String corp_roleN = "";
	private String corp_onjobN = "";
	private String corp_hiddenN = "";
	private String corp_tradeN = "";
	private String corp_cityN = "";
	private String corp_dutyN = "";
	private String corp_salary_hiddenN = "";
	private String corp_scaleN = "";
	private String corp_staffN = "";
	/**
	 * Each getter returns its field as stored, with no lookup or formatting step.
	 */
	public String getCorp_cityN() {
		return corp_cityN;
	}
	public String getCorp_dutyN() {
		return corp_dutyN;
	}
	public String getCorp_hiddenN() {
		return corp_hiddenN;
	}
	
	public String getCorp_id() {
		return corp_id;
	}
	public String getCorp_onjobN() {
		return corp_onjobN;
	}
	public String getCorp_roleN() {
		return corp_roleN;
	}
	public String getCorp_salary_hiddenN() {
		return corp_salary_hiddenN;
	}
	public String getCorp_scaleN() {
		return corp_scaleN;
	}
	public String getCorp_staffN() {
		return corp_staffN;
	}
	public String getCorp_tradeN() {
		return corp_tradeN;
	}
	public void setCorp_cityN(String corp_cityN) {
		this.corp_cityN = corp_cityN;
	}
	public void setCorp_dutyN(String corp_dutyN) {
		this.corp_dutyN = corp_dutyN;
	}
	public void setCorp_hiddenN(String corp_hiddenN) {
		this.corp_hiddenN = corp_hiddenN;
	}
	public void setCorp_id(String corp_id) {
		this.corp_id = corp_id;
	}
	public void setCorp_onjobN(String corp_onjobN) {
		this.corp_onjobN = corp_onjobN;
	}
	public void setCorp_roleN(String corp_roleN) {
		this.corp_roleN = corp_roleN;
	}

	public void setCorp_salary_hiddenN(String corp_salary_hiddenN) {
		this.corp_salary_hiddenN = corp_salary_hiddenN;
	}
	public void setCorp_scaleN(String corp_scaleN) {
		this.corp_scaleN = corp_scaleN;
	}
	public void setCorp_staffN(String corp_staffN) {
		this.corp_staffN = corp_staffN;
	}
	public void setCorp_tradeN(String corp_tradeN) {
		this.corp_tradeN = corp_tradeN;
	}

}
