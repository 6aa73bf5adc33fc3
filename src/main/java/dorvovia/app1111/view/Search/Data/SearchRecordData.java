/*
 * Pairs a SearchData with the time it was recorded. It is Serializable so records can be stored or
 * passed as a whole.
 */
package dorvovia.app1111.view.Search.Data;

import com.lorderel.api.data.JobData.SearchData;

import java.io.Serializable;

public class SearchRecordData implements Serializable{

    private SearchData searchData;
    private String time;    // 紀錄時間

    public SearchRecordData() {
        searchData = new SearchData();
        time = "";
    }

    /**
     * Replaces a null, such as one left by setSearchData(null), with a new empty SearchData, so
     * callers never get null.
     */
    public SearchData getSearchData() {
        if (searchData == null)
            searchData = new SearchData();

        return searchData;
    }

    public String getTime() {
        return time;
    }

    public void setSearchData(SearchData searchData) {
        this.searchData = searchData;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
