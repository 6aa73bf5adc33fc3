/*
 * Serializable holder for a list of Arr items, with getters only. Nothing in this class assigns
 * its fields, so they stay null unless filled from outside.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class SearchItemArray implements Serializable {
	
    private ArrayList<Arr> arr;

	public ArrayList<Arr> getArr() {
		return arr;
	}

	/**
	 * Static nested class, so it can be created without an outer instance. Each one holds six
	 * strings named by single letters, all null until filled.
	 */
	public static class Arr implements Serializable {
		
        private String n;
        private String v;
        private String c;
        private String s;
        private String t;
        private String k;

        public String getC() {
            return c;
        }

        public String getK() {
            return k;
        }

        public String getN() {
            return n;
        }

        public String getS() {
            return s;
        }

        public String getT() {
            return t;
        }

        public String getV() {
            return v;
        }
        
	}
	
}
