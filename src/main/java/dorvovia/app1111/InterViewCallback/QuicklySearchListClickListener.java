/*
 * Quick search click callbacks: area and plain item clicks pass BaseOptionType lists, and menu
 * clicks pass BaseMenuType lists.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;

import java.util.ArrayList;

public interface QuicklySearchListClickListener {
    public void ItemAreaOnClickListener(ArrayList<BaseOptionType> item);
    public void ItemOnClickListener(ArrayList<BaseOptionType> item);
    public void ItemMenuOnClickListener(ArrayList<BaseMenuType> item);

}
