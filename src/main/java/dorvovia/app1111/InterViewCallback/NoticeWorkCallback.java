/*
 * Single no-argument callback named NoticeWorkRead.
 */
package dorvovia.app1111.InterViewCallback;

public interface NoticeWorkCallback {
    void NoticeWorkRead();
}
