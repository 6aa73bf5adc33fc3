/*
 * Single-method callback that passes an int position together with an ArrayList of BaseOptionType
 * selections.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseOptionType;

import java.util.ArrayList;

public interface SearchCallback {
    void searchPosition(int pos, ArrayList<BaseOptionType> select);
}
