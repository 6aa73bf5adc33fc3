/*
 * Single callback handing one ReferenceData to the implementer.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ReferenceData;

public interface ReferenceListListener {
    public void ReferenceListListener(ReferenceData referenceData);//推薦人清單
}
