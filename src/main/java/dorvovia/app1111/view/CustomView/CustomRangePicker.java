/*
 * Shows two NumberPickers over caller-supplied string arrays, each starting at a given index. The
 * latest selected index of each is kept in onePos and twePos. Callers read those indexes through
 * the getters and use checkPicker to test whether the pair forms an accepted range.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import dorvovia.app1111.R;

public class CustomRangePicker extends LinearLayout {

    private String[] pickerOneArray;
    private String[] pickerTweArray;

    private int onePos;
    private int twePos;


    /**
     * onePos and twePos are indexes into their arrays. They are stored before initView because it
     * reads them to set the initial wheel positions.
     */
    public CustomRangePicker(Context context, int onePos, int twePos, String[] pickerOneArray, String[] pickerTweArray) {
        super(context);
        this.onePos = onePos;
        this.twePos = twePos;
        this.pickerOneArray = pickerOneArray;
        this.pickerTweArray = pickerTweArray;
        initView();
    }

    private void initView() {
        View mView = inflate(getContext(), R.layout.range_picker, this);
        NumberPicker mPickerOne = mView.findViewById(R.id.picker_one);
        NumberPicker mPickerTwe = mView.findViewById(R.id.picker_twe);
        // A null or empty array leaves that picker unconfigured, and its position stays at the
        // constructor value.
        if (pickerOneArray != null && pickerOneArray.length > 0) {
            mPickerOne.setMinValue(0);
            mPickerOne.setMaxValue(pickerOneArray.length - 1);
            mPickerOne.setDisplayedValues(pickerOneArray);
            mPickerOne.setValue(onePos);
            // Wrapping is off, so the wheel stops at the first and last entry. Blocking descendant
            // focus keeps the inner text field from taking focus for typing.
            mPickerOne.setWrapSelectorWheel(false);
            mPickerOne.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            mPickerOne.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onePos = newVal;
                }
            });
        }
        if (pickerTweArray != null && pickerTweArray.length > 0) {
            mPickerTwe.setMinValue(0);
            mPickerTwe.setMaxValue(pickerTweArray.length - 1);
            mPickerTwe.setDisplayedValues(pickerTweArray);
            mPickerTwe.setValue(twePos);
            mPickerTwe.setWrapSelectorWheel(false);
            mPickerTwe.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            mPickerTwe.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    twePos = newVal;
                }
            });
        }
    }

    /**
     * True when the first index is below the second, or when the second is index 0. For example,
     * onePos 2 with twePos 5 passes, 4 with 4 fails, and 4 with 0 passes.
     */
    public boolean checkPicker() {
        return onePos < twePos || twePos == 0;
    }

    public int getOnePos() {
        return onePos;
    }

    public int getTwePos() {
        return twePos;
    }
}
