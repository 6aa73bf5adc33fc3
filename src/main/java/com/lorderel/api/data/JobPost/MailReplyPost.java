/*
 * Serializable bean for a mail reply request: an opt code, the mail number, the reply content, a
 * calendar setting string, job and organ numbers, a platform value and a detail number. Every
 * field is stored as set, with no checks.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * @info  信件回覆(發文)
 */
public class MailReplyPost implements Serializable{
	
	/**
	 * opt is 0 until set, and no value is checked here.
	 */
	private int opt;
	private String mailno;
	private String replycontent;
	private String calendar_set;
	/**
	 * Starts at 16 unless setPlatform changes it.
	 */
	private int platform = 16;
	/**
	 * The detail number starts as the string "0" rather than null, so it already has a value when
	 * never set.
	 */
	private String maildetailno = "0";
	private String job_no;
	private String organ_no;
	public String getCalendar_set() {
		return calendar_set;
	}
	public String getJob_no() {
		return job_no;
	}
	public String getMaildetailno() {
		return maildetailno;
	}
	public String getMailno() {
		return mailno;
	}
	public int getOpt() {
		return opt;
	}
	public String getOrgan_no() {
		return organ_no;
	}
	public int getPlatform() {
		return platform;
	}
	public String getReplycontent() {
		return replycontent;
	}
	public void setCalendar_set(String calendar_set) {
		this.calendar_set = calendar_set;
	}
	public void setJob_no(String job_no) {
		this.job_no = job_no;
	}
	public void setMaildetailno(String maildetailno) {
		this.maildetailno = maildetailno;
	}
	public void setMailno(String mailno) {
		this.mailno = mailno;
	}
	public void setOpt(int opt) {
		this.opt = opt;
	}
	public void setOrgan_no(String organ_no) {
		this.organ_no = organ_no;
	}
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	public void setReplycontent(String replycontent) {
		this.replycontent = replycontent;
	}
 

}
