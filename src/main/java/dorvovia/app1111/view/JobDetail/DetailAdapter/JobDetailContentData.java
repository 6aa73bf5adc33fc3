/*
 * Holds the data for one entry of a job detail content list, with no logic beyond getters and
 * setters. Boolean flags mark which kind of entry it is, strings carry its text, tips and links,
 * and lists carry company ads, info, places, products, services, benefits and features. Most tip
 * and link strings start as "", so their getters return empty text until set. type, title,
 * content, content2 and every list start as null. alertPhoneList nests further instances of this
 * same class.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import com.lorderel.api.data.JobData.CompanyDetail;
import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;
import com.lorderel.newapi.model.company.Company;

import java.util.ArrayList;
import java.util.List;

public class JobDetailContentData {
	/**
	 * These flags all start false; an entry can have several set at once, since nothing here makes
	 * them exclusive.
	 */
	private boolean isContent = false;
	private boolean isWorkContent = false;
	private boolean isIcon = false;
	private boolean isBenefit=false;
	private boolean isOnlyContent=false;

	public boolean isOnlyContent() {
		return isOnlyContent;
	}


	/**
	 * Only stores the flag; nothing in this class reads it besides isOnlyContent.
	 */
	public void setOnlyContent(boolean isOnlyContent) {
		this.isOnlyContent = isOnlyContent;
	}


	/**
	 * Coordinates kept as strings, empty until set.
	 */
	private String xPoint = "";
	private String yPoint = "";
	/**
	 * type, title and the two content strings have no initial value and stay null until their
	 * setters run.
	 */
	private String type;
	private String title;
	private String content;
	private String content2;

	public List<String> getFeatureList() {
		return featureList;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list are visible through
	 * getFeatureList.
	 */
	public void setFeatureList(List<String> featureList) {
		this.featureList = featureList;
	}

	private List<String> featureList;
	public List<Company.Benefit> getCompanyBenefitList() {
		return companyBenefitList;
	}

	public void setCompanyBenefitList(List<Company.Benefit> companyBenefitList) {
		this.companyBenefitList = companyBenefitList;
	}

	/**
	 * Company.Benefit items from the newer company model, kept apart from the plain-text
	 * benefitList.
	 */
	private List<Company.Benefit> companyBenefitList;
	/**
	 * Both counts default to 0 until set.
	 */
	private int discussCount;
	private int PositionCount;
	/**
	 * Nested entries of this same type, null until setAlertPhoneList is called.
	 */
	private ArrayList<JobDetailContentData> alertPhoneList;
	private ArrayList<CompanyDetail.AD> adArrayList;
	private ArrayList<CompanyDetail.Info> infoArrayList;
	private ArrayList<CompanyDetail.Place> placeArrayList;
	private ArrayList<CompanyDetail.Product> productArrayList;
	private ArrayList<CompanyDetail.Service> serviceArrayList;
	private DialectInfo dialectInfo;
	private LanguageInfo languageInfo;
	/**
	 * Benefit names as plain strings, null until set.
	 */
	private List<String> benefitList;
	/**
	 * These free-text fields start as "" rather than null.
	 */
	private String otherBenefit = "";
	private String otherFeature = "";
	private String salaryTip = "";
	private String salaryUrlStr = "";

	public String getSalaryTip() {
		return salaryTip;
	}

	public void setSalaryTip(String salaryTip) {
		this.salaryTip = salaryTip;
	}

	public String getSalaryUrlStr() {
		return salaryUrlStr;
	}

	public void setSalaryUrlStr(String salaryUrlStr) {
		this.salaryUrlStr = salaryUrlStr;
	}

	public String getSpecialTipText() {
		return specialTipText;
	}

	public void setSpecialTipText(String specialTipText) {
		this.specialTipText = specialTipText;
	}

	public String getSpecialTipLinkText() {
		return specialTipLinkText;
	}

	public void setSpecialTipLinkText(String specialTipLinkText) {
		this.specialTipLinkText = specialTipLinkText;
	}

	public String getSpecialTipLinkUrl() {
		return specialTipLinkUrl;
	}

	public void setSpecialTipLinkUrl(String specialTipLinkUrl) {
		this.specialTipLinkUrl = specialTipLinkUrl;
	}

	/**
	 * Text, label and URL for a special tip, each empty until set.
	 */
	private String specialTipText = "";
	private String specialTipLinkText = "";
	private String specialTipLinkUrl = "";
	/**
	 * Empty until setBenefitTip is called.
	 */
	private String benefitTip = "";

	public String getBenefitTip() {
		return benefitTip;
	}

	public void setBenefitTip(String benefitTip) {
		this.benefitTip = benefitTip;
	}

	public String getOtherBenefit() {
		return otherBenefit;
	}

	public void setOtherBenefit(String otherBenefit) {
		this.otherBenefit = otherBenefit;
	}

	public String getOtherFeature() {
		return otherFeature;
	}

	public void setOtherFeature(String otherFeature) {
		this.otherFeature = otherFeature;
	}

	public boolean isContent() {
		return isContent;
	}
	public int getDiscussCount() {
		return discussCount;
	}
	public void setDiscussCount(int discussCount) {
		this.discussCount = discussCount;
	}
	/**
	 * Setter for isContent; it is named setContentType, while setContent stores the content text.
	 */
	public void setContentType(boolean isContent) {
		this.isContent = isContent;
	}
	public boolean isWorkContent() {
		return isWorkContent;
	}
	public void setWorkContent(boolean isWorkContent) {
		this.isWorkContent = isWorkContent;
	}
	public boolean isIcon() {
		return isIcon;
	}
	public void setIcon(boolean isIcon) {
		this.isIcon = isIcon;
	}
	public boolean isBenefit() {
		return isBenefit;
	}
	public void setBenefit(boolean isBenefit) {
		this.isBenefit = isBenefit;
	}
	public String getxPoint() {
		return xPoint;
	}
	public void setxPoint(String xPoint) {
		this.xPoint = xPoint;
	}
	public String getyPoint() {
		return yPoint;
	}
	public void setyPoint(String yPoint) {
		this.yPoint = yPoint;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public String getContent2() {
		return content2;
	}
	public void setContent2(String content2) {
		this.content2 = content2;
	}
	public int getPositionCount() {
		return PositionCount;
	}
	/**
	 * Writes the capitalised PositionCount field.
	 */
	public void setPositionCount(int positionCount) {
		PositionCount = positionCount;
	}
	public ArrayList<JobDetailContentData> getAlertPhoneList() {
		return alertPhoneList;
	}
	/**
	 * Stores the reference as given; no copy is made.
	 */
	public void setAlertPhoneList(ArrayList<JobDetailContentData> alertPhoneList) {
		this.alertPhoneList = alertPhoneList;
	}
	public ArrayList<CompanyDetail.AD> getAdArrayList() {
		return adArrayList;
	}
	public void setAdArrayList(ArrayList<CompanyDetail.AD> adArrayList) {
		this.adArrayList = adArrayList;
	}
	public ArrayList<CompanyDetail.Info> getInfoArrayList() {
		return infoArrayList;
	}
	public void setInfoArrayList(ArrayList<CompanyDetail.Info> infoArrayList) {
		this.infoArrayList = infoArrayList;
	}
	public ArrayList<CompanyDetail.Place> getPlaceArrayList() {
		return placeArrayList;
	}
	public void setPlaceArrayList(ArrayList<CompanyDetail.Place> placeArrayList) {
		this.placeArrayList = placeArrayList;
	}
	public ArrayList<CompanyDetail.Product> getProductArrayList() {
		return productArrayList;
	}
	public void setProductArrayList(ArrayList<CompanyDetail.Product> productArrayList) {
		this.productArrayList = productArrayList;
	}
	public ArrayList<CompanyDetail.Service> getServiceArrayList() {
		return serviceArrayList;
	}
	public void setServiceArrayList(ArrayList<CompanyDetail.Service> serviceArrayList) {
		this.serviceArrayList = serviceArrayList;
	}
	public DialectInfo getDialectInfo() {
		return dialectInfo;
	}
	public void setDialectInfo(DialectInfo dialectInfo) {
		this.dialectInfo = dialectInfo;
	}

	public LanguageInfo getLanguageInfo() {
		return languageInfo;
	}

	public void setLanguageInfo(LanguageInfo languageInfo) {
		this.languageInfo = languageInfo;
	}

	public List<String> getBenefitList() {
		return benefitList;
	}

	public void setBenefitList(List<String> benefitList) {
		this.benefitList = benefitList;
	}
}
