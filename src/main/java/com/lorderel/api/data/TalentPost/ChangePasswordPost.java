/*
 * Builds the password request, with two factories that encode the uNo conventions given in the
 * class comment.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 帳號相關 密送
 * 修改密碼密送
 * <p>
 * 1. 修改自己帳號密碼 uNo 傳 -1
 * <p>
 * 2. 檢查帳號狀態 uNo 傳 0 , 設定OldPW NewPW 為空字串
 */
public class ChangePasswordPost implements Serializable {

    /**
     * Serialised as "uNo". The constructor accepts any number, so values other than -1 and 0 pass
     * through unchanged.
     */
    @SerializedName("uNo")
    private int accountNo;
    @SerializedName("OldPW")
    private String oldPassword;
    @SerializedName("NewPW")
    private String newPassword;

    public ChangePasswordPost(int accountNo, String oldPassword, String newPassword) {
        this.accountNo = accountNo;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    /**
     * Example: changeMyselfPost("a", "b") yields uNo -1, OldPW "a" and NewPW "b".
     */
    public static ChangePasswordPost changeMyselfPost(String oldPassword, String newPassword) {
        return new ChangePasswordPost(-1, oldPassword, newPassword);
    }

    /**
     * Yields uNo 0 with empty OldPW and NewPW, the form the class comment gives for checking
     * account status.
     */
    public static ChangePasswordPost checkAccountAuthorityPost() {
        return new ChangePasswordPost(0, "", "");
    }
}
