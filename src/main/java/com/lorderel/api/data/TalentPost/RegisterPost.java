/*
 * Mutable holder of three int and twenty String fields, most of which are read and written through
 * their own getter and setter. No method checks, trims or converts a value, so whatever a caller
 * sets is returned unchanged.
 */
package com.lorderel.api.data.TalentPost;

public class RegisterPost {
    /**
     * Nothing sets defaults, so an unset int reads 0 and an unset String reads null.
     */
    private int oCity;
    private int oTrade;
    private int bNoInvoice;
    /**
     * Lat and Lng are kept as Strings, so nothing here parses them or checks their range.
     */
    private String Lat;
    private String Lng;
    private String uName;
    private String uUid;
    private String uEmail;
    private String uMobile;
    private String uTel0;
    private String uTel1;
    private String uTel2;
    private String oAddress;
    private String oContactDay;
    private String oContactTime;
    private String oInvoice;
    private String oOrgan;
    private String uFax0;
    private String oTel0;
    private String oTel1;
    private String osCity;
	private String uFax1;
	/**
	 * Stored and returned exactly as given, with no encoding or clearing.
	 */
	private String uPwd;

    
    public String getLat() {
		return Lat;
	}



	public String getLng() {
		return Lng;
	}



	/**
	 * Unlike the other accessors, this getter and setMobile drop the field's u prefix, so the
	 * uMobile field is reached through getMobile and setMobile.
	 */
	public String getMobile() {
		return uMobile;
	}



	public String getOsCity() {
		return osCity;
	}



	/**
	 * Returned as a raw int; this class gives no meaning to particular values.
	 */
	public int getbNoInvoice() {
		return bNoInvoice;
	}

	public String getoAddress() {
		return oAddress;
	}









	public int getoCity() {
		return oCity;
	}



	public String getoContactDay() {
		return oContactDay;
	}



	public String getoContactTime() {
		return oContactTime;
	}

	public String getoInvoice() {
		return oInvoice;
	}





	

	public String getoOrgan() {
		return oOrgan;
	}



	public String getoTel0() {
		return oTel0;
	}


	public String getoTel1() {
		return oTel1;
	}


	public int getoTrade() {
		return oTrade;
	}



	public String getuEmail() {
		return uEmail;
	}

	public String getuName() {
		return uName;
	}

	public String getuPwd() {
		return uPwd;
	}

	public String getuTel0() {
		return uTel0;
	}

	public String getuTel1() {
		return uTel1;
	}

	public String getuTel2() {
		return uTel2;
	}



	public String getuUid() {
		return uUid;
	}



	/**
	 * The field Lat differs from the parameter lat only in case, so the plain assignment already
	 * targets the field without this.
	 */
	public void setLat(String lat) {
		Lat = lat;
	}



	public void setLng(String lng) {
		Lng = lng;
	}



	/**
	 * Writes uMobile, the field read by getMobile.
	 */
	public void setMobile(String mobile) {
		this.uMobile = mobile;
	}



	public void setOsCity(String osCity) {
		this.osCity = osCity;
	}



	/**
	 * Any int is accepted, including negative values.
	 */
	public void setbNoInvoice(int bNoInvoice) {
		this.bNoInvoice = bNoInvoice;
	}



	public void setoAddress(String oAddress) {
		this.oAddress = oAddress;
	}






	/**
	 * oCity and oTrade are ints, while osCity is a separate String with its own accessors.
	 */
	public void setoCity(int oCity) {
		this.oCity = oCity;
	}



	public void setoContactDay(String oContactDay) {
		this.oContactDay = oContactDay;
	}






	public void setoContactTime(String oContactTime) {
		this.oContactTime = oContactTime;
	}






	public void setoInvoice(String oInvoice) {
		this.oInvoice = oInvoice;
	}


	public void setoOrgan(String oOrgan) {
		this.oOrgan = oOrgan;
	}



	public void setoTel0(String oTel0) {
		this.oTel0 = oTel0;
	}

	public void setoTel1(String oTel1) {
		this.oTel1 = oTel1;
	}

	public void setoTrade(int oTrade) {
		this.oTrade = oTrade;
	}

	public void setuEmail(String uEmail) {
		this.uEmail = uEmail;
	}

	public void setuName(String uName) {
		this.uName = uName;
	}

	/**
	 * The value is kept as plain text in memory until it is replaced.
	 */
	public void setuPwd(String uPwd) {
		this.uPwd = uPwd;
	}

	public void setuTel0(String uTel0) {
		this.uTel0 = uTel0;
	}

	public void setuTel1(String uTel1) {
		this.uTel1 = uTel1;
	}

	public void setuTel2(String uTel2) {
		this.uTel2 = uTel2;
	}

	public void setuUid(String uUid) {
		this.uUid = uUid;
	}
}
