/*
 * A LinearLayout holding CustomStep markers. setStepCount builds and numbers the markers, and
 * seleteCount then restyles each of them around a current index.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dorvovia.app1111.Utils.Utils;

public class CustomStepLayout extends LinearLayout {

    private Context context;

    public CustomStepLayout(Context context) {
        super(context);
        this.context = context;
    }


    public CustomStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomStepLayout(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * count is a zero-based index: earlier steps become finished, step count becomes selected, and
     * later ones become gray or finished depending on bool. For example, with 4 steps, count 1 and
     * bool false: step 0 finished, step 1 selected, steps 2 and 3 gray. Every child is cast to
     * CustomStep.
     */
    public void seleteCount(int count,boolean bool){
        for (int i = 0; i < getChildCount(); i++) {
            CustomStep customStep = (CustomStep) getChildAt(i);
            if (i <= count) {
                if (i == count) {
                    customStep.isSelect(true);
                }else {
                    customStep.isFinish();
                }
            }else {
                if (!bool) {
                    customStep.isSelect(false);
                }else {
                    customStep.isFinish();
                }
            }
        }
    }

    /**
     * Appends steps numbered from 1 without removing existing children, so each call adds more; a
     * count of 0 or less adds nothing. Earlier steps get weight 1 so they share the width. The
     * last step gets a fixed 28 by 28 from Utils.getdp and has its line hidden, because no step
     * follows it.
     */
    public void setStepCount(int count) {
        for (int i = 0; i < count; i++) {
            CustomStep item = new CustomStep(context);
            LayoutParams layoutParams;
            if (i == count - 1) {
                item.getStepLine().setVisibility(GONE);
                layoutParams = new LayoutParams(Utils.getdp(context, 28f), Utils.getdp(context, 28f));
            }else {
                layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
            }
            item.setLayoutParams(layoutParams);
            item.setStep(i + 1);
            addView(item);
        }

    }
}
