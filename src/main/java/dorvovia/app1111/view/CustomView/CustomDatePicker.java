/*
 * Wraps an inflated layout holding a platform DatePicker and TimePicker, and returns the picked
 * date as formatted strings and the picked time as zero-padded text. Callers seed the pickers from
 * a DateData through setDefultDate and setDefultTime. setHideYear has an effect only if it is
 * called before setDefultDate, because that method is where the year spinner is hidden.
 * showTimePicker swaps which of the two pickers is visible.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.RequiresApi;

import com.lorderel.CustomLib.view.MultiPicker.DateData;

import dorvovia.app1111.R;

import java.util.Calendar;

public class CustomDatePicker extends RelativeLayout {


    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    private boolean isHideYear=false;


    public CustomDatePicker(Context context) {
        super(context);
        setupView();
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.custom_date_picker_layout, this);
        mDatePicker = findViewById(R.id.custom_datePicker);
        mTimePicker = findViewById(R.id.time_picker);
    }

    /**
     * DatePicker months run from 0 to 11, so one is added: month index 2 with day 5 yields the
     * year followed by "/3/5".
     */
    public String getSelectDate() {
        return mDatePicker.getYear() + "/" + (mDatePicker.getMonth() + 1) + "/" + mDatePicker.getDayOfMonth();
    }

    public String getSelectDateDash() {
        return mDatePicker.getYear() + "-" + (mDatePicker.getMonth() + 1) + "-" + mDatePicker.getDayOfMonth();
    }

    /**
     * Month and day are padded to two digits, so month index 2 with day 5 gives "/03/05" after the
     * year.
     */
    public String getSelectDateZero() {
        return mDatePicker.getYear() + "/" +
                String.format("%02d", mDatePicker.getMonth() + 1) + "/" +
                String.format("%02d", mDatePicker.getDayOfMonth());
    }

    /**
     * Hour and minute come from TimePicker getters added in API 23. Hour 9 and minute 5 give "09 :
     * 05", with spaces around the colon.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public String getTime(){
        return  String.format("%02d", mTimePicker.getHour())+" : "+String.format("%02d", mTimePicker.getMinute());
    }


    public DatePicker getmDatePicker() {
        return mDatePicker;
    }

    /**
     * Moves the picker to the default date, then bounds it with the start and end values. The year
     * spinner is looked up by the platform's id. It is hidden only when setHideYear ran earlier
     * and that view exists in the picker's layout.
     */
    public void setDefultDate(DateData mDateData) {
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(mDateData.getDefultDate());
        int cyear = mCal.get(Calendar.YEAR);
        int cMonth = mCal.get(Calendar.MONTH);
        int cDay = mCal.get(Calendar.DAY_OF_MONTH);
        mDatePicker.updateDate(cyear, cMonth, cDay);
        mDatePicker.setMinDate(mDateData.getStartDate());
        mDatePicker.setMaxDate(mDateData.getEndDate());
        if(isHideYear){
            int yearSpinnerId = getContext().getResources().getIdentifier("android:id/year", null, null);
            View yearSpinner = findViewById(yearSpinnerId);
            if (yearSpinner != null) {
                yearSpinner.setVisibility(View.GONE);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setDefultTime(DateData mDateData) {
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(mDateData.getDefultDate());
        // TimePicker.setHour expects 0-23
        int cHour = mCal.get(Calendar.HOUR_OF_DAY);
        int cMin = mCal.get(Calendar.MINUTE);
        mTimePicker.setHour(cHour);
        mTimePicker.setMinute(cMin);
    }

    public void setHideYear() {
       isHideYear=true;
    }



    /**
     * Only visibility changes; the date picker keeps its selected values while hidden.
     */
    public void showTimePicker() {
        mDatePicker.setVisibility(View.GONE);
        mTimePicker.setVisibility(View.VISIBLE);
    }
}
