/*
 * Hands a phone number or a mail address back to its listener.
 */
package dorvovia.app1111.view.MyInterview;

public interface InterviewBottomSheetCallback {

    void OnPhoneCallBack(String phone);
    void OnMailCallBack(String mail);
}
