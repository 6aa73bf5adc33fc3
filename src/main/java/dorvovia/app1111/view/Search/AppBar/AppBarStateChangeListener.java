/*
 * Maps AppBarLayout scroll offsets to three states: expanded at offset 0, collapsed once the
 * absolute offset reaches the total scroll range, and idle in between. It reports them to a
 * subclass through two callbacks. onStateChanged fires only when the state changes, while
 * onChangedSize fires on entering expanded or collapsed and on each new in-between offset.
 */
package dorvovia.app1111.view.Search.AppBar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private State mCurrentState = State.IDLE;
    /**
     * Updated only in the idle branch, so it filters repeated in-between offsets but is not reset
     * by expanding or collapsing.
     */
    private int lastOffset = 0;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
                onChangedSize(offset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
                onChangedSize(offset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (this.lastOffset != offset){
                this.lastOffset = offset;
                onChangedSize(offset);
            }
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;

        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onChangedSize(int offset);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
