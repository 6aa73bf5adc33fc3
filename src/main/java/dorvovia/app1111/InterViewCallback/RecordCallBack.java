/*
 * Search record callbacks for selecting and deleting, each given a MapKeywordItemData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.MapKeywordItemData;

public interface RecordCallBack {
    public void SearchRecordCallback(MapKeywordItemData data);

    public void SearchRecordDeleteCallback(MapKeywordItemData data);
}
