/*
 * Serializable pair of a DeviceID string and an autoNoVerify int, set only in the constructor and
 * never read back through a getter.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SaveVerifyPost implements Serializable {
    private String DeviceID;
    private int autoNoVerify;

    public SaveVerifyPost(String deviceID, int autoNoVerify){
    	DeviceID=deviceID;
    	this.autoNoVerify=autoNoVerify;
    }
}
