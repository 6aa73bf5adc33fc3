/*
 * Three no-argument hooks, start, stop and animate, all left to implementers.
 */
package dorvovia.app1111.InterViewCallback;

public interface BarParamsAnimator {
    void start();
    void stop();
    void animate();
}
