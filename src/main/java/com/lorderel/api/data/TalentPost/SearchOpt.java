/*
 * Package-private, read-only holder of sNo, title and tRole, with no constructor body or setters;
 * SearchOptOutput keeps a list of these.
 */
package com.lorderel.api.data.TalentPost;

 class SearchOpt {

    private int sNo;
    private String title;
    private int tRole;
    
	public String getTitle() {
		return title;
	}

	public int getsNo() {
		return sNo;
	}
	
	public int gettRole() {
		return tRole;
	}

}
