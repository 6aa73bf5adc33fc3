/*
 * Hands a resume key and a resume title to gotoDetail.
 */
package dorvovia.app1111.InterViewCallback;

public interface ResumeTipListener {
    void gotoDetail(String keyResume, String resumeTitle);
}
