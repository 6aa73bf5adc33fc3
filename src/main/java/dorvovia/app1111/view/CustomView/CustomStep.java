/*
 * One marker in a step indicator: a circular container that shows either a step number or a check
 * icon, plus a connecting line. The code that arranges the markers reads setStep to number each
 * one, and isFinish and isSelect to switch its look. The context stored by every constructor is
 * used for colour and drawable lookups.
 */
package dorvovia.app1111.view.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

public class CustomStep extends RelativeLayout {
    private View stepLine;
    private TextView stepCount;
    private RelativeLayout stepLayout;
    private ImageView stepFinish;


    private Context context;
    public CustomStep(Context context) {
        super(context);
        this.context = context;
        setupView();
    }


    public CustomStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public CustomStep(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupView();
    }

    private void setupView() {
        View.inflate(getContext(), R.layout.step_layout, this);
        stepLine = findViewById(R.id.step_line);
        stepLayout = (RelativeLayout) findViewById(R.id.step_layout);
        stepCount = (TextView) findViewById(R.id.step_count);
        stepFinish = (ImageView) findViewById(R.id.step_finish);

    }


    public View getStepLine() {
        return stepLine;
    }

    /**
     * Finished look: blue line and check circle, with the number hidden and the check icon shown.
     */
    public void isFinish(){
        stepLine.setBackgroundColor(ContextCompat.getColor(context,R.color.blue_color));
        stepLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.step_circle_check));
        stepCount.setVisibility(GONE);
        stepFinish.setVisibility(VISIBLE);
    }

    /**
     * true gives a blue line, a blue dot and white digits; false gives a gray line, a gray circle
     * and gray digits. Both show the number and hide the check, which undoes an earlier isFinish.
     */
    public void isSelect(boolean bool) {
        stepLine.setBackgroundColor(ContextCompat.getColor(context, bool ? R.color.blue_color : R.color.line_gray_new));
        stepLayout.setBackground(ContextCompat.getDrawable(context, bool ? R.drawable.dots_selected_blue : R.drawable.step_circle_gray));
        stepCount.setTextColor(ContextCompat.getColor(context, bool ? R.color.only_white : R.color.line_gray_new));
        stepCount.setVisibility(VISIBLE);
        stepFinish.setVisibility(GONE);
    }

    /**
     * Concatenating with an empty string turns the int into decimal text, so 3 is shown as "3".
     */
    @SuppressLint("SetTextI18n")
    public void setStep(int data) {
        stepCount.setText(data+"");
    }
}
