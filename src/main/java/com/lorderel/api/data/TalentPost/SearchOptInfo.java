/*
 * Mutable paged request for one sNo under a tRole. All four int fields start at 0 and change only
 * through their setters, which do not check ranges.
 */
package com.lorderel.api.data.TalentPost;

public class SearchOptInfo {
    private  int   Page;
    private  int  PageSize;
    private  int  sNo;
    private  int  tRole;

	public int getPage() {
		return Page;
	}

    public int getPageSize() {
		return PageSize;
	}

	public int getsNo() {
		return sNo;
	}

	public int gettRole() {
		return tRole;
	}

	public void setPage(int page) {
		Page = page;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public void setsNo(int sNo) {
		this.sNo = sNo;
	}

	public void settRole(int tRole) {
		this.tRole = tRole;
	}
 



}
