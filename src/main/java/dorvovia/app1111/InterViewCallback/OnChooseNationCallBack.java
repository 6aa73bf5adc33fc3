/*
 * Passes the chosen nation to the implementer as a BaseOptionType.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseOptionType;

public interface OnChooseNationCallBack {
    public void countryChooseCallBack(BaseOptionType nation);
}
