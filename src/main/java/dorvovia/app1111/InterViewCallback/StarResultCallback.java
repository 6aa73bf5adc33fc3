/*
 * Callback with one method that takes an int position and another that takes a SearchData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SearchData;

public interface StarResultCallback {
    void ResultCallback(int pos);

    void ChipCallback(SearchData data);
}
