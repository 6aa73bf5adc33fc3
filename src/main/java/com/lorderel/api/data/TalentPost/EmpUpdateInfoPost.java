/*
 * Request body that wraps an EmpUpdateData list, which the constructor stores by reference and no
 * getter exposes.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.EmpUpdateData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 設定是否願意接受小幫手協助新增異動 Post
 */
public class EmpUpdateInfoPost implements Serializable {

    public EmpUpdateInfoPost(ArrayList<EmpUpdateData> EmpUpdateInfo){
        this.EmpUpdateInfo = EmpUpdateInfo;
    }

    private ArrayList<EmpUpdateData> EmpUpdateInfo;
}
