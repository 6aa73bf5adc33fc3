/*
 * The edit callback gets an EducationInfo with an int; the delete callback gets the EducationInfo
 * alone.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.EducationInfo;

public  interface EducationListener {

    public void EducationListener(EducationInfo educationInfo, int i);

    public void EducationDeleteListener(EducationInfo educationInfo);//教育程度刪除

}
