/*
 * Holds a code, a message of any type, an ex_talentNo string and a TokenData.Token, all exposed
 * through getters only.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class RefreshTokenData implements Serializable {

    private int code;
    /**
     * message is typed Object, so callers must check its runtime type before casting it.
     */
    private Object message;
    private String ex_talentNo;
    private TokenData.Token token;


    public int getCode() {
        return code;
    }

    public String getEx_talentNo() {
        return ex_talentNo;
    }

    public Object getMessage() {
        return message;
    }

    public TokenData.Token getToken() {
        return token;
    }
}
