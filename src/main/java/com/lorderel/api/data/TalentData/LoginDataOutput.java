/*
 * Gson-mapped login response that extends BaseOutput and has no setters. Most status values arrive
 * as ints: getHasLogined and getIsAdmin turn theirs into booleans that are true only for exactly
 * 1, while the other int getters return the raw number.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 	會員登入資料
 *
 */
public class LoginDataOutput extends BaseOutput {

	/**
	 * Guid.
	 */
	@SerializedName("Guid")
	private String guid;
	@SerializedName("Recruit")
	private String recruit;
	/**
	 * Returned unchanged by getShowField; no conversion is applied.
	 */
	@SerializedName("ShowField")
	private int showField;
	/**
	 * 是否為登入狀態.
	 */
	@SerializedName("HasLogined")
	private int hasLogined;
	/**
	 * 經理人系統權限集合
	 */
	@SerializedName("Perm")
	private String authorityCodes;

	@SerializedName("autoNoVerify")
	private int autoNoVerify;
	@SerializedName("VerifyMobile")
	private int verifyMobile;
	/**
	 * 徵才通道權限集合.
	 */
	@SerializedName("UserPermit")
	private ArrayList<Integer> userPermList;
	/**
	 * 公司名稱/網址.
	 */
	@SerializedName("Organ")
	private String organ;

	/**
	 * 公司狀態
	 */
	@SerializedName("oStatus")
	private int organStatus;
	/**
	 * verifyMail, mConfirmed and the other int fields read 0 when their key is missing from the
	 * JSON.
	 */
	@SerializedName("VerifyMail")
	private int verifyMail;
	@SerializedName("mConfirmed")
	private int mConfirmed;
	@SerializedName("CloseVIPCanUse")
	private int closeVipCanUse;
	/**
	 * 是否為管理人員
	 */
	@SerializedName("IsAdmin")
	private int isAdmin;
	@SerializedName("IsVIP")
	private int isVIP;

	public String getAuthorityCodes() {
		return authorityCodes;
	}

	public int getAutoNoVerify() {
		return autoNoVerify;
	}

	public int getCloseVipCanUse() {
		return closeVipCanUse;
	}

	public String getGuid() {
		return guid;
	}

	public boolean getHasLogined() {
		// Only 1 gives true: 0, 2, or a missing key (which leaves the default 0) all give false.
		return hasLogined == 1;
	}

	public boolean getIsAdmin() {
		// Same rule as getHasLogined: only the value 1 maps to true.
		return isAdmin == 1;
	}

	public String getOrgan() {
		return organ;
	}

	public int getOrganStatus() {
		return organStatus;
	}

	public String getRecruit() {
		return recruit;
	}

	public int getShowField() {
		return showField;
	}

	/**
	 * Returns the deserialized list itself, so changes made by a caller affect this object; it is
	 * null when the JSON had no UserPermit key.
	 */
	public ArrayList<Integer> getUserPermList() {
		return userPermList;
	}

	public int getVerifyMail() {
		return verifyMail;
	}

	public int getVerifyMobile() {
		return verifyMobile;
	}

	public int getmConfirmed() {
		return mConfirmed;
	}
}
