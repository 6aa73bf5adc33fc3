/*
 * Maps the JSON keys guidno, message, status and transaction onto fields of the same names through
 * Gson. All four are read-only from outside, and the strings stay null when their key is absent.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterData implements Serializable{
        @SerializedName("guidno")
        private String guidno;
        @SerializedName("message")
        private String message;
        /**
         * status is a primitive boolean, so a missing key leaves it false and isStatus then
         * reports false.
         */
        @SerializedName("status")
        private boolean status;
        @SerializedName("transaction")
        private String transaction;

        public String getGuidno() {
                return guidno;
        }

        public String getMessage() {
                return message;
        }

        public String getTransaction() {
                return transaction;
        }

        public boolean isStatus() {
                return status;
        }
}
