/*
 * Extends ViewPager so that its height follows a cached natural height for the current page, and
 * it ignores touches unless paging is turned on. onMeasure first measures every child with
 * unbounded height and records each child's height into a ten-slot array. It then measures itself
 * to exactly the cached height at the current position. changeHeight and setHeight choose or
 * override entries in that cache. Paging starts disabled, so swipes are ignored until
 * setPagingEnabled(true) is called.
 */
package dorvovia.app1111.view.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    Context context;
    /**
     * Height per child index, where 0 means not yet recorded; any child index or position of 10 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    int[] height = new int[10];
    int position = 0;
    /**
     * Defaults to false, so both touch handlers return false and the pager cannot be swiped until
     * enabled.
     */
    private boolean enabled;

    public WrapContentHeightViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * Only stores the position and a minimum height; the exact height applied comes from
     * height[position] on the next measure pass.
     */
    public void changeHeight(int position) {
        this.position = position;
        setMinimumHeight(height[position]);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(this.enabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Remember each child's natural height the first time it is measured
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            // Only empty slots are filled, so a value from setHeight is never overwritten; a child
            // that measures 0 is measured again on later passes.
            if (height[i] == 0) {
                height[i] = view.getMeasuredHeight();
            }
        }
        // Second pass with an EXACTLY spec, so the pager is as tall as the page at position, not
        // as tall as its tallest child.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height[position], MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Overrides the cached height for one page; later measure passes keep it because the slot is
     * no longer 0.
     */
    public void setHeight(int position, int height) {
        this.height[position] = height;
        setMinimumHeight(height);
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
