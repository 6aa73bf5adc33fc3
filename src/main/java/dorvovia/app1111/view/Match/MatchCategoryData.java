/*
 * Holds one match category for display: a category id, sort value and match count, resume flags
 * and identifiers, and the list of jobs in that category. It has no logic of its own, and each
 * field is read and written only through its getter and setter pair.
 */
package dorvovia.app1111.view.Match;

import com.lorderel.api.data.JobData.JobData;

import java.util.ArrayList;

public class MatchCategoryData {
    /**
     * Starts as an empty list, so getJobArray returns a non-null list until setJobArray is given
     * null. The getter hands out this same list, so a caller's changes to it show up here.
     */
    private ArrayList<JobData> jobArray = new ArrayList<>();
    private String categoryId;
    /**
     * Both counts are 0 until they are set.
     */
    private int matchCount, fieldSort;
    private boolean isResume;
    private String resumeGuid;
    private String newResumeGuid;
    private String matchGuid;
    private String resumeName;

    public String getCategoryId() {
        return categoryId;
    }

    public int getFieldSort() {
        return fieldSort;
    }

    public ArrayList<JobData> getJobArray() {
        return jobArray;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public String getMatchGuid() {
        return matchGuid;
    }

    public String getNewResumeGuid() {
        return newResumeGuid;
    }

    public String getResumeGuid() {
        return resumeGuid;
    }

    public String getResumeName() {
        return resumeName;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }

    public void setJobArray(ArrayList<JobData> jobArray) {
        this.jobArray = jobArray;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }

    public void setNewResumeGuid(String newResumeGuid) {
        this.newResumeGuid = newResumeGuid;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public void setResumeGuid(String resumeGuid) {
        this.resumeGuid = resumeGuid;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }
}
