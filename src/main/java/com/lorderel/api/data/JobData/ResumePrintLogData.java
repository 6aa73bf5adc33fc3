/*
 * Models a paged print-log response. data holds page blocks, each with page and record totals and
 * a list of rows; each row has a row number, title, serial, date and email. Only getters exist, so
 * values arrive through deserialization.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumePrintLogData extends ResponseInfoData implements Serializable {

	private ArrayList<Data> data;

	public ArrayList<Data> getData() {
		return data;
	}

	public static class Data implements Serializable{
		private int totalpage;
		private int totalrecord;
		private ArrayList<DataList> data_list;

		public ArrayList<DataList> getData_list() {
			return data_list;
		}

		public int getTotalpage() {
			return totalpage;
		}

		public int getTotalrecord() {
			return totalrecord;
		}

	}

	public static class DataList implements Serializable {
		/**
		 * Row fields start as 0 and empty strings, so a row not filled from input reads as blanks
		 * instead of null.
		 */
		private int rowNum = 0;
		private String title = "";
		private String sn = "";
		private String date = "";
		private String email = "";

		public String getDate() {
			return date;
		}

		public String getEmail() {
			return email;
		}

		public int getRowNum() {
			return rowNum;
		}

		public String getSn() {
			return sn;
		}

		public String getTitle() {
			return title;
		}

	}
}
