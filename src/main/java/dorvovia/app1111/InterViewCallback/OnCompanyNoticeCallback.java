/*
 * A company notice click passes CompanyNoticeData; the star update passes a type flag, a message
 * ID type, a read flag and a star flag.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.CompanyNoticeData;

public interface OnCompanyNoticeCallback {
    void OnCompanyNoticeClick(CompanyNoticeData companyNoticeData);
    void OnMailStarUpdate(int serviceTypeFlag, String messageIdType, String ReadFlag, boolean StarFlag);
}
