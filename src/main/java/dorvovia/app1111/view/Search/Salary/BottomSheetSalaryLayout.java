/*
 * Builds a bottom sheet pane for choosing a salary type and entering a minimum and maximum amount
 * on a numeric keypad. The type list comes from search conditions stored as JSON in preferences,
 * with one extra entry added at position 0. Positions 0 to 4 map to salary codes 104, 100, 101,
 * 102 and 103. Typed digits live in noCommaSalary and show formatted in salary; on confirm they
 * are checked and copied into the chosen min or max field. The pane swaps between salary, keypad
 * and description views and rewires the host CustomBottomSheet's buttons to match. setSalaryLayout
 * must be called after construction and before any button is used, because it supplies that sheet.
 */
package dorvovia.app1111.view.Search.Salary;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.data.JobData.AllSearchConditionTypeData;
import com.lorderel.api.data.JobData.SalaryTypeData;
import com.google.gson.Gson;

import dorvovia.app1111.InterViewCallback.SalaryDialogListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.element.NumKeyboardView;

import java.util.ArrayList;

public class BottomSheetSalaryLayout extends RelativeLayout implements SalaryTypeCallback, NumKeyboardView.OnKeyPressListener {
    /**
     * choseView is whichever of minSalary or maxSalary the keypad is editing.
     */
    private TextView minSalary, maxSalary, salary, tvDescription,choseView;
    private RelativeLayout salaryLayout;
    private RecyclerView recyclerView;
    private BottomSheetSalaryAdapter bottomSheetSalaryAdapter;
    private LinearLayout maxSalaryLayout, minSalaryLayout, salaryRangeLayout, laborLawLayout, keyboardLayout;
    private CustomBottomSheet customTreatmentBottomSheet;
    private Context context;
    private AllSearchConditionTypeData allSearchConditionTypeData;
    /**
     * Digits typed on the keypad, without separators; empty means nothing has been entered.
     */
    String noCommaSalary = "";

    public BottomSheetSalaryLayout(Context context,SalaryDialogListener salaryDialogListener) {
        super(context);
        this.context = context;
        this.salaryDialogListener=salaryDialogListener;
        init();
    }

    /**
     * Leaves the keypad or description view for the salary pane. It first saves the current min
     * and max text under pastType, so the values come back when that type is chosen again.
     */
    private void backSalary() {
        tvDescription.setVisibility(View.GONE);
        salaryLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.GONE);
        dataMax[pastType] = maxSalary.getText().toString();
        dataMin[pastType] = minSalary.getText().toString();
        checkClick();
        customTreatmentBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        customTreatmentBottomSheet.getCheckButton().setVisibility(View.VISIBLE);
        customTreatmentBottomSheet.getCheckButtonLayout().setVisibility(View.VISIBLE);

        customTreatmentBottomSheet.setBottomSheetTitle(context.getString(R.string.work_treatment));
        customTreatmentBottomSheet.getCloseButton().setImageResource(com.lorderel.CustomLib.R.drawable.ic_clear_black_24dp);
        // Closing from the salary pane also clears the stored negotiable flag before dismissing.
        customTreatmentBottomSheet.getCloseButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager.getInstance(context).removeData(DataManagerKey.RESUME_SALARY_NEGOTIABLE);
                customTreatmentBottomSheet.dismiss();
            }
        });
    }
    private void checkClick(){
        // Confirm is enabled for code 104, which needs no amount, or once a minimum is filled in;
        // a maximum alone is not enough.
        if (salartType == 104 || !minSalary.getText().toString().isEmpty()) {
            customTreatmentBottomSheet.getCheckButton().setSelected(true);
            customTreatmentBottomSheet.getCheckButton().setClickable(true);
        } else {
            customTreatmentBottomSheet.getCheckButton().setSelected(false);
            customTreatmentBottomSheet.getCheckButton().setClickable(false);
        }
    }
    /**
     * Shows the description text in place of the salary pane and turns the close button into a
     * back button. Its clicks go to onClickListener, whose closeBtn branch returns through
     * backSalary.
     */
    private void getDescription(){
        tvDescription.setVisibility(View.VISIBLE);
        salaryLayout.setVisibility(View.GONE);
        customTreatmentBottomSheet.getCheckButton().setVisibility(View.GONE);

        customTreatmentBottomSheet.setBottomSheetTitle(context.getString(R.string.labor_law_description));
        customTreatmentBottomSheet.getCloseButton().setImageResource(R.drawable.ic_back_darkgray);
        customTreatmentBottomSheet.getCloseButton().setOnClickListener(onClickListener);
    }
    SalaryDialogListener salaryDialogListener;

    private void init() {
        // Only the presence of the stored key counts, not its value; it picks the label for the
        // extra first entry.
        isNegotiable = DataManager.getInstance(context).getData(DataManagerKey.RESUME_SALARY_NEGOTIABLE) != null;
        inflate(getContext(), R.layout.search_work_treatment_layout, this);
        recyclerView = findViewById(R.id.salary_recycle);
        tvDescription = findViewById(R.id.description);
        salaryLayout = findViewById(R.id.salary_layout);
        salaryRangeLayout = findViewById(R.id.salaryrange);
        minSalaryLayout = findViewById(R.id.min_salary_layout);
        maxSalaryLayout = findViewById(R.id.max_salary_layout);
        laborLawLayout = findViewById(R.id.labor_law);
        minSalary = findViewById(R.id.min_salary);
        maxSalary = findViewById(R.id.max_salary);
        salary = findViewById(R.id.salary);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        NumKeyboardView keyboardView = findViewById(R.id.num_keyboard_view);
        keyboardView.setBgColor(ContextCompat.getColor(context, R.color.white_gray), ContextCompat.getColor(context, R.color.sub_line_sec_gray));
        keyboardView.setWordColor(ContextCompat.getColor(context, R.color.gray), ContextCompat.getColor(context, R.color.gray));
        keyboardView.setOnKeyPressListener(this);
        minSalaryLayout.setOnClickListener(onClickListener);
        maxSalaryLayout.setOnClickListener(onClickListener);
        laborLawLayout.setOnClickListener(onClickListener);

        // A grid with one span, laid out horizontally, works as a single scrolling row.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        String json = PreferenceHelper.INSTANCE.getSearchConditionTypeList();
        allSearchConditionTypeData = new Gson().fromJson(json, AllSearchConditionTypeData.class);

        if (allSearchConditionTypeData!=null&&allSearchConditionTypeData.getArrSalaryType()!=null){

            // The stored list is copied so the added entry does not change it. List position p
            // then matches stored index p minus 1.
            ArrayList<SalaryTypeData> arrSalaryType=new ArrayList<>(allSearchConditionTypeData.getArrSalaryType());
            if (!isNegotiable) {
                arrSalaryType.add(0,new SalaryTypeData(0, context.getString(R.string.job_no_matter)));

            } else {
                arrSalaryType.add(0,new SalaryTypeData(0, context.getString(R.string.salary_negotiable)));
            }

            bottomSheetSalaryAdapter=new BottomSheetSalaryAdapter(context,arrSalaryType,this);
            recyclerView.setAdapter(bottomSheetSalaryAdapter);

            // Without a tip, the text is formatted from the minimums of stored entries 2 and 1,
            // with the first passed twice, so the list must hold at least three entries here.
            if (allSearchConditionTypeData.getSalaryTip()!=null && !allSearchConditionTypeData.getSalaryTip().isEmpty()){
                tvDescription.setText(allSearchConditionTypeData.getSalaryTip());
            }else {
                int monthMin = allSearchConditionTypeData.getArrSalaryType().get(2).getMin();
                int dailyMin = allSearchConditionTypeData.getArrSalaryType().get(1).getMin();
                tvDescription.setText(String.format(context.getString(R.string.description),monthMin,monthMin,dailyMin));
            }

        }



    }

    private OnClickListener onClickListener = new OnClickListener() {
        // The min and max compared on confirm, parsed from text with commas removed.
        private int minValue;
        private int maxValue;

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.labor_law) {
                getDescription();
            } else if (v.getId() == R.id.max_salary_layout) {
                choseView = maxSalary;
                setKeyboardLayout();
            } else if (v.getId() == R.id.min_salary_layout) {
                choseView = minSalary;
                setKeyboardLayout();
            } else if (v.getId() == R.id.closeBtn) {
                backSalary();
            } else if (v.getId() == R.id.right_text_view) {
                // Empty or zero input shows a prompt chosen by salary code and keeps the keypad
                // open.
                if (noCommaSalary.isEmpty() || noCommaSalary.equals("0")) {
                    if (salartType == 101){
                        salaryDialogListener.salaryDialogListener(context.getString(R.string.hope_salary_day));
                    }  else if (salartType == 103){
                        salaryDialogListener.salaryDialogListener(context.getString(R.string.hope_salary_year));
                    }else {
                        salaryDialogListener.salaryDialogListener(context.getString(R.string.hope_salary));
                    }
                    return;
                }
                // The value being edited comes from noCommaSalary and the other value from its
                // field; an empty field counts as 0.
                if (choseView == minSalary) {
                    minValue = Integer.valueOf(noCommaSalary.replace(",", ""));
                    String otherValue = maxSalary.getText().toString().replace(",", "");
                    maxValue = otherValue.isEmpty() ? 0 : Integer.valueOf(otherValue);
                } else {
                    maxValue = Integer.valueOf(noCommaSalary.replace(",", ""));
                    String otherValue = minSalary.getText().toString().replace(",", "");
                    minValue = otherValue.isEmpty() ? 0 : Integer.valueOf(otherValue);
                }
                // A max of 0 means no upper limit, so only a set max below min is rejected. For
                // example, editing min to 30000 while max shows 25,000 gives 25000 < 30000 and an
                // error. Otherwise the entry must reach the type's minimum, minS.
                if (maxValue != 0 && maxValue < minValue) {
                    salaryDialogListener.salaryDialogListener(context.getString(R.string.max_small_min));
                } else if (Integer.valueOf(noCommaSalary) < minS) {
                    salaryDialogListener.salaryDialogListener(String.format(context.getString(R.string.big_min),minS));
                }else {
                    // Only an amount that passes both checks is copied back, as the formatted
                    // keypad text.
                    choseView.setText(salary.getText());
                    backSalary();
                }
            }
        }
    };


    private void setKeyboardLayout() {
        // The keypad starts from the field's current value, so editing continues where it left
        // off.
        noCommaSalary = choseView.getText().toString().replace(",", "");
        salary.setText(choseView.getText());
        salaryLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.VISIBLE);
        customTreatmentBottomSheet.getRightTextView().setVisibility(View.VISIBLE);
        customTreatmentBottomSheet.setRightTextViewConfirm();
        customTreatmentBottomSheet.getCheckButton().setVisibility(GONE);
        customTreatmentBottomSheet.getCloseButton().setImageResource(R.drawable.ic_back_darkgray);
        customTreatmentBottomSheet.getCloseButton().setOnClickListener(onClickListener);
    }

    /**
     * getSalaryRange returns this same array each time, so each call overwrites the result an
     * earlier caller holds.
     */
    private String[] range = new String[2];

    /**
     * Saved min and max text for each list position 0 to 4. Slots never saved stay null and show
     * as empty when loaded.
     */
    private String[] dataMax = new String[5];
    private String[] dataMin = new String[5];

    public String[] getSalaryRange() {
        range[0] = minSalary.getText().toString().replace(",", "");
        range[1] = maxSalary.getText().toString().replace(",", "");
        return range;
    }
    /**
     * Salary code of the selected type: 104 for position 0 and 100 to 103 for positions 1 to 4; it
     * is 0 before any type is chosen.
     */
    int salartType = 0;
    public int getSalaryType() {
        return salartType;
    }

    @Override
    public void onDeleteKey() {
        // Removes the last digit and reformats. With one digit left, the field is cleared; an
        // empty field is left as it is.
        if (noCommaSalary.length() > 1) {
            noCommaSalary = noCommaSalary.substring(0, noCommaSalary.length() - 1);
            salary.setText(Utils.formatTosepara(Integer.valueOf(noCommaSalary)));
        } else if (noCommaSalary.length() == 1) {
            noCommaSalary = "";
            salary.setText("");
        }
    }

    @Override
    public void onInertKey(String value) {
        String temp = noCommaSalary;
        temp += value;
        // The digit limit is 8 for code 103 and 6 otherwise. Eight digits reach at most
        // 99,999,999, well inside the int range, so Integer.valueOf cannot overflow.
        int max = salartType == 103 ? 8 : 6;
        // A key that would pass the limit is ignored, for example a seventh digit for code 100.
        if (temp.length() > max) {
            return;
        } else {
            noCommaSalary = temp;
            salary.setText(Utils.formatTosepara(Integer.valueOf(noCommaSalary)));
        }
    }
    /**
     * List position of the current type, used as the index into dataMin and dataMax.
     */
    private int pastType = 0;
    private boolean isNegotiable=false;
    /**
     * Minimum and maximum allowed for the current type, read from stored entry type minus 1;
     * position 0 keeps the earlier values.
     */
    private int minS=0;
    private int maxS=0;
    public void salaryType(int type) {
        pastType = type;
        salaryRangeLayout.setVisibility(VISIBLE);
        // Loads whatever was saved for this position.
        maxSalary.setText(dataMax[pastType]);
        minSalary.setText(dataMin[pastType]);
       if (type!=0){
           minS=allSearchConditionTypeData.getArrSalaryType().get(type-1).getMin();
           maxS=allSearchConditionTypeData.getArrSalaryType().get(type-1).getMax();
        }



        switch (type) {
            case 0:
                // Position 0 hides the amount fields, since its code needs no range.
                salaryRangeLayout.setVisibility(View.GONE);
                salartType = 104;
                break;
            case 1:
                salartType = 100;
                break;
            case 2:
                salartType = 101;
                break;
            case 3:
                salartType = 102;

                break;
            case 4:
                salartType = 103;
                break;
        }
        // This is checked again after each switch, because the loaded minimum decides whether
        // confirm is enabled. It touches the bottom sheet, so setSalaryLayout must come first.
        checkClick();
    }

    @Override
    public void salaryTypeCallback(int type) {
        salaryType(type);
    }

    /**
     * Takes the host sheet and the earlier selection. The code is mapped back to its list
     * position, the given amounts are stored and loaded there, and the adapter is told which row
     * to highlight. Codes other than 100 to 103 leave pastType as it was, which is 0 on a new
     * layout.
     */
    public void setSalaryLayout(CustomBottomSheet customTreatmentBottomSheet,
                                int salaryType, String minSalary, String maxSalary) {
        this.customTreatmentBottomSheet = customTreatmentBottomSheet;
        // Its clicks go to onClickListener, whose right_text_view branch checks the keypad entry.
        this.customTreatmentBottomSheet.getRightTextView().setOnClickListener(onClickListener);
        switch (salaryType) {
            case 100:
                pastType = 1;
                break;
            case 101:
                pastType = 2;
                break;
            case 102:
                pastType = 3;
                break;
            case 103:
                pastType = 4;
                break;

        }
        dataMax[pastType] = maxSalary;
        dataMin[pastType] = minSalary;
        salaryTypeCallback(pastType);
        bottomSheetSalaryAdapter.setLastPos(pastType);



    }
}
