/*
 * Map filter callbacks: one gets a resume string, the other a position.
 */
package dorvovia.app1111.InterViewCallback;

public interface MapFilterResumeCallBack {
    public void OnFilterResumeCallBack(String resume);

    public void OnFilterResumeEditCallBack(int position);
}
