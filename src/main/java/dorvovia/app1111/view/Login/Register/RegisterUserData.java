/*
 * Mutable holder for registration input: contact details, name, sex, birth, password, user ID, the
 * chosen nation, a verification type and a bind flag. All fields use plain accessors with no
 * validation.
 */
package dorvovia.app1111.view.Login.Register;

import com.lorderel.api.data.JobPost.BaseOptionType;

import java.io.Serializable;

/**
 * Java serialization also needs BaseOptionType to be serializable; otherwise writing this object
 * fails with NotSerializableException.
 */
public class RegisterUserData implements Serializable {

    private String email;
    private String phone;
    private String name;
    private String rSex;
    private String birth;
    private String strWord;
    private String password;
    private String userID;
    private BaseOptionType nationData;
    /**
     * Starts at 0 until setVerifyType is called.
     */
    private int verifyType;
    /**
     * Starts as false, so a new instance reads as not bound until setBind(true) is called.
     */
    private boolean bind = false;

    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public BaseOptionType getNationData() {
        return nationData;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getStrWord() {
        return strWord;
    }

    public String getUserID() {
        return userID;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public String getrSex() {
        return rSex;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationData(BaseOptionType nationData) {
        this.nationData = nationData;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStrWord(String strWord) {
        this.strWord = strWord;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public void setrSex(String rSex) {
        this.rSex = rSex;
    }
}
