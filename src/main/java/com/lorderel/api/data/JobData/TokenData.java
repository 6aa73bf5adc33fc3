/*
 * Login token reply holding a nested Token plus a registration flag, a talent number, a message
 * and a code. The Token's fetch time is set by the caller through setGetTokenTime, unlike its
 * other fields, which have getters only.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class TokenData implements Serializable {
    private Token token = new Token();
    private boolean isRegistered;
    private String ex_talentNo;
    /**
     * Typed as Object, so the message may be a string or a nested structure; callers must check
     * its type before casting.
     */
    private Object message;
    private int code;

    public int getCode() {
        return code;
    }

    public String getEx_talentNo() {
        return ex_talentNo;
    }

    public Object getMessage() {
        return message;
    }

    public Token getToken() {
        return token;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public class Token {
        private String access_token = "";
        private String refresh_token = "";
        private String token_type = "";
        /**
         * Boxed Long, so it is null when absent, and unboxing it in arithmetic then throws
         * NullPointerException.
         */
        private Long expires_in;
        private Long getTokenTime;

        public String getAccess_token() {
            return access_token;
        }

        public Long getExpires_in() {
            return expires_in;
        }

        public Long getGetTokenTime() {
            return getTokenTime;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getToken_type() {
            return token_type;
        }

        /**
         * The only setter on Token; getTokenTime stays null until this is called.
         */
        public void setGetTokenTime(Long getTokenTime) {
            this.getTokenTime = getTokenTime;
        }
    }
}
