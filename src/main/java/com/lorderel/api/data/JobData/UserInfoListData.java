/*
 * List of resume sections together with a response code and a message; each entry gives a section
 * title, an id, a completion flag and an int completion value.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoListData implements Serializable {
    /**
     * message is typed Object, so it may hold a non-string value once filled; it starts as "" and
     * code starts at 0.
     */
    private Object message = "";
    private int code = 0;

    /**
     * List in this file means the nested UserInfoListData.List, which shadows java.util.List, so
     * ArrayList<List> holds section entries.
     */
    public ArrayList<List> getList() {
        return list;
    }

    private ArrayList<List> list;


    public Object getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }






    // 個人履歷ITEM

    public static class List implements Serializable {

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public boolean isIs_complete() {
            return is_complete;
        }

        public int getComplete() {
            return complete;
        }

        private String title;
        private String id;
        private boolean is_complete;
        private int complete;

    }
}
