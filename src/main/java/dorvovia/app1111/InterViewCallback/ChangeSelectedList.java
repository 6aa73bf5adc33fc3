/*
 * Passes a new ArrayList of BaseOptionType selections to the implementer.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseOptionType;

import java.util.ArrayList;

public interface ChangeSelectedList {
    public void changeSelectedList(ArrayList<BaseOptionType> data);
}
