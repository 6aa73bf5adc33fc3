/*
 * Callback taking a boolean isPoint flag and an int setPoint value.
 */
package dorvovia.app1111.InterViewCallback;

public interface KeywordSearchCallback {
    public void callBack(boolean isPoint, int setPoint);
}
