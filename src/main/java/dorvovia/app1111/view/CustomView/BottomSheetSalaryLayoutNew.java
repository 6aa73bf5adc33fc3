/*
 * Salary entry panel: a text view fed by an embedded NumKeyboardView, whose key events arrive
 * through onDeleteKey and onInertKey. The raw typed value lives in noCommaSalary, which getSalary
 * returns, while the text view shows the integer part formatted by Utils.formatTosepara. setSalary
 * and setSalaryText write these two separately, so callers set both to keep them matching.
 * pastType selects the digit limit and, together with isChangeKey, whether the double-zero key
 * types a decimal point.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.element.NumKeyboardView;

/**
 * 金額輸入dialog
 */
public class BottomSheetSalaryLayoutNew extends RelativeLayout implements NumKeyboardView.OnKeyPressListener {
    private LinearLayout keyboardLayout;
    private String noCommaSalary = "";
    private TextView salary;
    /**
     * pastType 8 and 9 raise the digit limit; 64 with isChangeKey turns the double-zero key into
     * ".".
     */
    private int pastType;  //點選資料 是何種類型的金額
    private Context context;
    private boolean isChangeKey = false;

    public BottomSheetSalaryLayoutNew(Context context, int pastType) {
        this(context, pastType, false);
    }

    public void setSalary(float salary) {
        // Whole values drop the fraction: 50000.0 is stored as "50000", while 1234.5 stays
        // "1234.5".
        if (salary % 1 == 0) {
            int tempSalary = (int) salary;
            noCommaSalary = String.valueOf(tempSalary);
        } else {
            noCommaSalary = String.valueOf(salary);
        }
    }

    public void setSalaryText(float salary) {
        if (salary % 1 == 0) {
            int tempSalary = (int) salary;
            this.salary.setText(String.valueOf(tempSalary));
        } else {
            this.salary.setText(String.valueOf(salary));
        }
    }

    /**
     * Fields are assigned before init because init reads isChangeKey and pastType.
     */
    public BottomSheetSalaryLayoutNew(Context context, int pastType, boolean isChangeKey) {
        super(context);
        this.context = context;
        this.pastType = pastType;
        this.isChangeKey = isChangeKey;
        init();
    }

    public void setSalary(String salary) {
        noCommaSalary = salary;
    }

    public void setSalaryText(String salary) {
        this.salary.setText(salary);
    }

    private void init() {
        inflate(getContext(), R.layout.resume_salary_layouot, this);
        salary = findViewById(R.id.salary);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        NumKeyboardView numKeyboardView = findViewById(R.id.num_keyboard_view);

        // A decimal point can be typed only through this swap, because the double-zero key is the
        // only key whose text is set here.
        if (isChangeKey && pastType == 64) {
            numKeyboardView.setKeycodeDoubleZero(".");
        }

        numKeyboardView.setBgColor(ContextCompat.getColor(getContext(), R.color.white_gray), ContextCompat.getColor(getContext(), R.color.sub_line_sec_gray));
        numKeyboardView.setWordColor(ContextCompat.getColor(getContext(), R.color.gray), ContextCompat.getColor(getContext(), R.color.gray));
        numKeyboardView.setOnKeyPressListener(this);
    }

    public int getPastType() {
        return pastType;
    }

    public String getSalary() {
        if (noCommaSalary == null) {
            return "";
        }
        return noCommaSalary;
    }

    @Override
    public void onDeleteKey() {
        // Example: "1234.5" becomes "1234." and shows the formatted integer part followed by ".",
        // "12" becomes "1", and an empty value is left as it is.
        if (noCommaSalary.length() > 1) {
            noCommaSalary = noCommaSalary.substring(0, noCommaSalary.length() - 1);
            if (!noCommaSalary.contains(".")) {
                salary.setText(Utils.formatTosepara(Integer.valueOf(noCommaSalary).intValue()));
            } else {
                // Splitting "1234." yields one part, so only the left part and the point are
                // shown.
                String[] parts = noCommaSalary.split("\\.");
                if (parts.length > 0) {
                    String leftPart = Utils.formatTosepara(Integer.valueOf(parts[0]));
                    String rightPart = leftPart + ".";
                    if (parts.length > 1) {
                        rightPart = leftPart + "." + parts[1];
                    }
                    salary.setText(rightPart);
                }
            }
        } else if (noCommaSalary.length() == 1) {
            noCommaSalary = "";
            salary.setText(noCommaSalary);
        }
    }

    @Override
    public void onInertKey(String text) {
        String inputWord = text;
        // A first "00" is reduced to a single "0".
        if (noCommaSalary.isEmpty() && text.equals("00")) {
            text = "0";
            inputWord = "0";
        }
        // After a lone "0", further zeros and a point are refused, and a second point is refused
        // anywhere.
        if (this.noCommaSalary.equals("0") && (text.equals("0") || text.equals("00") || text.equals("."))) {
            return;
        } else if (this.noCommaSalary.contains(".") && text.equals(".")) {
            return;
        }
        // A lone leading zero is replaced, so "0" followed by "5" gives "5".
        if (this.noCommaSalary.equals("0")) {
            this.noCommaSalary = "";
        }
        // The limit counts digits only, excluding the point: 6 by default, 7 for pastType 8 and 8
        // for pastType 9; e.g. "123456" plus "7" is rejected under the default.
        int lengthLimit = 6;
        String tempSalary = noCommaSalary + text;
        if (pastType == 9) {
            lengthLimit = 8;
        } else if (pastType == 8) {
            lengthLimit = 7;
        }
        if (tempSalary.replace(".", "").length() > lengthLimit) {
            // 超過位數上限
            return;
        } else if (tempSalary.equals(".")) {
            // A point cannot start the value.
            return;
        }
        noCommaSalary = noCommaSalary + inputWord;

        if (noCommaSalary.contains(".")) {
            String[] parts = noCommaSalary.split("\\.");
            if (parts.length > 0) {
                // Example: "1234.5" shows the formatted "1234" followed by ".5".
                String leftPart = Utils.formatTosepara(Integer.valueOf(parts[0]));
                String rightPart = leftPart + ".";
                if (parts.length > 1) {
                    rightPart = leftPart + "." + parts[1];
                }
                salary.setText(rightPart);
            }
        } else {
            salary.setText(Utils.formatTosepara(Integer.valueOf(noCommaSalary).intValue()));
        }
    }

    public void setSalaryHint(String hint) {
        salary.setHint(hint);
    }
}
