/*
 * Shows a problem-report bottom sheet with three parts: a one-column list of report categories, an
 * occurrence-time field and a free-text description. Tapping the time field builds a date picker,
 * shows it in a second sheet, and then opens a 24-hour time dialog. checkBoxIsEmpty validates the
 * time and the description and restyles both sections. The getters expose the chosen category, the
 * stored date and the typed text. The constructor runs init, which fills reportList before the
 * adapter is created and binds views before the RecyclerView is configured.
 */
package dorvovia.app1111.view.JobDetail;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.MultiPicker.DateData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dorvovia.app1111.InterViewCallback.ItemLstener;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.JobDetail.DetailAdapter.ReportAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements ItemLstener so that ReportAdapter can report category taps back through ItemListener.
 */
public class ReportBottomSheet extends BottomSheetDialog implements ItemLstener {

    private TextView titleText;
    private ImageButton closeButton;
    private RecyclerView reportRecyclerview;
    private View view;
    private TextView rightTextView;

    /** 發生日期 */
    private TextView txtHappenTimeTitle;
    private TextView txtHappenTime;
    private TextView txtHappenTimeMsg;
    private View mHappenTimeLine;

    /** 問題描述 */
    private TextView txtQuestionTitle;
    private EditText mQuestion;
    private View mQuestionLine;
    private TextView txtQuestionMsg;

    /**
     * Set to the current time by getDatePicker and used as the initial time of the time dialog
     * opened after a date is chosen.
     */
    private int nowHour, nowMinute;

    private BaseActivity mBaseActivity;

    /**
     * Its order defines the adapter positions that ItemListener uses to look up the chosen
     * category.
     */
    private ArrayList<String> reportList = new ArrayList<>();

    /**
     * An empty string means no category is selected.
     */
    private String questionType = "";
    /**
     * Set only when the date sheet's check button is pressed, and it holds the date alone. It
     * stays empty until then, which checkBoxIsEmpty reports as an error.
     */
    private String happenDate = "";

    public ReportBottomSheet(BaseActivity activity) {
        super(activity);
        this.mBaseActivity = activity;
        init();
    }

    /**
     * setupView must run before the RecyclerView is used, because it assigns reportRecyclerview.
     */
    private void init() {
        setReportList();
        setupView();
        // A GridLayoutManager with one span lays out as a single vertical column, and it can be
        // held as LinearLayoutManager because it subclasses it.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        reportRecyclerview.setLayoutManager(layoutManager);
        reportRecyclerview.setItemAnimator(new DefaultItemAnimator());

        ReportAdapter adapter = new ReportAdapter(mBaseActivity, reportList, this);

        reportRecyclerview.setAdapter(adapter);
    }

    private void setDateBottomSheet(CustomDatePicker datePicker){

        final CustomBottomSheet datesBottomSheet = new CustomBottomSheet(mBaseActivity, 0, datePicker);
        datesBottomSheet.getCheckButton().setSelected(true);
        datesBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows the getSelectDateZero form, while happenDate stores the
                // getSelectDate form.
                String SelectDate = datePicker.getSelectDateZero();
                happenDate = datePicker.getSelectDate();

                txtHappenTime.setText(SelectDate);
                txtHappenTime.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                datesBottomSheet.dismiss();

                // Opens in 24-hour mode at nowHour and nowMinute, which getDatePicker captured
                // just before this sheet was shown.
                TimePickerDialog mTimePicker = new TimePickerDialog(mBaseActivity, R.style.TimePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Zero-pads both fields, so picking hour 9 and minute 5 appends " 09:05"
                        // to the date text.
                        String minute = String.format("%02d",selectedMinute);
                        String hour = String.format("%02d",selectedHour);

                        String date = SelectDate+" "+hour+":"+minute;

                        // Only the label gains the time; happenDate keeps just the date.
                        txtHappenTime.setText(date);
                    }
                }, nowHour, nowMinute, true);
                mTimePicker.show();
            }
        });
        datesBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        datesBottomSheet.show();
    }

    /**
     * Adds five categories, and their order sets each list position.
     */
    private void setReportList(){
        reportList.add(mBaseActivity.getString(R.string.report_1));
        reportList.add(mBaseActivity.getString(R.string.report_2));
        reportList.add(mBaseActivity.getString(R.string.report_3));
        reportList.add(mBaseActivity.getString(R.string.report_4));
        reportList.add(mBaseActivity.getString(R.string.report_7));

    }

    private void setupView() {
        setContentView(R.layout.report_layout);

        // Gets the Material sheet container, makes its background transparent and keeps a
        // reference to it for setHeight's BottomSheetBehavior lookup.
        view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        view.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.transparent));

        reportRecyclerview = findViewById(R.id.report_recyclerview);
        closeButton = findViewById(R.id.closeBtn);
        titleText = findViewById(R.id.bottomtitle);
        rightTextView = findViewById(R.id.right_text_view);
        closeButton.setOnClickListener(mCloseBtnListener);

        /** 發生時間 */
        txtHappenTimeTitle = findViewById(R.id.txt_happen_time_title);
        txtHappenTime = findViewById(R.id.txt_happen_time);
        txtHappenTime.setOnClickListener(mHappenTimeListener);
        txtHappenTimeMsg = findViewById(R.id.txt_happen_time_msg);

        mHappenTimeLine = findViewById(R.id.happen_time_line);

        /** 問題描述 */
        txtQuestionTitle = findViewById(R.id.question_title);
        mQuestion = findViewById(R.id.question);
        mQuestionLine = findViewById(R.id.question_line);
        txtQuestionMsg = findViewById(R.id.txt_question_msg);
    }

    /**
     * Builds a fresh picker. It is preselected to the date in the label unless the label shows the
     * sample placeholder, in which case today is used. Its selectable range runs from a fixed
     * start date to today.
     */
    public CustomDatePicker getDatePicker(){
        final CustomDatePicker datePicker;

        String selectDate = "";

        if (txtHappenTime.getText() != null &&
                !txtHappenTime.getText().equals(mBaseActivity.getString(R.string.happen_time_sample)))
            selectDate = txtHappenTime.getText().toString();

        DateData dd = new DateData();

        Calendar now = Calendar.getInstance();
        int year =  now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to give the calendar month.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        nowHour = now.get(Calendar.HOUR_OF_DAY);
        nowMinute = now.get(Calendar.MINUTE);

        // Has no zero padding, so a month of 3 and day of 7 give "…/3/7". The "yyyy/MM/dd" pattern
        // still parses this, because numeric fields separated by slashes accept fewer digits.
        String nowDate = year + "/" + month + "/" + day;

        if (selectDate.isEmpty())
            selectDate = year + "/" + month + "/" + day;

        DateFormat format = new SimpleDateFormat("yyyy/MM/dd");

        try {
            // DateFormat.parse reads from the start of the string and ignores trailing text, so a
            // label with an appended " HH:mm" still yields its date.
            Date selectDateFormat = format.parse(selectDate);
            Date startDate = format.parse("2006/08/09");
            Date endDate = format.parse(nowDate);
            dd.setSelectDate(selectDateFormat);
            dd.setStartDate(startDate.getTime());
            dd.setEndDate(endDate.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        datePicker = new CustomDatePicker(mBaseActivity);
        datePicker.setDefultDate(dd);

        return datePicker;
    }

    /**
     * Sets the collapsed (peek) height of the container that setupView found, so it relies on
     * setupView having run, which the constructor ensures.
     */
    public void setHeight(int height){
        BottomSheetBehavior.from(view).setPeekHeight(height);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }


    private View.OnClickListener mCloseBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private View.OnClickListener mHappenTimeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A new picker is built on each tap, so the current time and the upper date bound are
            // refreshed every time.
            final CustomDatePicker datePicker = getDatePicker();
            setDateBottomSheet(datePicker);
        }
    };

    /**
     * Returns true if either section is invalid. Both sections are restyled on every call, red
     * when invalid and gray/white when valid.
     */
    public boolean checkBoxIsEmpty() {
        boolean isError = false;

        if (happenDate == null || happenDate.isEmpty()) {
            txtHappenTimeTitle.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.red));
            txtHappenTime.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.error_edit_red));
            mHappenTimeLine.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.red));
            txtHappenTimeMsg.setVisibility(View.VISIBLE);
            isError = true;

        } else {
            txtHappenTimeTitle.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.gray));
            txtHappenTime.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.white));
            mHappenTimeLine.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.line_gray));
            txtHappenTimeMsg.setVisibility(View.INVISIBLE);
            isError = false;
        }

        // The description needs at least 5 characters, so "abcd" (length 4) is flagged and "abcde"
        // passes; the isEmpty test is already covered by the length test.
        if (mQuestion.getText() == null ||
                mQuestion.getText().toString().isEmpty() ||
                mQuestion.getText().toString().length() < 5) {

            txtQuestionTitle.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.red));
            mQuestion.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.error_edit_red));
            mQuestionLine.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.red));
            txtQuestionMsg.setVisibility(View.VISIBLE);
            isError = true;

        } else {
            txtQuestionTitle.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.gray));
            mQuestion.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.white));
            mQuestionLine.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.line_gray));
            txtQuestionMsg.setVisibility(View.INVISIBLE);
        }

        return isError;
    }

    /**
     * Takes the category from reportList by position and ignores choiceText. Tapping the selected
     * category again clears it to an empty string.
     */
    @Override
    public void ItemListener(int position, String choiceText) {
        if (questionType.equals(reportList.get(position)))
            questionType = "";
        else
            questionType = reportList.get(position);
    }

    /**
     * Has no effect in this sheet.
     */
    @Override
    public void ItemDelivery(int position, String formulaList) {

    }

    /**
     * Returns an empty string when no category is selected.
     */
    public String getSubject(){
        return questionType;
    }

    /**
     * Returns only the date from the picker, without the time shown in the label.
     */
    public String getHappenTime () {
        return happenDate;
    }
    public String getQuestion () {
        return mQuestion.getText().toString();
    }
}
