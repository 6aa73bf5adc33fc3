/*
 * Subclass that adds no fields. createRecordPost builds a new instance from any SearchDetailPost
 * by passing its seven getter values to the constructor in signature order.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SearchDetailPost2 extends SearchDetailPost implements Serializable{
	public SearchDetailPost2(int tNo, int rNo, int eNo, int tRole,
			String tGid, String snapShot, String eName) {
		super(tNo, rNo, eNo, tRole, tGid, snapShot, eName);
	}
	/**
	 * The copy holds the same String references; after that, each object's eName can be changed
	 * separately through seteName.
	 */
	public static SearchDetailPost2 createRecordPost(SearchDetailPost detailPost){
        return new SearchDetailPost2(detailPost.getTNo(),detailPost.getRNo(),detailPost.getENo(),detailPost.getRole(),detailPost.getGuid(),detailPost.getSnapShotGuid(),detailPost.getEName());
	}

	
	
}
