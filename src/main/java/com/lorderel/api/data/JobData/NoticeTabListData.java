/*
 * Gson-mapped container, over ExtensionData, for six lists: subscriptions, deliveries, mails,
 * cancelled deliveries, viewed entries and declarations, each bound to its own JSON key. Getters
 * return the stored lists directly. Only the deliver, cancelled-deliver and mail lists have
 * setters, so only those three can be swapped after parsing.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeTabListData extends ExtensionData implements Serializable{

    /**
     * The key "SubscribedList" differs from the field name SubscribeList; the annotation decides
     * which key fills this field.
     */
    @SerializedName("SubscribedList")
    private ArrayList<SubscribeData> SubscribeList;

    @SerializedName("DeliverList")
    private ArrayList<DeliverData> deliverList;

    @SerializedName("MailList")
    private ArrayList<CompanyMailData> mailList;

    @SerializedName("DeliverCancelList")
    private ArrayList<DeliverCancelData> deliverCancelData;

    /**
     * The "ViewedList" key fills a list of CollectCompanyData, which is read back through
     * getCollectCompanyData.
     */
    @SerializedName("ViewedList")
    private ArrayList<CollectCompanyData> collectCompanyData;

    @SerializedName("DeclareList")
    private ArrayList<SystemActData> declareList;


    /**
     * It has neither an annotation nor a setter, and nothing in this class assigns it, so it reads
     * false unless deserialization sets it.
     */
    private boolean deliverListFilterStatus = false;


    public ArrayList<CollectCompanyData> getCollectCompanyData() {
        return this.collectCompanyData;
    }

    public ArrayList<SystemActData> getDeclareList() {
        return this.declareList;
    }

    public ArrayList<DeliverCancelData> getDeliverCancelData() {
        return this.deliverCancelData;
    }

    public ArrayList<DeliverData> getDeliverList() {
        return this.deliverList;
    }

    public ArrayList<CompanyMailData> getMailList() {
        return this.mailList;
    }

    public ArrayList<SubscribeData> getSubscribeList() {
        return this.SubscribeList;
    }

    public boolean isDeliverListFilterStatus() {
        return deliverListFilterStatus;
    }

    public void setDeliverCancelData(ArrayList<DeliverCancelData> deliverCancelData) {
        this.deliverCancelData = deliverCancelData;
    }

    public void setDeliverList(ArrayList<DeliverData> deliverList) {
        this.deliverList = deliverList;
    }

    public void setMailList(ArrayList<CompanyMailData> mailList) {
        this.mailList = mailList;
    }
}
