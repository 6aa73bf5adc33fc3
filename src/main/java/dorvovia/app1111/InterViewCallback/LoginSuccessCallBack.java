/*
 * Login outcome: success passes UserData, and failure passes nothing.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.UserData;

public interface LoginSuccessCallBack {

    public void OnLoginSuccess(UserData userData);

    public void OnLoginFail();
}
