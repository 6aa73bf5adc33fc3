/*
 * Drives a group of recognition bars by giving each its own BarRmsAnimator and forwarding every
 * lifecycle call and loudness update to all of them in list order.
 */
package dorvovia.app1111.view.CustomView;

import dorvovia.app1111.InterViewCallback.BarParamsAnimator;

import java.util.ArrayList;
import java.util.List;

public class RmsAnimator implements BarParamsAnimator {
    private final List<BarRmsAnimator> barAnimators = new ArrayList<>();

    /**
     * One animator is built per bar at construction, so bars added to the list afterwards are not
     * animated, and an empty list makes every call a no-op.
     */
    public RmsAnimator(List<RecognitionBar> recognitionBars) {
        for (RecognitionBar bar : recognitionBars) {
            barAnimators.add(new BarRmsAnimator(bar));
        }
    }

    @Override
    public void animate() {
        for (BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.animate();
        }
    }

    public void onRmsChanged(float rmsdB) {
        for (BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.onRmsChanged(rmsdB);
        }
    }

    @Override
    public void start() {
        for (BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.start();
        }
    }

    @Override
    public void stop() {
        for (BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.stop();
        }
    }
}
