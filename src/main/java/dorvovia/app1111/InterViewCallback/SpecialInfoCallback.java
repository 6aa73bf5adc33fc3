/*
 * Single-method callback that hands one BasicInfoData object to its implementer.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.BasicInfoData;

public interface SpecialInfoCallback {
    void specialCallback(BasicInfoData special);
}
