/*
 * Two-wheel NumberPicker for a duration: a starting total month count is split into a year and a
 * month, and the user's choice is read back through getSelectedYear and getSelectedMonth. Every
 * year change rebuilds the month wheel with changeMonth, which limits year 0 to months 1–11 and
 * the last year to maxMonth, and then setMonthValue positions the wheel. Because year 0 lists
 * months from 1, values are shifted between the wheel index and the month number.
 */
package dorvovia.app1111.view.newResume.dataitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import core_lib.R;

import dorvovia.app1111.core_lib.helper.LanguageHelper;

public class ResumeYearMonthItem extends LinearLayout {
    /**
     * time is a total in months; oldYear and oldMonth are its split and are reported until the
     * matching wheel is moved.
     */
    private int oldYear,oldMonth,time;
    private int selectYear,selectMonth;
    private int maxMonth=-1;//最後一年可選的最大月份，-1 時只能選 0 月
    private String[] month,year;
    /**
     * Each flag switches its getter from the old value to the picked one once that wheel has
     * moved.
     */
    private boolean yearChanged=false,monthChanged=false;

    public ResumeYearMonthItem(Context c, int intTiime, String[] iyear){
        super(c);
        time=intTiime;
        year=iyear;
        initView();
    }

    public ResumeYearMonthItem(Context c, int intTime, String[] iyear, int imaxMonth){
        super(c);
        time=intTime;
        year=iyear;
        maxMonth=imaxMonth;
        initView();
    }

    public int getSelectedYear(){
        if(yearChanged)
            return selectYear;
        else
            return oldYear;
    }

    public int getSelectedMonth(){

        if(monthChanged){
            // Zero years with zero months is reported as one month; for example, time 0 gives year
            // 0, month 1.
            if (getSelectedYear() == 0 && selectMonth == 0)
                return 1;
            else
                return selectMonth;
        }else{
            if (getSelectedYear() == 0 && oldMonth == 0)
                return 1;
            else
                return oldMonth;
        }
    }

    private void changeMonth(NumberPicker keyMonth){
        // Last year with a limit: the labels stay 0–11, but the wheel stops at maxMonth and both
        // stored months are clamped to it.
        if (maxMonth!=-1 && getSelectedYear() == year.length - 1) {
            month = getMonthTextList(0, 11);
            keyMonth.setMaxValue(maxMonth);
            keyMonth.setDisplayedValues(month);
            if(selectMonth>maxMonth)
                selectMonth=maxMonth;
            if(oldMonth>maxMonth)
                oldMonth=maxMonth;
        }else if(maxMonth==-1 && getSelectedYear() == year.length - 1){
            month = getMonthTextList(0, 11);
            keyMonth.setMaxValue(0);
            keyMonth.setDisplayedValues(month);
            selectMonth=0;
            oldMonth=0;
        }else if (getSelectedYear() == 0) {
            // For year 0 the labels start at 1, so the wheel index is one below the month, and
            // selectMonth is bumped to turn the index into a month; for example, index 2 (label
            // "3") becomes 3.
            month = getMonthTextList(1, 11);
            keyMonth.setMaxValue(month.length - 1);
            keyMonth.setDisplayedValues(month);
            selectMonth++;
        } else {
            month = getMonthTextList(0, 11);
            keyMonth.setDisplayedValues(month);
            keyMonth.setMaxValue(month.length - 1);
        }

    }

    private void initView(){
        View view=View.inflate(getContext(), dorvovia.app1111.R.layout.item_resume_yearmonth,this);
        final NumberPicker keyYear = (NumberPicker) view.findViewById(dorvovia.app1111.R.id.key_year);
        final NumberPicker keyMonth = (NumberPicker) view.findViewById(dorvovia.app1111.R.id.key_month);

        // For example, time 27 starts the wheels at year 2, month 3.
        oldYear = time / 12;
        oldMonth = time % 12;

        // The default year labels run from 0 to 30, giving 31 positions.
        if (year == null)
            year = getYearTextList(0, 30);
        month = getMonthTextList(0, 11);

        keyYear.setMinValue(0);
        keyYear.setMaxValue(year.length - 1);
        keyYear.setDisplayedValues(year);
        keyYear.setValue(oldYear);
        keyYear.setWrapSelectorWheel(false);
        keyYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        keyYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int option, int option2) {
                yearChanged = true;
                selectYear = option2;
                changeMonth(keyMonth);
                // A year change also repositions the month wheel, because changeMonth may have
                // altered both its range and selectMonth.
                setMonthValue(keyMonth);
                }
            }
        );

        keyMonth.setMinValue(0);
        // Sets the month range for the starting year before the wheel is placed on oldMonth.
        changeMonth(keyMonth);
        setMonthValue(keyMonth);
        keyMonth.setWrapSelectorWheel(false);
        keyMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        keyMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int option, int option2) {
                monthChanged = true;
                selectMonth = option2;
                changeMonth(keyMonth);
            }
        });
    }

    //第 0 年的月份清單從 1 月開始，選取位置需往前位移
    private void setMonthValue(NumberPicker keyMonth) {
        int monthValue;
        if(!monthChanged){
            monthValue=oldMonth;
            if (getSelectedYear() == 0) {
                if (oldMonth > 0)
                    monthValue = oldMonth - 1;
            }
        }else{
            monthValue=selectMonth;
            if (getSelectedYear() == 0) {
                if (selectMonth > 0) {
                    // Undoes the increment that changeMonth applied for year 0, then subtracts one
                    // more to get the index; for example, selectMonth 5 becomes 6 in changeMonth,
                    // then 5 here, with wheel index 4 showing "5".
                    selectMonth--;
                    monthValue = selectMonth - 1;
                }
            }
        }
        keyMonth.setValue(monthValue);
    }

    private String[] getYearTextList(int intStart, int intEnd) {
        String[] strYeaTexts = new String[intEnd - intStart + 1];
        for (int iYea = 0; iYea < strYeaTexts.length; iYea++)
            strYeaTexts[iYea] = intStart++ + " " + LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_year);
        return strYeaTexts;
    }

    private String[] getMonthTextList(int intStart, int intEnd) {
        String[] strMonTexts = new String[intEnd - intStart + 1];
        String strMonth = LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_onlyMonth);
        for (int iMon = 0; iMon < strMonTexts.length; iMon++)
            strMonTexts[iMon] = intStart++ + " " + strMonth;
        return strMonTexts;
    }
}
