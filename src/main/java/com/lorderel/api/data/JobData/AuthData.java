/*
 * Holds an authorization response: a status code, a message and a payload of two token strings,
 * all starting with non-null defaults.
 */
package com.lorderel.api.data.JobData;

public class AuthData {

    /**
     * Starts at 0, which is outside the listed codes, so a 0 means no status was set.
     */
    private int statu = 0;  // 200 表示成功，400 錯誤，401 未登入
    private String msg = "";
    private Playload payload = new Playload();

    public String getMsg() {
        return msg;
    }

    public Playload getPayload() {
        return payload;
    }

    public int getStatu() {
        return statu;
    }

    public class Playload {
        private String ichinokata = ""; //authorization
        private String ninokata = "";   //refresh token

        public String getIchinokata() {
            return ichinokata;
        }

        public String getNinokata() {
            return ninokata;
        }
    }
}
