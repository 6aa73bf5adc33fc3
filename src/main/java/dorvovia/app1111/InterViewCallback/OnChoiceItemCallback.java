/*
 * Choice callbacks: jobs pass a string ID, while companies pass a whole FamousCompanyData object.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.FamousCompanyData;

public interface OnChoiceItemCallback {

    public void onChoiceJobItemCallback(String ID);
    public void onChoiceCompanyItemCallback(FamousCompanyData ID);

}
