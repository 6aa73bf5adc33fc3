/*
 * Groups two nested bean types and has no fields of its own, so lists of Fixed and Custom entries
 * are held by the code that uses them.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * The trades a user can block: the fixed list (Fixed, with its checked status) and the trades the
 * user added (Custom).
 */
public class TradeListData implements Serializable {

    public static class Fixed implements Serializable {
        /**
         * An int, so an entry whose number was never set reads 0.
         */
        private int no;
        private String title;
        /**
         * A primitive, so a new entry reads as unchecked (false) until setStatus is called.
         */
        private boolean status;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Returns the same field as isStatus, so code that looks up either accessor name finds the
         * same value.
         */
        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Unlike Fixed, it has no checked flag, and it names its text field name rather than title.
     */
    public static class Custom implements Serializable {
        private int no;
        private String name;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
