/*
 * Copies the ids from three lists of entries into three sets of id strings. setup must run after
 * the lists are filled, because it reads them only when called. clear empties only the sets and
 * leaves the lists as they are. The getters hand out the live sets and lists, not copies.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public class CropAndJobStatusData extends ExtensionData implements Serializable {

	private ArrayList<Type> CompanyCollectionList;
	private ArrayList<Type> JobCollectionList;
	private ArrayList<Type> JobDeliverList;

	private HashSet<String> companyCollectHashSet = new HashSet<>();
	private HashSet<String> jobCollectHashSet = new HashSet<>();
	private HashSet<String> jobDeliverHashSet = new HashSet<>();

	public void clear(){
		companyCollectHashSet.clear();
		jobCollectHashSet.clear();
		jobDeliverHashSet.clear();
	}

	public HashSet<String> getCompanyCollectHashSet() {
		return companyCollectHashSet;
	}

	public ArrayList<Type> getCompanyCollectionList() {
		return CompanyCollectionList;
	}

	public HashSet<String> getJobCollectHashSet() {
		return jobCollectHashSet;
	}

	public ArrayList<Type> getJobCollectionList() {
		return JobCollectionList;
	}

	public HashSet<String> getJobDeliverHashSet() {
		return jobDeliverHashSet;
	}

	public ArrayList<Type> getJobDeliverList() {
		return JobDeliverList;
	}

	/**
	 * A null list is skipped, and an id of 42 becomes the string "42". Calling setup again adds
	 * nothing new because a set drops duplicates, but an id taken out of a list stays in its set
	 * until clear runs.
	 */
	public void setup(){
		if(CompanyCollectionList!=null) {
			for (Type data : CompanyCollectionList) {
				companyCollectHashSet.add(String.valueOf(data.getId()));
			}
		}

		if(JobCollectionList!=null) {
			for (Type data : JobCollectionList) {
				jobCollectHashSet.add(String.valueOf(data.getId()));
			}
		}

		if(JobDeliverList!=null) {
			for (Type data : JobDeliverList) {
				jobDeliverHashSet.add(String.valueOf(data.getId()));
			}
		}
	}
	public class Type implements Serializable {

		private int id;

		public int getId() {
			return id;
		}
	}
}
