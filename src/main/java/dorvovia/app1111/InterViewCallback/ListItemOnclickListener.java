/*
 * Passes the current ArrayList of BaseOptionType items on a list item click.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseOptionType;

import java.util.ArrayList;

public interface ListItemOnclickListener {
    void listItemOnclickListener(ArrayList<BaseOptionType> current);
}
