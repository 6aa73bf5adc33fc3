/*
 * Response holding a list of chat log entries from the eChatLogs key and a total from TotalCnt.
 * The talent, employee, recruit and chat fields have no annotations; callers fill them through
 * setters or by calling setupFormChatLogData after parsing, which copies them from the first list
 * entry. empRole is never taken from the list and keeps whatever a setter stored.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatLogOutput extends BaseOutput implements Serializable {

    @SerializedName("eChatLogs")
    private ArrayList<ChatLogData> chatLogList;
    @SerializedName("TotalCnt")
    private int chatTotal;

    private int talentNo;
    private String talentName;
    private String talentImageUrl;
    private String talentGuid;
    private String snapShotGuid;
    private int recruitNo;
    private int empNo;
    private String empName;
    private int empRole;
    /**
     * Boxed Booleans with defaults true and false; the getters unbox them to boolean.
     */
    private Boolean enabledNextClick = true;
    private Boolean canChat = false;

    public boolean getCanChat() { return canChat; }

    public ArrayList<ChatLogData> getChatLogList() { return chatLogList; }

    public String getEmpName() { return empName; }

    public int getEmpNo() { return empNo; }

    public int getEmpRole() { return empRole; }

    public boolean getEnabledNextClick() {
        return enabledNextClick;
    }

    public int getRecruitNo() {
        return recruitNo;
    }

    public String getSnapShotGuid() { return snapShotGuid; }

    public String getTalentGuid() { return talentGuid; }

    public String getTalentImageUrl() { return talentImageUrl; }

    public String getTalentName() { return talentName; }

    public int getTalentNo() { return talentNo; }

    public void setCanChat(boolean canChatFlag) { canChat = canChatFlag; }

    public void setChatLogList(ArrayList<ChatLogData> chatLogData) {
        chatLogList = chatLogData;
    }

    public void setEmpName(String name) { empName = name; }

    public void setEmpNo(int no) { empNo = no; }

    public void setEmpRole(int role) { empRole = role; }

    public void setEnabledNextClick(boolean enabled) {
        enabledNextClick = enabled;
    }

    public void setRecruitNo(int recruitNo) {
        this.recruitNo = recruitNo;
    }

    public void setSnapShotGuid(String guid) { snapShotGuid = guid; }

    public void setTalentGuid(String guid)
    {
        talentGuid = guid;
    }


    public void setTalentImageUrl(String imageurl)
    {
        talentImageUrl = imageurl;
    }

    public void setTalentName(String name) {
        talentName = name;
    }

    public void setTalentNo(int no) { talentNo = no; }

    /**
     * Copies identity and permission fields from the first chat entry into this object. With a
     * null or empty list it returns without changing anything, so earlier values and defaults
     * stay. Fields from later entries are not read. enabledNextClick is reset to true on each
     * successful copy.
     */
    public void setupFormChatLogData() {
        if (chatLogList != null && !chatLogList.isEmpty()) {
            ChatLogData chatLog = chatLogList.get(0);
            talentNo = chatLog.getTalentNo();
            talentName = chatLog.getTalentName();
            talentImageUrl = chatLog.getTalentImageUrl();
            talentGuid = chatLog.getTalentGiud();
            snapShotGuid = chatLog.getSnapShotGuid();
            recruitNo = chatLog.getRecruitNo();
            empNo = chatLog.getEmpNo();
            empName = chatLog.getEmpName();
            enabledNextClick = true;
            // Only a CanChat value of exactly 1 gives true; 0, 2 or any other value gives false.
            canChat = chatLog.getCanChatInt() == 1 ? true : false;
        }
    }

}
