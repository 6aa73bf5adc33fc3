/*
 * Delivers a SearchData object to the implementer through onFilterSearch.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SearchData;

public interface FilterSearchListener {

    public void onFilterSearch(SearchData searchData);
}
