/*
 * Update and delete callbacks, each passing a ReferenceData and its int position.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ReferenceData;

public interface ReferenceDataListener {

    public void ReferenceDataUpdate(ReferenceData referenceData, int Pos);

    public void ReferenceDataDelete(ReferenceData referenceData, int Pos);

}
