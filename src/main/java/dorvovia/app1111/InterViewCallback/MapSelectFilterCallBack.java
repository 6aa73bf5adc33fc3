/*
 * Map search callbacks. The keyword call passes boxed Double coordinates, which, unlike primitive
 * doubles, may be null, along with the keyword.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SearchData;

public interface MapSelectFilterCallBack {
    public void OnFilterCallBack(SearchData searchData);//篩選CallBack
    public void OnKeyWordCallBack(Double Latitude, Double Longitude,String key);//關鍵字CallBack
    public void onSearchBarCallback(String Resume);//地圖搜尋Sear Bar
    public void OnResumeSelect(String resume_id);//地圖履歷選擇

}
