/*
 * Interview row actions: company and job pass an identifier, phone passes a number, and mail,
 * connect and more pass the whole InterviewDataNew.
 */
package dorvovia.app1111.view.MyInterview;

import com.lorderel.api.data.JobData.InterviewDataNew;

public interface InterviewCallback {
    void OnCompanyCallBack(String companyID);

    void OnJobCallBack(String jobNo);

    void OnPhoneCallBack(String phone);

    void OnMailCallBack(InterviewDataNew mail);

    void OnConnect(InterviewDataNew data);

    void OnMore(InterviewDataNew data);
}
