/*
 * Single-method callback that reports a position plus two int values, options and otherAnswer.
 */
package dorvovia.app1111.InterViewCallback;

public interface StarCallback {
    void AnswerCallback(int position, int options, int otherAnswer);

}
