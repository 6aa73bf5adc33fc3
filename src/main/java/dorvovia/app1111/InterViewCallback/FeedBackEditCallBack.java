/*
 * Hands the entered feedback content string back to the implementer.
 */
package dorvovia.app1111.InterViewCallback;

public interface FeedBackEditCallBack {
    public void onFeedBackDataCallBack(String content);
}
