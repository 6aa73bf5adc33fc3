/*
 * Notice callbacks: one takes a SystemActData, one takes a list of DeclarationData.action items
 * with an open-type string, and one receives a string list on read.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.DeclarationData;
import com.lorderel.api.data.JobData.SystemActData;

import java.util.ArrayList;

public interface NoticeActionCallBack {
    public void onActionDeclartCallBack(SystemActData systemActData);
    public void onActionCallBack(ArrayList<DeclarationData.action> item, String isOpenType);
    public void onActionReadBack(ArrayList<String> itemList);

}
