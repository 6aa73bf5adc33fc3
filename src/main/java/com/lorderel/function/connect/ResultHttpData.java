package com.lorderel.function.connect;

import java.io.Serializable;

/**
 * The result of one API call: the HTTP code (or -1 timeout, 0 failure, -3 no data), the response text,
 * the parsed model in rtnData, the request's tag (its action code) and the call's timing for the logs.
 */
public class ResultHttpData implements Serializable {
    private int rtnCode;
    private Object rtnData;
    private String rtnDataString;
    private int tag;
    private int type;
    private int action;
    private String actionName;
    private long respTime;
    private ApiNetworkInfoData apiInfo;
    private String errPage;

    public ResultHttpData() {
    }

    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public Object getRtnData() {
        return rtnData;
    }

    public void setRtnData(Object rtnData) {
        this.rtnData = rtnData;
    }

    public String getRtnDataString() {
        return rtnDataString;
    }

    public void setRtnDataString(String rtnDataString) {
        this.rtnDataString = rtnDataString;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public long getRespTime() {
        return respTime;
    }

    public void setRespTime(long respTime) {
        this.respTime = respTime;
    }

    public ApiNetworkInfoData getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(ApiNetworkInfoData apiInfo) {
        this.apiInfo = apiInfo;
    }

    public String getErrPage() {
        return errPage;
    }

    public void setErrPage(String errPage) {
        this.errPage = errPage;
    }

    /**
     * Whether the call succeeded, i.e. the server answered 200.
     */
    public boolean isApiRtnStateSuccessFail() {
        return rtnCode == 200;
    }
}
