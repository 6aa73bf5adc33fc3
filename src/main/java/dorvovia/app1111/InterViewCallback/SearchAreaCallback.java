/*
 * Callback interface with two methods, each handed an ArrayList of BaseOptionType options by its
 * caller.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseOptionType;

import java.util.ArrayList;

public interface SearchAreaCallback {
    void searchOverseasAreaCallback(ArrayList<BaseOptionType> simpleName2);

    void searchTaiwanAreaCallback(ArrayList<BaseOptionType> simpleName1);

}
