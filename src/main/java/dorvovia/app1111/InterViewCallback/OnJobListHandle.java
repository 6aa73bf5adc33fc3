/*
 * Job list callbacks pass a position and an untyped Object job, so implementers must cast it.
 * There are also load-more and error-tap callbacks.
 */
package dorvovia.app1111.InterViewCallback;

public interface OnJobListHandle {
    public void onLoadMoreLHandle();
    public void onClickJobItem(int postion, Object jobData);
    public void onClickJobMore(int postion, Object jobData);
    public void onClickCollect(int postion, Object jobData);
    public void onErrorClickHandle();
}
