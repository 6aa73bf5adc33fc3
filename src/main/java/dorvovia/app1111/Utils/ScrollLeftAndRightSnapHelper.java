/*
 * Snaps a RecyclerView by handing target choice and distance to a PageSwipeLayoutManager, and
 * snaps nothing for other managers. findTargetSnapPosition stores the fling velocity as a
 * direction. findSnapView reads that direction and then clears it, so only the first lookup after
 * a fling uses it and later ones pass 0. Both methods pass 0.8 as the second argument when the
 * direction is nonzero and 0.5 otherwise.
 */
package dorvovia.app1111.Utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class ScrollLeftAndRightSnapHelper extends SnapHelper {

    /**
     * Last fling velocity on the scrollable axis; 0 means no fling is pending.
     */
    private int mDirection;

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        if (layoutManager instanceof PageSwipeLayoutManager) {
            int[] out = new int[2];
            // Only the scrollable axis gets the manager's distance, and the other axis stays 0.
            if (layoutManager.canScrollHorizontally()) {
                out[0] = ((PageSwipeLayoutManager) layoutManager)
                        .calculateDistanceToPosition(
                                layoutManager.getPosition(targetView));
                out[1] = 0;
            } else {
                out[0] = 0;
                out[1] = ((PageSwipeLayoutManager) layoutManager)
                        .calculateDistanceToPosition(
                                layoutManager.getPosition(targetView));
            }
            return out;
        }
        return null;
    }

    /**
     * Returns the view at the fixed scroll position for the last fling
     * direction, then resets the stored direction.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PageSwipeLayoutManager) {
            int position = ((PageSwipeLayoutManager) layoutManager)
                    .getFixedScrollPosition(
                            mDirection,
                            mDirection != 0 ? 0.8F : 0.5F
                    );
            mDirection = 0;
            if (position != RecyclerView.NO_POSITION) {
                return layoutManager.findViewByPosition(position);
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(
            RecyclerView.LayoutManager lm,
            int velocityX,
            int velocityY) {
        if (lm.canScrollHorizontally()) {
            mDirection = velocityX;
            return ((PageSwipeLayoutManager) lm).getFixedScrollPosition(
                    velocityX,
                    velocityX != 0 ? 0.8F : 0.5F
            );
        } else {
            mDirection = velocityY;
            // Vertical flings return NO_POSITION so the fling scrolls normally, while the velocity
            // is still kept for findSnapView.
            return RecyclerView.NO_POSITION;
        }
    }
}
