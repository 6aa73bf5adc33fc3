/*
 * Response holding a list of NewsData entries; the list is returned by reference.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

import java.util.ArrayList;

public class AnnouncementOutput extends BaseOutput {
    private ArrayList<NewsData> NewsDatas;

	public ArrayList<NewsData> getNewsDatas() {
		return NewsDatas;
	}
}
