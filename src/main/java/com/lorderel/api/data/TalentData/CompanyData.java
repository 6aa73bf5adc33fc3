/*
 * Adds the company's name, alias, invoice number, address, chairman and four interview-document
 * ints to the base profile fields. cloneData copies every field from another instance into this
 * one, so an edited copy can be kept apart from the source. trade and benefitCode get fresh lists,
 * while oAlias and the strings are shared as references.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyData extends CompanyBaseData implements Serializable {
    private String organName;// 企業名稱
    private String alias;// 企業別名
    private String invoice;// 統一編號
    private String address;// 公司地址
    private String chairman;// 負責人

    private int iExistInterViewDoc;// 是否存在錄用通知單
    private int InterViewDoc;// 接受線上確認
    private int InterViewDocConfirm;// 生成接受確認書
    private int EmpInterViewDocCnt;// 錄用通知單數量


    /**
     * Overwrites this object with the values of cloneData, which must be non-null and have
     * non-null trade and benefitCode lists. trade is copied first, so a null trade list throws
     * before anything changes. A null benefitCode list throws after the fields up to benefit are
     * already overwritten, which leaves a partial copy. For example, with a source trade of [3,
     * 5], this object gets its own list [3, 5]; adding 7 to it leaves the source at [3, 5].
     */
    public void cloneData(CompanyData cloneData) {
        ArrayList<Integer> trade_new = new ArrayList<Integer>();
        trade_new.addAll(cloneData.getTrade());
        setTrade(trade_new);
        setTradeName(cloneData.getTradeName());
        setTradeDes(cloneData.getTradeDes());
        setDateEstablished(cloneData.getDateEstablished());
        setCapital(cloneData.getCapital());
        setStaff(cloneData.getStaff());
        setoTel1(cloneData.getoTel1());
        setoTel2(cloneData.getoTel2());
        setoFax1(cloneData.getoFax1());
        setoFax2(cloneData.getoFax2());
        setGarden(cloneData.getGarden());
        setWeb(cloneData.getWeb());
        setUpload(cloneData.getUpload());
        setHide(cloneData.getHide());
        setBrief(cloneData.getBrief());
        setProducts(cloneData.getProducts());
        setBenefit(cloneData.getBenefit());
        ArrayList<Integer> benefitCode_new = new ArrayList<Integer>();
        benefitCode_new.addAll(cloneData.getBenefitCode());
        setBenefitCode(benefitCode_new);
        // The alias list is not copied, so edits to it through either object show in both.
        setoAlias(cloneData.getoAlias());
        setxPoint(cloneData.getxPoint());
        setyPoint(cloneData.getyPoint());
        // Fields declared in this class are assigned directly; fields from the base class go
        // through their setters above.
        organName = cloneData.getOrganName();
        alias = cloneData.getAlias();
        chairman = cloneData.getChairman();
        invoice = cloneData.getInvoice();
        address = cloneData.getAddress();
        iExistInterViewDoc = cloneData.getiExistInterViewDoc();
        InterViewDoc = cloneData.getInterViewDoc();
        InterViewDocConfirm = cloneData.getInterViewDocConfirm();
        EmpInterViewDocCnt = cloneData.getEmpInterViewDocCnt();
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getChairman() {
        return chairman;
    }

    public int getEmpInterViewDocCnt() {
        return EmpInterViewDocCnt;
    }

    public int getInterViewDoc() {
        return InterViewDoc;
    }

    public int getInterViewDocConfirm() {
        return InterViewDocConfirm;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getOrganName() {
        return organName;
    }

    public int getiExistInterViewDoc() {
        return iExistInterViewDoc;
    }

    public void setEmpInterViewDocCnt(int empInterViewDocCnt) {
        EmpInterViewDocCnt = empInterViewDocCnt;
    }

    public void setInterViewDoc(int interViewDoc) {
        InterViewDoc = interViewDoc;
    }

    public void setInterViewDocConfirm(int interViewDocConfirm) {
        InterViewDocConfirm = interViewDocConfirm;
    }

    public void setiExistInterViewDoc(int iExistInterViewDoc) {
        this.iExistInterViewDoc = iExistInterViewDoc;
    }

}
