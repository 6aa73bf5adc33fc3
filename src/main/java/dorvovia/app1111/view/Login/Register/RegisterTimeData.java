/*
 * Mutable holder for a phone number, a code and a long time value, with plain accessors and no
 * validation.
 */
package dorvovia.app1111.view.Login.Register;

public class RegisterTimeData {

    private String phoneNum;
    private String code;
    private long time;

    public String getCode() {
        return code;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public long getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
