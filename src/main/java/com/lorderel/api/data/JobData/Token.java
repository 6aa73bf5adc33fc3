/*
 * Holds a login token in two layers: an outer int status and a nested Result with the access and
 * refresh tokens, their type and lifetime, each kept in plain getter and setter beans.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * The login token as the user data keeps it (UserData.tokenJson): status 1 when it is valid, and the
 * token itself in result.
 */
public class Token implements Serializable {
    /**
     * A primitive, so it reads 0 rather than null when never set, and 0 is not the valid value 1.
     */
    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Implements Serializable itself because Java serialization of a Token also writes this nested
     * object, and would fail with NotSerializableException otherwise.
     */
    public static class Result implements Serializable {
        private String access_token;
        private String refresh_token;
        private String token_type;
        /**
         * Seconds the access token stays valid.
         */
        private Long expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        /**
         * A boxed Long, so this returns null when no lifetime was set, and unboxing it without a
         * check throws.
         */
        public Long getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(Long expires_in) {
            this.expires_in = expires_in;
        }
    }
}
