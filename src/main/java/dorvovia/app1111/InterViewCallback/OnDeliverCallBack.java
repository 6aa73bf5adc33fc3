/*
 * Delivery record callbacks: a reload, a cancel with ApplyRecordData and position, job page and
 * resume calls with the record, and a mail serial string.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ApplyRecordData;

public interface OnDeliverCallBack {

    public void reload();
    public void deliverCancel(ApplyRecordData data, int pos);
    public void deliverCallBackJobPage(ApplyRecordData data);
    public void deliverCallBackResume(ApplyRecordData data);
    public void deliverCallBackMail(String applyMailSno);
}
